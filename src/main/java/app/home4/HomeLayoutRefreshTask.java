/*
 * Renders the home content from contentItems, or the offline state when the type is not 0,
 * reaching HomeFragment through the LatestVideosCallback's fragment field and writing its public
 * view fields directly. Because it touches views it has to run on the main thread. Its steps match
 * HomeLayoutTask's exactly, so a change to the section set has to be made in both.
 */
package app.home4;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

import java.util.ArrayList;

public final class HomeLayoutRefreshTask implements Runnable {
    public final int type;
    public final LatestVideosCallback callback;

    public HomeLayoutRefreshTask(LatestVideosCallback latestVideoCallback, int type) {
        this.type = type;
        this.callback = latestVideoCallback;
    }

    @Override
    public final void run() {
        int s = this.type;
        LatestVideosCallback latestVideoCallback = this.callback;
        // Type 0 builds the list and sets section visibility; any other type goes to the offline
        // state.
        switch (s) {
            case 0:
                HomeFragment homeFragment2 = latestVideoCallback.fragment;
                ArrayList arrayList2 = homeFragment2.contentItems;
                // A fresh MediaListAdapter replaces the previous one on every run, so
                // contentAdapter always names the adapter now attached to recyclerPrimary.
                homeFragment2.contentAdapter = new MediaListAdapter(9, homeFragment2.getContext(), arrayList2);

                HomeFragment homeFragment3 = latestVideoCallback.fragment;
                homeFragment3.recyclerPrimary.setAdapter(homeFragment3.contentAdapter);
                // Horizontal and not reversed, so the row shows items in list order.
                homeFragment3.recyclerPrimary.setLayoutManager(
                        new LinearLayoutManager(homeFragment3.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment3.contentAdapter.notifyDataSetChanged();
                homeFragment3.recyclerPrimary.setHasFixedSize(true);

                // The emptiness of contentItems decides the whole screen: a non-empty list shows
                // the preview pager, the first three recyclers, the three headers and dividers and
                // the app bar, keeps the other four recyclers hidden and clears any offline
                // notice.
                if (!homeFragment3.contentItems.isEmpty()) {
                    homeFragment3.previewPager.setVisibility(View.VISIBLE);
                    homeFragment3.recyclerPrimary.setVisibility(View.VISIBLE);
                    homeFragment3.recyclerSecondary.setVisibility(View.VISIBLE);
                    homeFragment3.recyclerTertiary.setVisibility(View.VISIBLE);
                    homeFragment3.recyclerSenary.setVisibility(View.GONE);
                    homeFragment3.recyclerQuaternary.setVisibility(View.GONE);
                    homeFragment3.recyclerQuinary.setVisibility(View.GONE);
                    homeFragment3.recyclerSeptenary.setVisibility(View.GONE);
                    homeFragment3.labelOne.setVisibility(View.VISIBLE);
                    homeFragment3.dividerTop.setVisibility(View.VISIBLE);
                    homeFragment3.labelTwo.setVisibility(View.VISIBLE);
                    homeFragment3.dividerMiddle.setVisibility(View.VISIBLE);
                    homeFragment3.dividerBottom.setVisibility(View.VISIBLE);
                    homeFragment3.labelThree.setVisibility(View.VISIBLE);
                    homeFragment3.appBarLayout.setVisibility(View.VISIBLE);
                    homeFragment3.offlineContainer.setVisibility(View.GONE);
                } else {
                    // An empty list hides every section but leaves offlineContainer untouched, so
                    // an offline notice already showing stays up and none is added.
                    homeFragment3.previewPager.setVisibility(View.GONE);
                    homeFragment3.recyclerPrimary.setVisibility(View.GONE);
                    homeFragment3.recyclerSecondary.setVisibility(View.GONE);
                    homeFragment3.recyclerTertiary.setVisibility(View.GONE);
                    homeFragment3.recyclerSenary.setVisibility(View.GONE);
                    homeFragment3.recyclerQuaternary.setVisibility(View.GONE);
                    homeFragment3.recyclerQuinary.setVisibility(View.GONE);
                    homeFragment3.recyclerSeptenary.setVisibility(View.GONE);
                    homeFragment3.labelOne.setVisibility(View.GONE);
                    homeFragment3.dividerTop.setVisibility(View.GONE);
                    homeFragment3.labelTwo.setVisibility(View.GONE);
                    homeFragment3.dividerMiddle.setVisibility(View.GONE);
                    homeFragment3.dividerBottom.setVisibility(View.GONE);
                    homeFragment3.labelThree.setVisibility(View.GONE);
                    homeFragment3.appBarLayout.setVisibility(View.GONE);
                }
                // The loading animation is hidden on both branches, so an empty result ends on a
                // blank screen rather than a spinner.
                homeFragment3.loadingAnimation.setVisibility(View.GONE);
                return;
            default:
                // The spinner is hidden before showOfflineState reveals the notice and rebinds the
                // retry button.
                latestVideoCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(latestVideoCallback.fragment);
                return;
        }
    }
}
