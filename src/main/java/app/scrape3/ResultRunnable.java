/*
 * Delivers the outcome of a background network or parse step to a screen. Kind selects among 29
 * numbered branches plus a default, and each branch casts target and payload to the types it
 * expects. Most branches handle failures: they print the exception message, then hide a spinner or
 * show an error layout, toast or offline state. A few read a String payload instead. These load
 * HTML into a WebView, turn a JSON array into playable links, or check a page body for a
 * maintenance marker before reusing cached config or fetching it again.
 */
package app.scrape3;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.SearchActivity_FO;
import com.lanrivex.see.Server_MO.MyApplication;

import app.click.SeriesParseCallback;
import app.click.ResultListener;
import app.core.PageData;
import app.dialog.ClickDispatcher;
import app.extractor.TaskHandler;
import app.home4.HomeCallbackHandler;
import app.home4.HomeFragment;
import app.home4.LatestVideosCallback;
import app.home4.ScreenLoadTask;
import app.home4.SearchDialogFragment;
import app.home4.ShuffledVideosCallback;
import app.media.sources.ServerTaskHandler;
import app.runner.EpisodeClickListener;
import app.source.LinkInfo;
import net.jalvovia.SourceFetcher;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public final class ResultRunnable implements Runnable {

    /**
     * Selects the branch in run(). Any value outside 0..28 goes to the default branch.
     */
    public final int kind;
    /**
     * Holds either an exception or a response String, depending on kind. A payload of the wrong
     * type throws ClassCastException at the branch's cast.
     */
    public final Serializable payload;
    /**
     * The callback, fragment or activity the branch works on. Kind fixes which class it must be.
     */
    public final Object target;

    public ResultRunnable(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Most branches touch views, so this must run on the UI thread, as ServerCallback2 does when
     * it posts kind 7 through runOnUiThread.
     */
    @Override
    public final void run() {
        int i = kind;
        Object obj = target;
        // Named exception, although several branches read it as a String.
        Serializable exception = payload;

        switch (i) {
            // Kinds 0 and 1 differ only in the exception class they cast. Both hide the list
            // header views and show the list error state.
            case 0:
                System.out.println(((IOException) exception).getMessage());
                List_Activity_FH listActivity = (List_Activity_FH) ((TaskHandler) obj).owner;
                listActivity.showTitle.setVisibility(View.GONE);
                listActivity.detailUrl.setVisibility(View.GONE);
                List_Activity_FH.showErrorState(listActivity);
                break;

            case 1:
                System.out.println(((Exception) exception).getMessage());
                List_Activity_FH listActivity2 = (List_Activity_FH) ((TaskHandler) obj).owner;
                listActivity2.showTitle.setVisibility(View.GONE);
                listActivity2.detailUrl.setVisibility(View.GONE);
                List_Activity_FH.showErrorState(listActivity2);
                break;

            // Kinds 2 and 3 reach the same kind of search activity through different holders:
            // ServerTaskHandler.fourth and TaskHandler.owner.
            case 2:
                System.out.println(((IOException) exception).getMessage());
                SearchActivity_FH searchActivity = (SearchActivity_FH) ((ServerTaskHandler) obj).fourth;
                searchActivity.progressView.setVisibility(View.GONE);
                Toast.makeText(searchActivity, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;

            case 3:
                System.out.println(((IOException) exception).getMessage());
                SearchActivity_FH searchActivity2 = (SearchActivity_FH) ((TaskHandler) obj).owner;
                searchActivity2.progressView.setVisibility(View.GONE);
                Toast.makeText(searchActivity2, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;

            // The payload here is a URL, passed straight to the activity's link handler.
            case 4:
                Server_Activity_FH.processLink(((ServerCallback) obj).activity, (String) exception);
                break;

            case 5:
                // The payload is a message string and is only logged.
                Log.e("Error processVoesx", (String) exception);
                break;

            case 6:
                // Kind 6 only prints the message and changes no screen state.
                System.out.println(((IOException) exception).getMessage());
                break;

            // The response body is rendered as HTML in UTF-8, with no base URL or history URL.
            case 7:
                ((ServerCallback2) obj).activity.webView.loadDataWithBaseURL(null, (String) exception, "text/html", "UTF-8", null);
                break;

            // The payload is a JSON array of objects with url and value keys, and each element
            // becomes one LinkInfo. Its label is a fixed prefix plus value, with the first
            // occurrence of auto replaced by a fixed localized word. For example, value 720 yields
            // the prefix followed by 720.
            case 8:
                try {
                    String responseData = (String) exception;
                    JSONArray jsonArray = new JSONArray(responseData);

                    for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                        String videoUrl = jsonArray.getJSONObject(i2).getString("url");
                        String quality = "جودة " + jsonArray.getJSONObject(i2).getString("value").replaceFirst("auto", "تلقائية ");

                        Log.d("Link", videoUrl);
                        Log.d("Quality", quality);

                        ((HtmlBridge) obj).activity.links.add(new LinkInfo(
                                videoUrl,
                                quality,
                                ((HtmlBridge) obj).activity.episodeNumber,
                                ((HtmlBridge) obj).activity.showTitle,
                                videoUrl
                        ));

                        // showLinks runs after every added link, so an array of three entries
                        // refreshes the list three times. An empty array adds nothing and never
                        // calls it.
                        Server_Activity_FH.showLinks(((HtmlBridge) obj).activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Kinds 9, 14, 15 and 21 only hide the loading animation and leave the rest of the
            // fragment unchanged.
            case 9:
                System.out.println(((IOException) exception).getMessage());
                ((LatestVideosCallback) obj).fragment.loadingAnimation.setVisibility(View.GONE);
                break;

            // Kinds 10, 11, 17 and 18 (shuffled) and 12, 13, 19 and 20 (latest) hide the animation
            // and switch the fragment to its offline state. Within each group they differ only in
            // the exception class they cast.
            case 10:
                System.out.println(((IOException) exception).getMessage());
                ShuffledVideosCallback shuffledCallback = (ShuffledVideosCallback) obj;
                shuffledCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(shuffledCallback.fragment);
                break;

            case 11:
                System.out.println(((Exception) exception).getMessage());
                ShuffledVideosCallback shuffledCallback2 = (ShuffledVideosCallback) obj;
                shuffledCallback2.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(shuffledCallback2.fragment);
                break;

            case 12:
                System.out.println(((IOException) exception).getMessage());
                LatestVideosCallback latestCallback = (LatestVideosCallback) obj;
                latestCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(latestCallback.fragment);
                break;

            case 13:
                System.out.println(((Exception) exception).getMessage());
                LatestVideosCallback latestCallback2 = (LatestVideosCallback) obj;
                latestCallback2.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(latestCallback2.fragment);
                break;

            case 14:
                System.out.println(((IOException) exception).getMessage());
                ((ShuffledVideosCallback) obj).fragment.loadingAnimation.setVisibility(View.GONE);
                break;

            case 15:
                System.out.println(((IOException) exception).getMessage());
                ((LatestVideosCallback) obj).fragment.loadingAnimation.setVisibility(View.GONE);
                break;

            // The payload is a page body. If it contains ifushaar, the server counts as under
            // maintenance: the offline panel shows a fixed message and the error image, and retry
            // is hidden.
            case 16:
                String responseData2 = (String) exception;
                Object obj2 = obj;
                if (responseData2.contains("ifushaar")) {
                    HomeFragment f2 = (HomeFragment) obj2;
                    f2.offlineContainer.setVisibility(View.VISIBLE);
                    f2.offlineText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    f2.loadingAnimation.setVisibility(View.GONE);
                    f2.offlineIcon.setImageResource(R.drawable.error_image);
                    f2.retryButton.setVisibility(View.GONE);
                } else {
                    HomeFragment fragment = (HomeFragment) obj2;
                    // Config already stored on the application is reused. Only when it is null
                    // does a new fetch start, with HomeCallbackHandler kind 1 receiving the
                    // result.
                    PageData s = ((MyApplication) fragment.getActivity().getApplication()).interstitialListener;
                    if (s != null) {
                        fragment.applyConfig(s);
                    } else {
                        new SourceFetcher(null).connectWhenReady(new HomeCallbackHandler(fragment, 1));
                    }
                }
                break;

            case 17:
                System.out.println(((IOException) exception).getMessage());
                ShuffledVideosCallback shuffledCallback3 = (ShuffledVideosCallback) obj;
                shuffledCallback3.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(shuffledCallback3.fragment);
                break;

            case 18:
                System.out.println(((Exception) exception).getMessage());
                ShuffledVideosCallback shuffledCallback4 = (ShuffledVideosCallback) obj;
                shuffledCallback4.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(shuffledCallback4.fragment);
                break;

            case 19:
                System.out.println(((IOException) exception).getMessage());
                LatestVideosCallback latestCallback3 = (LatestVideosCallback) obj;
                latestCallback3.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(latestCallback3.fragment);
                break;

            case 20:
                System.out.println(((Exception) exception).getMessage());
                LatestVideosCallback latestCallback4 = (LatestVideosCallback) obj;
                latestCallback4.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineState(latestCallback4.fragment);
                break;

            case 21:
                System.out.println(((IOException) exception).getMessage());
                ((ShuffledVideosCallback) obj).fragment.loadingAnimation.setVisibility(View.GONE);
                break;

            // The search dialog is reached through ServerTaskHandler.fourth, which must be a
            // SearchDialogFragment for this cast to succeed.
            case 22:
                System.out.println(((IOException) exception).getMessage());
                ((SearchDialogFragment) ((ServerTaskHandler) obj).fourth).loadingAnimation.setVisibility(View.GONE);
                break;

            case 23:
                System.out.println(((IOException) exception).getMessage());
                Episeod_Activity_FO episodeActivity = (Episeod_Activity_FO) ((TaskHandler) obj).owner;
                episodeActivity.backButton.setVisibility(View.GONE);
                Episeod_Activity_FO fo = episodeActivity;
                fo.errorLayout.setVisibility(View.VISIBLE);
                // Retry is wired after the error layout becomes visible, through
                // EpisodeClickListener kind 1.
                fo.retryButton.setOnClickListener(new EpisodeClickListener(fo, 1));
                break;

            case 24:
                System.out.println(((IOException) exception).getMessage());
                // Error display for the info screen is delegated to its static showLoadError.
                Info_Activity_FO.showLoadError((Info_Activity_FO) ((ServerTaskHandler) obj).fourth);
                break;

            case 25:
                String responseData3 = (String) exception;
                // A body containing aflaam replaces the whole screen with the error_info layout.
                // Otherwise loading continues through ScreenLoadTask kind 6, posted back to the UI
                // thread.
                if (responseData3.contains("aflaam")) {
                    ((Info_Activity_FO) obj).setContentView(R.layout.error_info);
                } else {
                    ((Info_Activity_FO) obj).runOnUiThread(new ScreenLoadTask(this, 6));
                }
                break;

            case 26:
                System.out.println(((IOException) exception).getMessage());
                List_Activity_FO listActivityFo = (List_Activity_FO) ((TaskHandler) obj).owner;
                listActivityFo.showTitle.setVisibility(View.GONE);
                listActivityFo.detailUrl.setVisibility(View.GONE);
                List_Activity_FO lo = listActivityFo;
                lo.errorLayout.setVisibility(View.VISIBLE);
                // Retry goes through ClickDispatcher kind 28 on the list activity.
                lo.retryButton.setOnClickListener(new ClickDispatcher(lo, 28));
                break;

            case 27:
                // Kind 27 repeats kind 2 for the FO search activity, reached through
                // ServerTaskHandler.fourth.
                System.out.println(((IOException) exception).getMessage());
                SearchActivity_FO searchActivityFo = (SearchActivity_FO) ((ServerTaskHandler) obj).fourth;
                searchActivityFo.progressView.setVisibility(View.GONE);
                Toast.makeText(searchActivityFo, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;

            case 28:
                // Only the owner's progress bar is hidden; no error view is shown.
                System.out.println(((IOException) exception).getMessage());
                ((SeriesParseCallback) obj).owner.progressBar.setVisibility(View.GONE);
                break;

            // This mirrors kind 16 for the FO home (app.click.HomeFragment), with "aflaam" as the maintenance marker.
            // Every unlisted kind lands here, so its payload must be a String and its target a
            // app.click.HomeFragment.
            default:
                String responseData4 = (String) exception;
                Object obj3 = obj;
                if (responseData4.contains("aflaam")) {
                    app.click.HomeFragment f3 = (app.click.HomeFragment) obj3;
                    f3.errorLayout.setVisibility(View.VISIBLE);
                    f3.noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    f3.progressBar.setVisibility(View.GONE);
                    f3.errorImage.setImageResource(R.drawable.error_image);
                    f3.retryButton.setVisibility(View.GONE);
                } else {
                    app.click.HomeFragment fragment2 = (app.click.HomeFragment) obj3;
                    // Follows the same reuse-or-fetch rule as kind 16, but the fetch result goes
                    // to ResultListener kind 1.
                    PageData s2 = ((MyApplication) fragment2.getActivity().getApplication()).interstitialListener;
                    if (s2 != null) {
                        fragment2.applyConfig(s2);
                    } else {
                        new SourceFetcher(null).connectWhenReady(new ResultListener(fragment2, 1));
                    }
                }
                break;
        }
    }
}
