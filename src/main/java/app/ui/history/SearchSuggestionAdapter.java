package app.ui.history;

import android.support.v4.media.session.RequestTextViewUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.m1_2;

import app.adapter.DownloadClickAction;
import app.scrape2.ErrorToastCallback;
import app.ui.adapter.PositionClickListener;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion list of query strings. homeHistoryTab stays null until the first holder is created.
 */
public final class SearchSuggestionAdapter extends m0_2 {
    public FrameLayout homeHistoryTab;
    public ErrorToastCallback historyListener;
    /**
     * Raw list whose elements must be Strings, because binding casts each one.
     */
    public List items = new ArrayList<>();

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void d(m1_2 viewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        String query = (String) items.get(i);
        holder.nameView.setText(query);
        // Both listeners are rebuilt on each bind and capture this position and query, so they
        // stay valid for the row's current item.
        holder.imageView.setOnClickListener(new PositionClickListener(this, i, 6));
        holder.nameView.setOnClickListener(new DownloadClickAction(this, query));
    }

    @Override
    public final m1_2 e(RecyclerView viewGroup) {
        return new CategoryViewHolder(this, RequestTextViewUtils.inflate(viewGroup, R.layout.item_search, viewGroup, false));
    }

    /** Redraws every row (notifyDataSetChanged); ClearHistoryDialogListener calls it after clearing. */
    public final void refresh() {
        c();
    }
}
