/*
 * UI-thread task owned by a GenreListCallback. For code 0, while the fragment still has an
 * activity, it puts firstList into a new HomePagerAdapter on homePreviewPager. It then starts one
 * more request for the domain plus configValue3, answered by PosterListCallback with code 2. Any
 * other code hides the loading animation and shows the retry view.
 */
package app.home;

import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import app.adapter.HomePagerAdapter;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class PopulateAdapterTask implements Runnable {
    public final int action;
    public final GenreListCallback owner;

    public PopulateAdapterTask(GenreListCallback genreListCallback, int i) {
        this.action = i;
        this.owner = genreListCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // With no activity nothing happens: no adapter is set and the follow-up request is
                // not sent.
                if (this.owner.fragment.getActivity() != null) {
                    HomePagerAdapter homeAdapter = new HomePagerAdapter(19, this.owner.fragment.getContext(), this.owner.fragment.firstList);
                    this.owner.fragment.homePreviewPager.setAdapter(homeAdapter);
                    homeAdapter.notifyDataSetChanged();
                    HttpClient linkedHttpClient = new HttpClient();
                    HttpClient2 pendingLinkedHttpClient = new HttpClient2(linkedHttpClient);
                    HttpRequest linkRequest = LogRequestDialogUtils.requestWithHeader(this.owner.fragment.domain + this.owner.fragment.configValue3, "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                    androidx.appcompat.widget.BaseRequest AppHttpRequest = new androidx.appcompat.widget.BaseRequest(linkRequest);
                    // As in HomeSetupTask, a new one-element counter starting at 0 goes to the
                    // callback along with the same client and wrapped request.
                    int[] attemptCount = new int[]{0};
                    // This chains the fetches: the pager is filled first, and only then is the
                    // configValue3 request started, so its result cannot arrive before the pager
                    // has an adapter.
                    pendingLinkedHttpClient.a(AppHttpRequest).e(new PosterListCallback(this.owner.fragment, attemptCount, pendingLinkedHttpClient, AppHttpRequest, 2));
                    return;
                }
                return;
            default:
                this.owner.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryView(this.owner.fragment);
                return;
        }
    }
}
