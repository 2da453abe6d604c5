/*
 * Supplies season names to a spinner, inflating a spinner_item row for each SeasonItem in the list
 * and writing the item's name into its name view.
 */
package app.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivex.see.R;

import java.util.List;

import model.SeasonItem;

public final class SpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    public SpinnerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the spinner shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // This returns the index as an Integer, not the SeasonItem, so a caller that needs the
        // season looks it up in items by this index.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh row.
        View listItem = LayoutInflater.from(context)
                .inflate(R.layout.spinner_item, parent, false);

        // Every entry must be a SeasonItem, or the cast throws ClassCastException.
        String name = ((SeasonItem) items.get(position)).name;

        ((TextView) listItem.findViewById(R.id.name)).setText(name);

        return listItem;
    }
}
