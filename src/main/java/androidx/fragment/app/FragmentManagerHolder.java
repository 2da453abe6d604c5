package androidx.fragment.app;

/**
 * Something that holds a fragment manager (app.core.ClientHolder's executePending runs its pending
 * transactions).
 */
public class FragmentManagerHolder {
    public final FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
