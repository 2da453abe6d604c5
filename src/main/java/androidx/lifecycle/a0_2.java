package androidx.lifecycle;

/**
 * LiveData with its postValue machinery under the short names the app touches directly: a is the
 * data lock, f the pending value ({@link #k} when none is pending) and j the runnable that moves
 * the pending value to the main thread's setValue.
 */
public abstract class a0_2 extends LiveData<Object> {
    /** NOT_SET: no value is pending. */
    public static final Object k = new Object();

    /** The data lock. */
    public final Object a = new Object();
    /** The pending value. */
    public volatile Object f = k;
    /** Posts the pending value (run on the main thread). */
    public final Runnable j = new Runnable() {
        @Override
        public void run() {
            Object newValue;
            synchronized (a) {
                newValue = f;
                f = k;
            }
            setValue(newValue);
        }
    };
}
