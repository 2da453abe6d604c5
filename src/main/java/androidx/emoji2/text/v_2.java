package androidx.emoji2.text;

/** A content-change listener ({@link #c()} is called on change). */
public interface v_2 {
    void c();
}
