/*
 * Runnable that completes a feed load on a HomeFragment, with the branch chosen by the mode given
 * at construction. Mode 0 binds itemsB to the first horizontal list, then shows or hides the whole
 * home layout at once depending on whether itemsB is empty. Any other mode hides the loading
 * animation and shows the retry layout. Both branches of mode 0 end with the loading animation
 * hidden.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

import java.util.ArrayList;

public final class HomeViewsUpdater implements Runnable {
    public final int mode;
    public final FeedCallback owner;

    public HomeViewsUpdater(FeedCallback feedCallback, int i) {
        this.mode = i;
        this.owner = feedCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        FeedCallback feedCallback = this.owner;
        switch (i) {
            case 0:
                HomeFragment homeFragment = feedCallback.fragment;
                ArrayList arrayList = homeFragment.itemsB;
                // The adapter wraps the same itemsB instance that the emptiness check below reads,
                // so the check matches exactly what the list displays.
                homeFragment.firstAdapter = new MediaListAdapter(26, homeFragment.getContext(), arrayList);
                HomeFragment homeFragment2 = feedCallback.fragment;
                homeFragment2.firstList.setAdapter(homeFragment2.firstAdapter);
                homeFragment2.getContext();
                homeFragment2.firstList.setLayoutManager(new LinearLayoutManager(homeFragment2.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment2.firstAdapter.notifyDataSetChanged();
                homeFragment2.firstList.setHasFixedSize(true);
                // itemsB alone decides visibility for every section. If it has items, the pager,
                // lists one to four, the text headers, the divider views and the app bar become
                // visible and the offline layout is hidden, even if the other item lists are still
                // empty. The sixth to eighth lists stay hidden in both branches.
                if (!homeFragment2.itemsB.isEmpty()) {
                    homeFragment2.previewPager.setVisibility(0);
                    homeFragment2.firstList.setVisibility(0);
                    homeFragment2.secondList.setVisibility(0);
                    homeFragment2.thirdList.setVisibility(0);
                    homeFragment2.fourthList.setVisibility(0);
                    homeFragment2.sixthList.setVisibility(8);
                    homeFragment2.seventhList.setVisibility(8);
                    homeFragment2.eighthList.setVisibility(8);
                    homeFragment2.linearText2.setVisibility(0);
                    homeFragment2.view2.setVisibility(0);
                    homeFragment2.linearText3.setVisibility(0);
                    homeFragment2.view3.setVisibility(0);
                    homeFragment2.view4.setVisibility(0);
                    homeFragment2.linearText4.setVisibility(0);
                    homeFragment2.view5.setVisibility(0);
                    homeFragment2.linearText5.setVisibility(0);
                    homeFragment2.appBar.setVisibility(0);
                    homeFragment2.offlineLayout.setVisibility(8);
                } else {
                    homeFragment2.previewPager.setVisibility(8);
                    homeFragment2.firstList.setVisibility(8);
                    homeFragment2.secondList.setVisibility(8);
                    homeFragment2.thirdList.setVisibility(8);
                    homeFragment2.fourthList.setVisibility(8);
                    homeFragment2.sixthList.setVisibility(8);
                    homeFragment2.seventhList.setVisibility(8);
                    homeFragment2.eighthList.setVisibility(8);
                    homeFragment2.linearText2.setVisibility(8);
                    homeFragment2.view2.setVisibility(8);
                    homeFragment2.linearText3.setVisibility(8);
                    homeFragment2.view3.setVisibility(8);
                    homeFragment2.view4.setVisibility(8);
                    homeFragment2.linearText4.setVisibility(8);
                    homeFragment2.view5.setVisibility(8);
                    homeFragment2.linearText5.setVisibility(8);
                    homeFragment2.appBar.setVisibility(8);
                }
                // Hiding the animation after both branches means the spinner is never left running
                // once mode 0 has run.
                homeFragment2.progressAnimation.setVisibility(8);
                return;
            case 1:
            default:
                feedCallback.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetryLayout(feedCallback.fragment);
                return;
        }
    }
}
