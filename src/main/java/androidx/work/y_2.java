package androidx.work;

/** WorkManager's Operation under its short name (its members are the implementer's own). */
public interface y_2 {
}
