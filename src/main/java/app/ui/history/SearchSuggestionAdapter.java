/*
 * Lists search suggestion strings, one CategoryViewHolder per entry, each inflated from
 * item_search. Each bind sets the text and attaches two listeners: the one on the image is built
 * from this adapter and the row position, and the one on the name from the query string.
 */
package app.ui.history;

import android.support.v4.media.session.RequestTextViewUtils;
import android.widget.FrameLayout;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadClickAction;
import app.scrape2.ErrorToastCallback;
import app.ui.adapter.PositionClickListener;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FrameLayout homeHistoryTab;
    public ErrorToastCallback historyListener;
    /**
     * Raw list expected to hold Strings; onBindViewHolder casts each element and throws
     * ClassCastException on anything else.
     */
    public List items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        String query = (String) items.get(i);
        holder.nameView.setText(query);
        // The listener receives i as a plain int fixed at bind time, so it changes only when the
        // row is bound again after the adapter is notified.
        holder.imageView.setOnClickListener(new PositionClickListener(this, i, 6));
        holder.nameView.setOnClickListener(new DownloadClickAction(this, query));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(this, RequestTextViewUtils.inflate(viewGroup, R.layout.item_search, viewGroup, false));
    }

    /** Redraws every row (notifyDataSetChanged); ClearHistoryDialogListener calls it after clearing. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
