/*
 * Lays out the home screen from contentItems, or switches to the offline state for any type other
 * than 0, reaching the HomeFragment through the LatestVideosCallback's fragment field. It performs
 * the same steps as HomeLayoutRefreshTask and, since it writes view fields, has to run on the main
 * thread.
 */
package app.home4;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

import java.util.ArrayList;

public final class HomeLayoutTask implements Runnable {
    public final int type;
    public final LatestVideosCallback callback;

    public HomeLayoutTask(LatestVideosCallback homeScreen, int type) {
        this.type = type;
        this.callback = homeScreen;
    }

    @Override
    public final void run() {
        int mode = this.type;
        LatestVideosCallback videoCallback = this.callback;
        switch (mode) {
            case 0:
                HomeFragment homeFragment2 = videoCallback.fragment;
                ArrayList arrayList2 = homeFragment2.contentItems;
                // Each run creates a new MediaListAdapter over contentItems and stores it in the
                // fragment, discarding the earlier one.
                homeFragment2.contentAdapter = new MediaListAdapter(9, homeFragment2.getContext(), arrayList2);
                // Re-reads the same callback field, so the fragment is unchanged.
                homeFragment2 = videoCallback.fragment;
                homeFragment2.recyclerPrimary.setAdapter(homeFragment2.contentAdapter);
                // A horizontal, non-reversed row keeps items in list order.
                homeFragment2.recyclerPrimary.setLayoutManager(
                        new LinearLayoutManager(homeFragment2.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment2.contentAdapter.notifyDataSetChanged();
                homeFragment2.recyclerPrimary.setHasFixedSize(true);
                // With items present, the pager, three recyclers, three headers, three dividers
                // and the app bar appear, the remaining four recyclers stay hidden and the offline
                // notice is cleared.
                if (!homeFragment2.contentItems.isEmpty()) {
                    homeFragment2.previewPager.setVisibility(View.VISIBLE);
                    homeFragment2.recyclerPrimary.setVisibility(View.VISIBLE);
                    homeFragment2.recyclerSecondary.setVisibility(View.VISIBLE);
                    homeFragment2.recyclerTertiary.setVisibility(View.VISIBLE);
                    homeFragment2.recyclerSenary.setVisibility(View.GONE);
                    homeFragment2.recyclerQuaternary.setVisibility(View.GONE);
                    homeFragment2.recyclerQuinary.setVisibility(View.GONE);
                    homeFragment2.recyclerSeptenary.setVisibility(View.GONE);
                    homeFragment2.labelOne.setVisibility(View.VISIBLE);
                    homeFragment2.dividerTop.setVisibility(View.VISIBLE);
                    homeFragment2.labelTwo.setVisibility(View.VISIBLE);
                    homeFragment2.dividerMiddle.setVisibility(View.VISIBLE);
                    homeFragment2.dividerBottom.setVisibility(View.VISIBLE);
                    homeFragment2.labelThree.setVisibility(View.VISIBLE);
                    homeFragment2.appBarLayout.setVisibility(View.VISIBLE);
                    homeFragment2.offlineContainer.setVisibility(View.GONE);
                } else {
                    // With no items, every section and the app bar are hidden; the offline
                    // container keeps whatever state it had.
                    homeFragment2.previewPager.setVisibility(View.GONE);
                    homeFragment2.recyclerPrimary.setVisibility(View.GONE);
                    homeFragment2.recyclerSecondary.setVisibility(View.GONE);
                    homeFragment2.recyclerTertiary.setVisibility(View.GONE);
                    homeFragment2.recyclerSenary.setVisibility(View.GONE);
                    homeFragment2.recyclerQuaternary.setVisibility(View.GONE);
                    homeFragment2.recyclerQuinary.setVisibility(View.GONE);
                    homeFragment2.recyclerSeptenary.setVisibility(View.GONE);
                    homeFragment2.labelOne.setVisibility(View.GONE);
                    homeFragment2.dividerTop.setVisibility(View.GONE);
                    homeFragment2.labelTwo.setVisibility(View.GONE);
                    homeFragment2.dividerMiddle.setVisibility(View.GONE);
                    homeFragment2.dividerBottom.setVisibility(View.GONE);
                    homeFragment2.labelThree.setVisibility(View.GONE);
                    homeFragment2.appBarLayout.setVisibility(View.GONE);
                }
                // Runs on both branches, so the spinner never outlives this task.
                homeFragment2.loadingAnimation.setVisibility(View.GONE);
                return;
            default:
                // Any non-zero type skips the list entirely: spinner off, then offline notice with
                // the retry listener rebound.
                videoCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(videoCallback.fragment);
                return;
        }
    }
}
