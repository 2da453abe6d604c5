/*
 * Shows the saved favorites as a grid. createView reads every row from a FavoritesStore, turns
 * each row map into a FavoriteItem, and sizes the grid so each column is about 110 dp wide. When
 * rows come back it attaches a MediaListAdapter over the list; when none do, it reveals the
 * empty-state layout. The same favoriteItems list object is handed to the adapter and then
 * reversed in place.
 */
package app.scrape2;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;
import storage.FavoritesStore;
import model.FavoriteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class FavoritesFragment extends BaseRecyclerFragment {
    public FavoritesStore favoritesDatabase;
    /**
     * Raw list of FavoriteItem objects; it is both the adapter's data and the target of the
     * in-place reversal below.
     */
    public ArrayList favoriteItems;
    public MediaListAdapter favoritesAdapter;
    public LinearLayout emptyStateLayout;
    public GridLayoutManager gridLayoutManager;

    @Override
    public final View createView(LayoutInflater inflater,
                                        ViewGroup container) {
        View favoriteView = inflater.inflate(R.layout.mylist_fragment,
                container, false);

        recyclerView = favoriteView.findViewById(R.id.recyclerView_favorite);
        favoriteItems = new ArrayList();
        emptyStateLayout = favoriteView.findViewById(R.id.text_oprea);
        progressBar = favoriteView.findViewById(R.id.progressBar_favorite);
        Context context = getContext();
        favoritesDatabase = new FavoritesStore(context, 2);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager m = windowManager;
        Display display = m.getDefaultDisplay();
        Point size = LogRequestDialogUtils.getDisplaySize(display);


        // Converts 110 dp to pixels. The span is screen width divided by that:
        // 1080 px at density 3 gives 1080 / 330 = 3 columns. A screen under 110 dp wide gives 0,
        // which GridLayoutManager rejects.
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0F, getResources().getDisplayMetrics());
        int spanCount = size.x / itemWidth;
        context = getContext();
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        favoriteItems.clear();
        recyclerView.setAdapter(favoritesAdapter);
        // Each element is a HashMap read by the keys name, location, designation and zid.
        ArrayList favorites = favoritesDatabase.getAllFavorites();
        for (int i = 0; i < favorites.size(); i++) {
            // Only the first occurrence of "animezid" is removed from the location, so
            // "animezid/animezid/x" becomes "/animezid/x".
            favoriteItems.add(new FavoriteItem(
                    (String) ((HashMap) favorites.get(i)).get("name"),
                    ((String) ((HashMap) favorites.get(i)).get("location")).replaceFirst("animezid", ""),
                    (String) ((HashMap) favorites.get(i)).get("designation"),
                    (String) ((HashMap) favorites.get(i)).get("zid")));
        }

        // The progress bar is hidden before the branch, so it disappears whether or not any
        // favorites were found.
        progressBar.setVisibility(View.GONE);
        // With at least one row, the grid manager and a fresh adapter are attached; otherwise
        // neither is set in this branch and only the empty-state layout becomes visible.
        if (favoriteItems.size() != 0) {
            ArrayList list = favoriteItems;
            context = getContext();
            int noAnimation = 19;
            favoritesAdapter = new MediaListAdapter(noAnimation, context, list);

            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(favoritesAdapter);
            // This mutates the very list object given to the adapter two lines up, flipping the
            // store's order in that object.
            Collections.reverse(favoriteItems);
        } else {
            emptyStateLayout.setVisibility(View.VISIBLE);
        }

        return favoriteView;
    }

    /**
     * Only delegates to the superclass; the list is built in createView and is not rebuilt on
     * resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
