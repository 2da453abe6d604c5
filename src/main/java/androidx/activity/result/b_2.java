package androidx.activity.result;

/** ActivityResultCallback under its short name: {@link #b} receives the result. */
public interface b_2 {
    void b(Object result);
}
