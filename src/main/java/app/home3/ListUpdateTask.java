/*
 * Posted by PageLoader to the activity's UI thread once a request in its mode 0 ends. It either
 * binds the parsed items to the horizontal recent list and shows or hides the home sections, or it
 * shows the retry button. The type code picks the path: 0 after a successful parse, 1 after an
 * unsuccessful response, and any other value after a parse exception. Every path hides the
 * progress animation.
 */
package app.home3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ItemAdapter;

import java.util.ArrayList;

import model.MediaItem;

public final class ListUpdateTask implements Runnable {
    /**
     * Loader that posted this task; only its fragment is read here, which gives access to the item
     * list and all views.
     */
    public final PageLoader owner;
    /**
     * Selects the branch in run: 0, 1, or any other value, which takes the default branch.
     */
    public final int type;

    public ListUpdateTask(PageLoader owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Populate the list and toggle the sections' visibility
                HomeFragment fragment = owner.fragment;
                ArrayList<MediaItem> animeData = fragment.animeItems;
                Context context = fragment.getContext();
                // A new adapter is built on every run and stored on the fragment, so later uses of
                // homeAdapter1 see this one. It is handed the animeItems list that PageLoader
                // filled.
                fragment.homeAdapter1 = new ItemAdapter(2, context, animeData);

                fragment.recentList.setAdapter(fragment.homeAdapter1);
                fragment.recentList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.homeAdapter1.notifyDataSetChanged();
                fragment.recentList.setHasFixedSize(true);

                // An empty list hides every section and the app bar. That happens when every grid
                // item lacked a link, thumbnail or title, or when the title filter removed them
                // all. topList, genreList and animeList stay hidden in both branches.
                if (!fragment.animeItems.isEmpty()) {
                    fragment.previewPager.setVisibility(View.VISIBLE);
                    fragment.recentList.setVisibility(View.VISIBLE);
                    fragment.latestList.setVisibility(View.VISIBLE);
                    fragment.seriesList.setVisibility(View.VISIBLE);
                    fragment.moviesList.setVisibility(View.VISIBLE);
                    fragment.topList.setVisibility(View.GONE);
                    fragment.genreList.setVisibility(View.GONE);
                    fragment.animeList.setVisibility(View.GONE);

                    fragment.sectionLabel1.setVisibility(View.VISIBLE);
                    fragment.divider1.setVisibility(View.VISIBLE);
                    fragment.sectionLabel2.setVisibility(View.VISIBLE);
                    fragment.divider2.setVisibility(View.VISIBLE);
                    fragment.divider3.setVisibility(View.VISIBLE);
                    fragment.sectionLabel3.setVisibility(View.VISIBLE);
                    fragment.divider4.setVisibility(View.VISIBLE);
                    fragment.sectionLabel4.setVisibility(View.VISIBLE);
                    fragment.appBar.setVisibility(View.VISIBLE);
                    fragment.noInternetLayout.setVisibility(View.GONE);
                } else {
                    // This branch leaves noInternetLayout as it was; only the non-empty branch
                    // hides it.
                    fragment.previewPager.setVisibility(View.GONE);
                    fragment.recentList.setVisibility(View.GONE);
                    fragment.latestList.setVisibility(View.GONE);
                    fragment.seriesList.setVisibility(View.GONE);
                    fragment.moviesList.setVisibility(View.GONE);
                    fragment.topList.setVisibility(View.GONE);
                    fragment.genreList.setVisibility(View.GONE);
                    fragment.animeList.setVisibility(View.GONE);

                    fragment.sectionLabel1.setVisibility(View.GONE);
                    fragment.divider1.setVisibility(View.GONE);
                    fragment.sectionLabel2.setVisibility(View.GONE);
                    fragment.divider2.setVisibility(View.GONE);
                    fragment.divider3.setVisibility(View.GONE);
                    fragment.sectionLabel3.setVisibility(View.GONE);
                    fragment.divider4.setVisibility(View.GONE);
                    fragment.sectionLabel4.setVisibility(View.GONE);
                    fragment.appBar.setVisibility(View.GONE);
                }
                // Runs for both the filled and the empty case, so the loading indicator is gone
                // once the list has been decided.
                fragment.progressAnimation.setVisibility(View.GONE);
                break;

            case 1:
                // Fetch failure handling
                owner.fragment.progressAnimation.setVisibility(View.GONE);
                // Failure paths change no list or section visibility; they only hide the spinner
                // and show the retry button.
                HomeFragment.showRetryButton(owner.fragment);
                break;

            // Reached for type 2, which PageLoader posts when parsing throws, and for any other
            // code; handled exactly like type 1.
            default:
                // Parse failure handling
                owner.fragment.progressAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryButton(owner.fragment);
                break;
        }
    }
}
