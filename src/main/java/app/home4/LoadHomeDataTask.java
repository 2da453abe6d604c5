/*
 * Fills the preview pager from movieItems, then requests the movies page and hands the response to
 * a LatestVideosCallback; any type other than 0 shows the offline state instead. It reads mainUrl
 * and moviesUrl set by HomeFragment.applyConfig and reaches the fragment through the
 * ShuffledVideosCallback's fragment field.
 */
package app.home4;

import android.view.View;

import app.adapter.HomePagerAdapter;
import app.widget.RecyclerAdapterBase;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import com.google.android.material.datepicker.LogRequestDialogUtils;

public final class LoadHomeDataTask implements Runnable {
    public final int type;
    public final ShuffledVideosCallback callback;

    public LoadHomeDataTask(ShuffledVideosCallback homePreviewCallback, int type) {
        this.type = type;
        this.callback = homePreviewCallback;
    }

    @Override
    public final void run() {
        int m = this.type;
        ShuffledVideosCallback homePreviewCallback = this.callback;
        switch (m) {
            case 0:
                // A detached fragment makes type 0 do nothing: no adapter, no request, and the
                // loading animation stays up.
                if (homePreviewCallback.fragment.getActivity() != null) {
                    HomeFragment homeFragment2 = homePreviewCallback.fragment;
                    RecyclerAdapterBase mainScreen = new HomePagerAdapter(4, homeFragment2.getContext(), homeFragment2.movieItems);
                    homeFragment2.previewPager.setAdapter(mainScreen);
                    mainScreen.refresh();
                    HttpClient httpClient = new HttpClient();
                    HttpClient2 cl = new HttpClient2(httpClient);
                    // The two URL fields are joined with no separator, so a mainUrl of "a/" and a
                    // moviesUrl of "b/" request "a/b/"; the request also carries a desktop-browser
                    // User-Agent header.
                    HttpRequest httpRequest = LogRequestDialogUtils.requestWithHeader(
                            homeFragment2.mainUrl + homeFragment2.moviesUrl,
                            "User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36"
                    );
                    androidx.appcompat.widget.BaseRequest hrq = new androidx.appcompat.widget.BaseRequest(httpRequest);

                    // Shared counter handed to the response callback
                    int[] counter = {0};

                    // The counter starts at 0, and as a one-element array it can be changed in
                    // place by the callback that holds it.
                    cl.execute(hrq).enqueue(new LatestVideosCallback(
                            homeFragment2,
                            counter,
                            cl,
                            hrq,
                            3
                    ));
                }
                return;
            default:
                // The failure path hides the spinner and then shows the offline notice with the
                // retry listener rebound.
                homePreviewCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(homePreviewCallback.fragment);
        }
    }
}
