package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the short name the app's adapters extend. The app's adapters
 * implement {@link #a()} (item count), {@link #d(m1_2, int)} (bind) and {@link #e(RecyclerView)}
 * (create a holder in the given parent); this bridge maps the real adapter's calls onto them.
 * {@link #c()} is notifyDataSetChanged and {@link #A} the adapter's change notifier.
 */
public abstract class m0_2 extends RecyclerView.Adapter<m1_2> {
    /** The adapter's data observable: range notifications by their short names. */
    public final Observable A = new Observable(this);

    /** Item count. */
    public abstract int a();

    /** Binds the item at position to the holder. */
    public abstract void d(m1_2 holder, int position);

    /** Creates a holder whose row is inflated for the given parent. */
    public abstract m1_2 e(RecyclerView parent);

    /** notifyDataSetChanged. */
    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(m1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public m1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }

    /** The range notifications of RecyclerView's AdapterDataObservable, sent through the adapter. */
    public static final class Observable {
        private final RecyclerView.Adapter adapter;

        Observable(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        /** Items inserted. */
        public void e(int positionStart, int itemCount) {
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        /** Items removed. */
        public void f(int positionStart, int itemCount) {
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        /** One item moved. */
        public void c(int fromPosition, int toPosition) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        /** Items changed, with an optional payload. */
        public void d(int positionStart, int itemCount, Object payload) {
            adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
