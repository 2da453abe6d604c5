package androidx.emoji2.text;

/** A callback run by the app's dispatcher ({@link #a()}). */
public interface k_2 {
    void a();
}
