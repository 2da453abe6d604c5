package androidx.recyclerview.widget;

/** DiffUtil.DiffResult under its short name: {@link #a} dispatches the updates to an adapter. */
public final class m_2 {
    public final DiffUtil.DiffResult result;

    public m_2(DiffUtil.DiffResult result) {
        this.result = result;
    }

    /** DiffUtil.calculateDiff(callback), wrapped. */
    public static m_2 calculate(DiffUtil.Callback callback) {
        return new m_2(DiffUtil.calculateDiff(callback));
    }

    /** dispatchUpdatesTo(adapter). */
    public void a(RecyclerView.Adapter adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}
