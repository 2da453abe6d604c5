package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under the short name the app's holders extend. The real class does
 * all the work; {@code itemView} is the row view and {@link #c()} its adapter position.
 */
public abstract class m1_2 extends RecyclerView.ViewHolder {
    public m1_2(View itemView) {
        super(itemView);
    }

    /** getAdapterPosition(). */
    public int c() {
        return getAdapterPosition();
    }
}
