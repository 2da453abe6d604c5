/*
 * Bottom sheet that files one title into one of five viewing lists. newInstance stores the
 * arguments and onCreate reads them back. onCreateView then checks eps against five FavoritesStore
 * instances, shows the check mark of the first list that holds it, and stages the result under
 * "not_watche" in a preferences editor. That editor and this fragment are handed to the row click
 * listeners. onStart forces the sheet fully open at content height.
 */
package app.scrape2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanrivex.see.R;

import app.click.ServerActionListener;
import storage.FavoritesStore;

public class MyListBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public LinearLayout notWatchRow;
    public LinearLayout haveWatchingRow;
    public LinearLayout watchedRow;
    public LinearLayout continueRow;
    public LinearLayout watchNowRow;
    public ImageView notWatchCheck;
    public ImageView haveWatchingCheck;
    public ImageView watchedCheck;
    public ImageView continueCheck;
    public ImageView watchNowCheck;
    public SharedPreferences favoritesPrefs;

    /**
     * Each flag is 0 or 1, and onCreateView sets at most one of them to 1: the one for the list
     * that matched.
     */
    public int notWatchFlag = 0;
    public int haveWatchingFlag = 0;
    public int watchedFlag = 0;
    public int continueFlag = 0;
    public int watchNowFlag = 0;

    public String id, name, eps, zid;


    /**
     * Keeps the four values in the arguments bundle rather than in fields, so onCreate gets them
     * back even after the system recreates the fragment.
     */
    public static MyListBottomSheet newInstance(String id, String name, String eps, String zid) {
        MyListBottomSheet fragment = new MyListBottomSheet();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("eps", eps);
        args.putString("zid", zid);
        fragment.setArguments(args);
        return fragment;
    }

    public FavoritesStore watchedFilter;
    public FavoritesStore continueFilter;
    public FavoritesStore haveWatchingFilter;
    public FavoritesStore watchNowFilter;
    public FavoritesStore notWatchFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments (for example, when the fragment is built with the bare constructor)
        // the four strings stay null, and eps is then passed as null to every store lookup.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            name = getArguments().getString("name");
            eps = getArguments().getString("eps");
            zid = getArguments().getString("zid");
        }
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the Layout for this fragment
        View view = inflater.inflate(R.layout.bottomshet_mylist, container, false);
        haveWatchingRow = view.findViewById(R.id.I_have_watching);
        watchNowRow = view.findViewById(R.id.watch_now);
        notWatchRow = view.findViewById(R.id.not_watch);
        watchedRow = view.findViewById(R.id.watched);
        continueRow = view.findViewById(R.id.continue_apres);

        watchNowCheck = view.findViewById(R.id.check_watch_now);
        haveWatchingCheck = view.findViewById(R.id.check_have_watch);
        watchedCheck = view.findViewById(R.id.check_watched);
        continueCheck = view.findViewById(R.id.check_watched_apres);
        notWatchCheck = view.findViewById(R.id.check_not_watch);

        favoritesPrefs = getActivity().getSharedPreferences("favorit_list", Context.MODE_PRIVATE);

        // The integer picks which stored list each FavoritesStore reads. The codes don't follow
        // the field order: 0 is the continue list and 4 is the watch-now list.
        watchedFilter = new FavoritesStore(getContext(), 1);
        haveWatchingFilter = new FavoritesStore(getContext(), 2);
        continueFilter = new FavoritesStore(getContext(), 0);
        watchNowFilter = new FavoritesStore(getContext(), 4);
        notWatchFilter = new FavoritesStore(getContext(), 3);


        // The order of checks matters because the first list containing eps wins. A title in both
        // watch-now and watched shows only the watch-now check. Lookups use eps, not id.
        SharedPreferences.Editor myPrefsEdit = favoritesPrefs.edit();
        if (watchNowFilter.contains(eps)) {
            watchNowCheck.setVisibility(View.VISIBLE);
            myPrefsEdit.putString("not_watche", "1");
            watchNowFlag = 1;
        } else if (haveWatchingFilter.contains(eps)) {
            haveWatchingCheck.setVisibility(View.VISIBLE);
            myPrefsEdit.putString("not_watche", "1");
            haveWatchingFlag = 1;
        } else if (watchedFilter.contains(eps)) {
            watchedCheck.setVisibility(View.VISIBLE);
            myPrefsEdit.putString("not_watche", "1");
            watchedFlag = 1;
        } else if (continueFilter.contains(eps)) {
            continueCheck.setVisibility(View.VISIBLE);
            myPrefsEdit.putString("not_watche", "1");
            continueFlag = 1;
        } else if (notWatchFilter.contains(eps)) {
            notWatchCheck.setVisibility(View.VISIBLE);
            myPrefsEdit.putString("not_watche", "1");
            notWatchFlag = 1;
        } else {

            // When no list holds eps, every check mark is hidden and "not_watche" is staged as
            // "0"; each matched branch stages "1" instead.
            myPrefsEdit.putString("not_watche", "0");

            watchNowCheck.setVisibility(View.GONE);
            haveWatchingCheck.setVisibility(View.GONE);
            watchedCheck.setVisibility(View.GONE);
            continueCheck.setVisibility(View.GONE);
            notWatchCheck.setVisibility(View.GONE);

        }

        // Each filter listener gets the staged editor and an option index: 0 for not-watch, 1 for
        // watched, 2 for continue, 3 for watch-now. The have-watching row goes to
        // ServerActionListener code 19 instead.
        notWatchRow.setOnClickListener(new FilterOptionClickListener(this, myPrefsEdit, 0));
        haveWatchingRow.setOnClickListener(new ServerActionListener(this,19));
        watchedRow.setOnClickListener(new FilterOptionClickListener(this, myPrefsEdit, 1));
        continueRow.setOnClickListener(new FilterOptionClickListener(this, myPrefsEdit, 2));
        watchNowRow.setOnClickListener(new FilterOptionClickListener(this, myPrefsEdit, 3));

        return view;
    }

    /**
     * By this point the dialog has attached the view, so its parent is the sheet container.
     * BottomSheetBehavior.from throws if that parent has no bottom sheet behavior.
     */
    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {
            View parent = (View) view.getParent();

            if (parent instanceof View) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // Setting the expanded state together with a WRAP_CONTENT height opens the sheet
                // to its full content at once, instead of at the default peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                ViewGroup.LayoutParams params = parent.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                parent.setLayoutParams(params);
            }
        }
    }



}
