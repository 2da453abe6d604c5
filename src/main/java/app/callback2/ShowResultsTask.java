/*
 * Shows the results of ResponseCallback on the UI thread. Mode 0 binds movieItems to the top
 * horizontal row and then shows or hides the whole home layout, depending on whether that list has
 * any items. It always hides the loading animation at the end. Any other mode is the failure path:
 * it hides the loading animation and shows the retry button.
 */
package app.callback2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.drama.model.AnimeItem;

public final class ShowResultsTask implements Runnable {
    /**
     * 0 for results, any other value for the failure path.
     */
    public final int mode;
    public final ResponseCallback owner;

    public ShowResultsTask(ResponseCallback owner, int mode){this.mode = mode;
        this.owner = owner;

    }

    @Override
    public void run() {

        switch (this.mode) {
            case 0 -> {
                ArrayList<AnimeItem> itemList = owner.fragment.movieItems;
                Context pact = owner.fragment.getContext();
                // A new adapter is built on every run and also stored in topAdapter, so later code
                // that uses topAdapter reaches this same instance.
                MediaListAdapter orderedHorizontalAdapter = new MediaListAdapter(28, pact, itemList);
                (owner.fragment).topAdapter = orderedHorizontalAdapter;
                (owner.fragment).topRowList.setAdapter(orderedHorizontalAdapter);
                RecyclerView recyclerView = (owner.fragment).topRowList;
                // Horizontal and not reversed, so the first item sits at the start edge of the
                // row.
                LinearLayoutManager pManager = new LinearLayoutManager((owner.fragment).getContext(), LinearLayoutManager.HORIZONTAL,false);
                recyclerView.setLayoutManager(pManager);
                (owner.fragment).topAdapter.notifyDataSetChanged();
                (owner.fragment).topRowList.setHasFixedSize(true);

                // Only movieItems decides visibility. With at least one item, the pager, the first
                // five rows, their labels and separators, and the app bar are shown, and the empty
                // state is hidden. Rows six and seven stay hidden in either case. With no items
                // everything is hidden, and the empty-state layout is left as it was.
                if (!(owner.fragment).movieItems.isEmpty()) {
                    (owner.fragment).homePreviewPager.setVisibility(View.VISIBLE);
                    (owner.fragment).topRowList.setVisibility(View.VISIBLE);
                    (owner.fragment).secondRowList.setVisibility(View.VISIBLE);
                    (owner.fragment).thirdRowList.setVisibility(View.VISIBLE);
                    (owner.fragment).fourthRowList.setVisibility(View.VISIBLE);
                    (owner.fragment).fifthRowList.setVisibility(View.VISIBLE);
                    (owner.fragment).sixthRowList.setVisibility(View.GONE);
                    (owner.fragment).seventhRowList.setVisibility(View.GONE);
                    (owner.fragment).categoryLabel2.setVisibility(View.VISIBLE);
                    (owner.fragment).separatorOne.setVisibility(View.VISIBLE);
                    (owner.fragment).categoryLabel3.setVisibility(View.VISIBLE);
                    (owner.fragment).separatorTwo.setVisibility(View.VISIBLE);
                    (owner.fragment).separatorThree.setVisibility(View.VISIBLE);
                    (owner.fragment).categoryLabel4.setVisibility(View.VISIBLE);
                    (owner.fragment).separatorFour.setVisibility(View.VISIBLE);
                    (owner.fragment).categoryLabel5.setVisibility(View.VISIBLE);
                    (owner.fragment).separatorFive.setVisibility(View.VISIBLE);
                    (owner.fragment).categoryLabel6.setVisibility(View.VISIBLE);
                    (owner.fragment).appBarLayout.setVisibility(View.VISIBLE);
                    (owner.fragment).emptyStateLayout.setVisibility(View.GONE);

                } else {
                    (owner.fragment).homePreviewPager.setVisibility(View.GONE);
                    (owner.fragment).topRowList.setVisibility(View.GONE);
                    (owner.fragment).secondRowList.setVisibility(View.GONE);
                    (owner.fragment).thirdRowList.setVisibility(View.GONE);
                    (owner.fragment).fourthRowList.setVisibility(View.GONE);
                    (owner.fragment).fifthRowList.setVisibility(View.GONE);
                    (owner.fragment).sixthRowList.setVisibility(View.GONE);
                    (owner.fragment).seventhRowList.setVisibility(View.GONE);
                    (owner.fragment).categoryLabel2.setVisibility(View.GONE);
                    (owner.fragment).separatorOne.setVisibility(View.GONE);
                    (owner.fragment).categoryLabel3.setVisibility(View.GONE);
                    (owner.fragment).separatorTwo.setVisibility(View.GONE);
                    (owner.fragment).separatorThree.setVisibility(View.GONE);
                    (owner.fragment).categoryLabel4.setVisibility(View.GONE);
                    (owner.fragment).separatorFour.setVisibility(View.GONE);
                    (owner.fragment).categoryLabel5.setVisibility(View.GONE);
                    (owner.fragment).separatorFive.setVisibility(View.GONE);
                    (owner.fragment).categoryLabel6.setVisibility(View.GONE);
                    (owner.fragment).appBarLayout.setVisibility(View.GONE);

                }

                (owner.fragment).loadingAnimation.setVisibility(View.GONE);

            }
            // Failure path: no adapter is set, and the user is given the retry button instead.
            default -> {
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(owner.fragment);
            }
        }

    }
}
