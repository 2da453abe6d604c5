/*
 * Builds a grid of saved entries. It inflates the list layout and reads every record from a
 * FavoritesStore opened with argument 0. Each record's "name", "location", "designation" and "zid"
 * strings become a FavoriteItem, and the items are laid out in columns sized from the screen
 * width. All of this work happens in createView, and onResume only defers to the superclass. When
 * the store returns no records, the grid gets no layout manager or adapter and the empty view is
 * shown instead.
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

public class FavoriteFragment extends BaseRecyclerFragment {

    public MediaListAdapter adapter;
    public LinearLayout emptyView;
    public FavoritesStore store;
    /**
     * Holds the FavoriteItem objects built from the store; it is recreated on each createView and
     * reversed in place before display.
     */
    public ArrayList items;
    public GridLayoutManager layoutManager;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.mylist_fragment, viewGroup, false);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView_favorite);
        items = new ArrayList();
        emptyView = (LinearLayout) inflate.findViewById(R.id.text_oprea);
        progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_favorite);
        Context nContext = getContext();
        // HistoryFragment passes 4 here instead, so the two screens read stores opened with
        // different arguments.
        store = new FavoritesStore(nContext, 0);
        // Number of grid columns: screen width divided by a 110dp card
        Display defaultDisplay = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenWidth = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(defaultDisplay).x;
        getContext();
        // This is 110dp in pixels. On a 1080px-wide screen at density 3.0 a card
        // is 330px, and 1080 / 330 gives 3 columns. A screen narrower than one card gives 0
        // columns.
        int cardWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        int spanCount = screenWidth / cardWidth;
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        items.clear();
        recyclerView.setAdapter(adapter);

        // Each element is a HashMap keyed by field name; a missing key yields a null field in the
        // FavoriteItem, and a non-String value makes the cast throw ClassCastException.
        ArrayList dataList = store.getAll();
        for (int index = 0; index < dataList.size(); index++) {
            items.add(new FavoriteItem(
                    (String) ((HashMap) dataList.get(index)).get("name"),
                    (String) ((HashMap) dataList.get(index)).get("location"),
                    (String) ((HashMap) dataList.get(index)).get("designation"),
                    (String) ((HashMap) dataList.get(index)).get("zid")
            ));
        }

        // The progress bar is hidden before the branch, so it disappears whether or not any
        // records were found.
        progressBar.setVisibility(View.GONE);
        if (items.size() != 0) {
            ArrayList mediaList = items;
            Context context = getContext();
            adapter = new MediaListAdapter(19,context,mediaList);
            // The layout manager is attached only on this branch, so an empty result leaves the
            // RecyclerView without one.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Collections.reverse reorders the list in place, flipping the order getAll returned:
            // records A, B, C end up as C, B, A.
            Collections.reverse(mediaList);
        } else {
            // Nothing in this class hides the empty view, so its hidden state on the non-empty
            // path comes from the layout itself.
            emptyView.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
