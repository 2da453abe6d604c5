package androidx.fragment.app;

/** A fragment host under its short name: D is its fragment manager, whose M() runs the pending transactions. */
public class g0_2 {
    public final Manager D;

    public g0_2(FragmentManager manager) {
        this.D = new Manager(manager);
    }

    /** FragmentManager: M() is executePendingTransactions(). */
    public static final class Manager {
        public final FragmentManager manager;

        public Manager(FragmentManager manager) {
            this.manager = manager;
        }

        public boolean M() {
            return manager.executePendingTransactions();
        }
    }
}
