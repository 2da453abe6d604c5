package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

import java.util.Collections;

/**
 * Posted by MovieHomeCallback. Mode 1 renders favoriteItems. Mode 0, mode 2 and any other mode
 * hide the loader and show retry.
 */
public final class ShowResultsTask implements Runnable {
    public final int mode;
    public final MovieHomeCallback callback;
    public ShowResultsTask(MovieHomeCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final  void run() {
        switch (mode) {
            case 0:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetry(callback.fragment);
                break;
            case 1:
                // The list is reversed in place so that the last-added items come first. Running
                // this twice on the same list restores the original order.
                Collections.reverse(callback.fragment.favoriteItems);
                // A new adapter replaces the previous one on every run.
                callback.fragment.recentAdapter = new MediaListAdapter(3,callback.fragment.getContext(),callback.fragment.favoriteItems);
                callback.fragment.recentList.setAdapter(callback.fragment.recentAdapter);
                callback.fragment.recentList.setLayoutManager(new LinearLayoutManager(callback.fragment.getContext(),LinearLayoutManager.HORIZONTAL,false));
                callback.fragment.recentAdapter.notifyDataSetChanged();
                callback.fragment.recentList.setHasFixedSize(true);
                // Visibility depends only on favoriteItems, even though the pager and several
                // other lists are shown with it. drama, kids and horror stay hidden in both
                // branches.
                if (!callback.fragment.favoriteItems.isEmpty()) {
                    callback.fragment.previewViewPager.setVisibility(View.VISIBLE);
                    callback.fragment.recentList.setVisibility(View.VISIBLE);
                    callback.fragment.popularList.setVisibility(View.VISIBLE);
                    callback.fragment.actionList.setVisibility(View.VISIBLE);
                    callback.fragment.comedyList.setVisibility(View.VISIBLE);
                    callback.fragment.dramaList.setVisibility(View.GONE);
                    callback.fragment.kidsList.setVisibility(View.GONE);
                    callback.fragment.horrorList.setVisibility(View.GONE);
                    callback.fragment.headerOne.setVisibility(View.VISIBLE);
                    callback.fragment.dividerOne.setVisibility(View.VISIBLE);
                    callback.fragment.headerTwo.setVisibility(View.VISIBLE);
                    callback.fragment.dividerTwo.setVisibility(View.VISIBLE);
                    callback.fragment.dividerThree.setVisibility(View.VISIBLE);
                    callback.fragment.headerThree.setVisibility(View.VISIBLE);
                    callback.fragment.dividerFour.setVisibility(View.VISIBLE);
                    callback.fragment.headerFour.setVisibility(View.VISIBLE);
                    callback.fragment.appBarLayout.setVisibility(View.VISIBLE);
                    callback.fragment.offlineContainer.setVisibility(View.GONE);
                } else {
                    // When the list is empty, all content is hidden but neither retry nor the
                    // offline panel is shown.
                    callback.fragment.previewViewPager.setVisibility(View.GONE);
                    callback.fragment.recentList.setVisibility(View.GONE);
                    callback.fragment.popularList.setVisibility(View.GONE);
                    callback.fragment.actionList.setVisibility(View.GONE);
                    callback.fragment.comedyList.setVisibility(View.GONE);
                    callback.fragment.dramaList.setVisibility(View.GONE);
                    callback.fragment.kidsList.setVisibility(View.GONE);
                    callback.fragment.horrorList.setVisibility(View.GONE);
                    callback.fragment.headerOne.setVisibility(View.GONE);
                    callback.fragment.dividerOne.setVisibility(View.GONE);
                    callback.fragment.headerTwo.setVisibility(View.GONE);
                    callback.fragment.dividerTwo.setVisibility(View.GONE);
                    callback.fragment.dividerThree.setVisibility(View.GONE);
                    callback.fragment.headerThree.setVisibility(View.GONE);
                    callback.fragment.dividerFour.setVisibility(View.GONE);
                    callback.fragment.headerFour.setVisibility(View.GONE);
                    callback.fragment.appBarLayout.setVisibility(View.GONE);
                }
                // The loader is hidden in both branches, after the visibility has been set.
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 2:
            default:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetry(callback.fragment);
                break;
        }
    }
}
