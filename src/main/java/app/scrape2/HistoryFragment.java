/*
 * Builds a grid of saved entries with the same steps as FavoriteFragment, but from a
 * FavoritesStore opened with argument 4. While copying the records, the first "animezid" is
 * removed from each "location" value. Column count comes from screen width divided by a 110dp
 * column. The list is reversed before display, and the empty view appears when the store has no
 * records. onResume adds nothing beyond the superclass.
 */
package app.scrape2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import storage.FavoritesStore;

import model.FavoriteItem;

public class HistoryFragment extends BaseRecyclerFragment {
    public MediaListAdapter adapter;
    public LinearLayout emptyView;
    public ArrayList items;
    public FavoritesStore store;
    public GridLayoutManager layoutManager;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.mylist_fragment, viewGroup, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_favorite);
        items = new ArrayList();
        emptyView = (LinearLayout) v.findViewById(R.id.text_oprea);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar_favorite);
        Context context = getContext();
        // The argument 4 is what separates this store from the one FavoriteFragment opens with 0.
        store = new FavoritesStore(context,4);
        // Number of grid columns: screen width divided by a 110dp card
        Display defaultDisplay = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Despite its name this holds a pixel width, the x of the display size, and it is divided
        // by a pixel value below.
        int screenWidthDp = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(defaultDisplay).x;
        getContext();
        // On a 720px-wide screen at density 2.0 a column is 220px, and 720 / 220
        // gives 3 columns. A screen narrower than one column gives 0.
        int columnWidthDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        int spanCount = screenWidthDp / columnWidthDp;
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        items.clear();
        recyclerView.setAdapter(adapter);
        ArrayList watchedItems = store.getAll();
        for (int index = 0; index < watchedItems.size(); index++) {
            // replaceFirst removes only the first match: "animezidXanimezid" becomes "Xanimezid",
            // and a location without the text is unchanged. A null location throws
            // NullPointerException here, where FavoriteFragment would store null.
            items.add(new FavoriteItem((String) ((HashMap) watchedItems.get(index)).get("name"),
                    ((String) ((HashMap) watchedItems.get(index)).get("location")).replaceFirst("animezid", ""),
                    (String) ((HashMap) watchedItems.get(index)).get("designation"),
                    (String) ((HashMap) watchedItems.get(index)).get("zid")));
        }
        // Hidden before the branch so both the filled and the empty outcome lose the spinner.
        progressBar.setVisibility(View.GONE);
        if (items.size() != 0) {
            ArrayList itemsList = items;
            Context context2 = getContext();
            adapter = new MediaListAdapter(19,context2, itemsList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Reverses the same list object that was handed to the adapter, flipping the store's
            // order in place.
            Collections.reverse(items);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
