package androidx.work;

/** WorkManager's Operation (work is not served; its members are the implementer's own). */
public interface WorkOperation {
}
