/*
 * Holds one search-suggestion row's name text and image, and on creation also hands the row's
 * history-tab view to the owning SearchSuggestionAdapter.
 */
package app.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView imageView;

    public CategoryViewHolder(SearchSuggestionAdapter searchSuggestionAdapter, View view) {
        super(view);
        this.nameView = view.findViewById(R.id.item_name);
        this.imageView = view.findViewById(R.id.item_image);
        // Each new holder overwrites this one shared adapter field.
        searchSuggestionAdapter.homeHistoryTab = view.findViewById(R.id.home_history_tab);
    }
}
