package androidx.recyclerview.widget;

/**
 * RecyclerView.OnScrollListener under its short name; subclasses override {@link #b} (onScrolled)
 * and may override {@link #a} (onScrollStateChanged).
 */
public abstract class z0_2 extends RecyclerView.OnScrollListener {
    /** onScrollStateChanged. */
    public void a(RecyclerView recyclerView, int newState) {
    }

    /** onScrolled. */
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
