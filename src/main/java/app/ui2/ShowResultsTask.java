/*
 * Applies the result of the favoriteItems request on the UI thread. Mode 1 reverses the list and
 * binds it to rcv_2 as a horizontal row. It then shows or hides the whole home layout depending on
 * whether the list is empty. Modes 0, 2 and any other value hide the loader and show the retry
 * layout.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

import java.util.Collections;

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
                HomeFragment.showRetryLayout(callback.fragment);
                break;
            case 1:
                // Reversed in place on the fragment's own list, so the adapter and any later
                // reader see the reversed order; running this twice on the same list would restore
                // the parsed order.
                Collections.reverse(callback.fragment.favoriteItems);
                callback.fragment.favoriteNewAdapter = new MediaListAdapter(3,callback.fragment.getContext(),callback.fragment.favoriteItems);
                callback.fragment.rcv_2.setAdapter(callback.fragment.favoriteNewAdapter);
                // A new adapter and a horizontal LinearLayoutManager are created on each run,
                // replacing whatever rcv_2 held before.
                callback.fragment.rcv_2.setLayoutManager(new LinearLayoutManager(callback.fragment.getContext(),LinearLayoutManager.HORIZONTAL,false));
                callback.fragment.favoriteNewAdapter.notifyDataSetChanged();
                callback.fragment.rcv_2.setHasFixedSize(true);
                // Whether the home layout is shown depends only on favoriteItems; rcv_6, rcv_7 and
                // rcv_8 stay GONE in both branches.
                if (!callback.fragment.favoriteItems.isEmpty()) {
                    callback.fragment.previewViewPager.setVisibility(View.VISIBLE);
                    callback.fragment.rcv_2.setVisibility(View.VISIBLE);
                    callback.fragment.rcv_3.setVisibility(View.VISIBLE);
                    callback.fragment.rcv_4.setVisibility(View.VISIBLE);
                    callback.fragment.rcv_5.setVisibility(View.VISIBLE);
                    callback.fragment.rcv_6.setVisibility(View.GONE);
                    callback.fragment.rcv_7.setVisibility(View.GONE);
                    callback.fragment.rcv_8.setVisibility(View.GONE);
                    callback.fragment.linear2.setVisibility(View.VISIBLE);
                    callback.fragment.view2.setVisibility(View.VISIBLE);
                    callback.fragment.linear3.setVisibility(View.VISIBLE);
                    callback.fragment.view3.setVisibility(View.VISIBLE);
                    callback.fragment.view4.setVisibility(View.VISIBLE);
                    callback.fragment.linear4.setVisibility(View.VISIBLE);
                    callback.fragment.view5.setVisibility(View.VISIBLE);
                    callback.fragment.linear5.setVisibility(View.VISIBLE);
                    callback.fragment.appbar.setVisibility(View.VISIBLE);
                    // The retry layout is hidden only in this non-empty branch; the empty branch
                    // leaves it as it was.
                    callback.fragment.ly_refresh_internet.setVisibility(View.GONE);
                } else {
                    // An empty list hides every row, header and the app bar, but this branch does
                    // not show the retry layout itself.
                    callback.fragment.previewViewPager.setVisibility(View.GONE);
                    callback.fragment.rcv_2.setVisibility(View.GONE);
                    callback.fragment.rcv_3.setVisibility(View.GONE);
                    callback.fragment.rcv_4.setVisibility(View.GONE);
                    callback.fragment.rcv_5.setVisibility(View.GONE);
                    callback.fragment.rcv_6.setVisibility(View.GONE);
                    callback.fragment.rcv_7.setVisibility(View.GONE);
                    callback.fragment.rcv_8.setVisibility(View.GONE);
                    callback.fragment.linear2.setVisibility(View.GONE);
                    callback.fragment.view2.setVisibility(View.GONE);
                    callback.fragment.linear3.setVisibility(View.GONE);
                    callback.fragment.view3.setVisibility(View.GONE);
                    callback.fragment.view4.setVisibility(View.GONE);
                    callback.fragment.linear4.setVisibility(View.GONE);
                    callback.fragment.view5.setVisibility(View.GONE);
                    callback.fragment.linear5.setVisibility(View.GONE);
                    callback.fragment.appbar.setVisibility(View.GONE);
                }
                // The loader is hidden in both branches, after the visibility changes.
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 2:
            default:
                // MovieHomeCallback posts mode 2 on an unsuccessful status and mode 0 when the
                // root is not a DecodedResult.
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(callback.fragment);
                break;
        }
    }
}
