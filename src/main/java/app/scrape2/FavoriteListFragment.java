/*
 * Lists saved favorites in a grid, reading them synchronously from a FavoritesStore opened with 1
 * when the view is created. Each stored row becomes a FavoriteItem, and MediaListAdapter displays
 * the items. With no rows, the empty view replaces the grid and no layout manager is attached.
 * Apart from the store argument, it follows the same steps as FavoriteGridFragment.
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

public class FavoriteListFragment extends BaseRecyclerFragment {
    public MediaListAdapter adapter_mylist;
    public GridLayoutManager layoutManager;
    public LinearLayout emptyView;
    /**
     * Raw list of FavoriteItem objects, rebuilt from scratch on every createView call.
     */
    public ArrayList oprea;
    public FavoritesStore favoritesStore;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.mylist_fragment, container, false);
        recyclerView=view.findViewById(R.id.recyclerView_favorite);

        oprea = new ArrayList();
        // Initialize emptyView from layout
        emptyView = view.findViewById(R.id.text_oprea);
        // progressBar and recyclerView are fields of BaseRecyclerFragment and must be assigned
        // before the code below touches them.
        progressBar = view.findViewById(R.id.progressBar_favorite);

        favoritesStore = new FavoritesStore(getContext(), 1);

        // Span count: screen width divided by 110dp cells
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point screenSize = LogRequestDialogUtils.getDisplaySize(display);
        int dpImageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        // Integer division drops the remainder: 720 px at density 2 gives 220 px cells and 3
        // columns, with 60 px unused.
        layoutManager=new GridLayoutManager(getContext(), screenSize.x / dpImageWidth);



        oprea.clear();
        // adapter_mylist is null until a non-empty load has happened, so on a first call this
        // clears the adapter.
        recyclerView.setAdapter(adapter_mylist);


        ArrayList<HashMap<String, String>> sqliteFavorites = favoritesStore.showFavorites();

        for (int i = 0; i < sqliteFavorites.size(); i++)
        {

            // A row without a location value would throw here, since replaceFirst is called on it
            // directly. Only the first "animezid" in the value is stripped.
            oprea.add(new FavoriteItem(
                    sqliteFavorites.get(i).get("name"),
                    sqliteFavorites.get(i).get("location").replaceFirst("animezid",""),
                    sqliteFavorites.get(i).get("designation"),
                    sqliteFavorites.get(i).get("zid")
                    ));
        }

        // Hidden in both outcomes; loading above is synchronous and has completed.
        progressBar.setVisibility(View.GONE);

        if (oprea.size() != 0) {
            adapter_mylist = new MediaListAdapter(
                    19,
                    getContext(),
                    oprea
            );
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter_mylist);
            // Reversed after the adapter is built, so the displayed order depends on whether the
            // adapter holds this same list.
            Collections.reverse(oprea);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Override
    public final void onResume() {
        // Adds nothing to the base class behavior. Favorites are read only in createView.
        super.onResume();
    }



}
