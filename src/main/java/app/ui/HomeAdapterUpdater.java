/*
 * Runnable that applies one result of a recent-feed load to a HomeFragment, with the branch fixed
 * by the mode given at construction. Mode 0 binds the fragment's itemsC to its second horizontal
 * list. Any other mode hides the loading animation (8 is View.GONE) and shows the retry layout.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

import java.util.ArrayList;

public final class HomeAdapterUpdater implements Runnable {
    public final int mode;
    public final RecentFeedCallback owner;

    public HomeAdapterUpdater(RecentFeedCallback recentFeedCallback, int i) {
        this.mode = i;
        this.owner = recentFeedCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        RecentFeedCallback recentFeedCallback = this.owner;
        switch (i) {
            case 0:
                HomeFragment homeFragment = recentFeedCallback.fragment;
                ArrayList arrayList = homeFragment.itemsC;
                // A new adapter is built over the shared itemsC instance on each run, so the list
                // shows whatever that list holds when this runs.
                homeFragment.secondAdapter = new MediaListAdapter(26, homeFragment.getContext(), arrayList);
                HomeFragment homeFragment2 = recentFeedCallback.fragment;
                homeFragment2.secondList.setAdapter(homeFragment2.secondAdapter);
                homeFragment2.getContext();
                homeFragment2.secondList.setLayoutManager(new LinearLayoutManager(homeFragment2.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment2.secondAdapter.notifyDataSetChanged();
                homeFragment2.secondList.setHasFixedSize(true);
                return;
            case 1:
            default:
                recentFeedCallback.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetryLayout(recentFeedCallback.fragment);
                return;
        }
    }
}
