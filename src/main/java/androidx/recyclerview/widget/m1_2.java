package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under the short name the app's holders extend; {@code itemView} is the
 * row view. It adds nothing to the real class.
 */
public abstract class m1_2 extends RecyclerView.ViewHolder {
    public m1_2(View itemView) {
        super(itemView);
    }
}
