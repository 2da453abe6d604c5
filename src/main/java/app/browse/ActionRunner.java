/*
 * Dispatches the follow-up work of the app's network and scraping callbacks. Each poster builds an
 * ActionRunner with an owner object, a payload and a tag, and run() switches on the tag and casts
 * both to the types that case expects. Most cases report a failed request: they print the
 * exception and hide a progress view, and some also show an error layout with a retry listener.
 * Other cases route a response string into a screen. Cases 27 and 28 and the default branch work
 * on a Server_Activity_RO: 27 creates a hidden WebView and starts a page request, 28 loads HTML
 * into that WebView, and the default branch turns a JSON list of links into VideoLink items.
 */
package app.browse;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.List_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.List_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.SearchActivity_RO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.core.PageData;
import app.drama.model.VideoLink;
import app.episode.ActionClickListener;
import app.listener.ActionRunnable;
import app.player.EpisodeClickListener;
import app.player.HtmlBridge;
import app.player.LinkFetchCallback;
import app.scrape.ResponseRouter;
import app.scrape4.ScrapeTask;
import app.scraper2.ResponseHandler;
import app.ui.FeedCallback;
import app.ui.NetworkCallbacks;
import app.ui.RecentFeedCallback;
import app.ui.SearchDialogFragment;
import app.web.PageWebViewClient;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.SourceFetcher;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs one of several UI callbacks; {@link #tag} selects the callback,
 * {@link #filePath} holds its owner and {@link #fragmentTag} its payload.
 */
public final class ActionRunner implements Runnable {
    public final int tag;
    /**
     * Read only through casts, so its runtime type must match what the case for tag expects, or
     * run() throws ClassCastException outside the guarded case 4.
     */
    public final Object filePath;
    /** filePath under the name app.listener.ActionRunnable reads. */
    public final Object target;
    /**
     * Either an exception to report or a response, URL or JSON string, depending on tag; a null
     * here makes the error cases throw on getMessage().
     */
    public final Serializable fragmentTag;

    /**
     * @param filePath    the object the callback works on
     * @param fragmentTag the payload (an error or a response string)
     * @param tag         selects the callback to run
     */
    public ActionRunner(Object filePath, Serializable fragmentTag, int tag) {
        this.tag = tag;
        this.filePath = filePath;
        // target is the same reference as filePath; both are final, so the two names refer to one
        // object for the runner's life.
        this.target = filePath;
        this.fragmentTag = fragmentTag;
    }

    @Override
    public final void run() {
        // Tags 0 to 28 have their own case; any other value, negative ones included, falls to the
        // default JSON branch. Most cases change views, so run() must execute on the Android main
        // thread.
        switch (tag) {
            case 0:
            {
                // Case 0 accepts any Exception as payload, not only IOException.
                final Exception error = (Exception) fragmentTag;
                System.out.println(error.getMessage());
                // This calls the showRetryLayout of the app.browse HomeFragment, while cases 13
                // and 14 call app.ui.HomeFragment, so the owner's fragment field must suit that
                // class.
                PostListCallback callback = (PostListCallback) filePath;
                callback.fragment.progressAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(callback.fragment);
            }
            break;

            case 1:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ((PostListFallbackCallback) filePath).fragment.progressAnimation.setVisibility(View.GONE);
            }
            break;

            case 2:
            {
                // The ResponseRouter's target must be a ProgressHolder; only its progress view is
                // hidden and no error layout is shown.
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ((ProgressHolder) ((ResponseRouter) filePath).target).progressView.setVisibility(View.GONE);
            }
            break;

            case 3:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                // onLoadFailed gets the activity held by the ResponseHandler; case 5 does the same
                // for a ResponseRouter owner.
                Info_Activity_PO.onLoadFailed((Info_Activity_PO) ((ResponseHandler) filePath).target);
            }
            break;

            case 4:
            {
                try {
                    // The whole block is guarded, so any failure, from a wrong owner type to a
                    // missing view, is only printed and the remaining fields stay as they were.
                    final Info_Activity_PO activity = (Info_Activity_PO) ((ResponseHandler) filePath).target;
                    Info_Activity_PO.showContent(activity);
                    // A null or empty rating falls back to a fixed placeholder text.
                    if (activity.rating != null && !activity.rating.isEmpty())
                        activity.ratingText.setText(activity.rating);
                    else
                        activity.ratingText.setText("غير متوفر");

                    // The payload here is the genre string; null or empty shows a fixed genre
                    // label instead.
                    final String genre = (String) fragmentTag;
                    if (genre != null && !genre.isEmpty())
                        activity.genreText.setText(genre);
                    else
                        activity.genreText.setText("مغامرات");

                    // The "1" test is checked first: a typeCode of "12" shows the series label,
                    // "2" shows the film label, and null or "3" shows N/A.
                    if (activity.typeCode != null && activity.typeCode.contains("1"))
                        activity.typeText.setText("مسلسل");
                    else if (activity.typeCode == null || !activity.typeCode.contains("2"))
                        activity.typeText.setText("N/A");
                    else
                        activity.typeText.setText("فيلم");

                    if (activity.date != null && !activity.date.isEmpty())
                        activity.dateText.setText(activity.date);
                    else
                        activity.dateText.setText("N/A");

                    // ratingLabel is shown only while ratingText is empty, checked after the text
                    // has been set above.
                    if (activity.ratingText.getText().toString().isEmpty())
                        activity.ratingLabel.setVisibility(View.VISIBLE);
                    else
                        activity.ratingLabel.setVisibility(View.GONE);

                    // If genreText still ended up empty, it is made visible and given the fixed
                    // genre label again.
                    if (activity.genreText.getText().toString().isEmpty()) {
                        activity.genreText.setVisibility(View.VISIBLE);
                        activity.genreText.setText("مغامرات");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 5:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                Info_Activity_PO.onLoadFailed((Info_Activity_PO) ((ResponseRouter) filePath).target);
            }
            break;

            case 6:
            {
                // The payload must be a non-null string, since contains() on null throws.
                final String response = (String) fragmentTag;
                // A response containing "appsanime" replaces the whole screen with the error_info
                // layout; anything else posts an ActionRunnable that wraps this runner with mode
                // 11 to the activity's UI thread.
                if (response.contains("appsanime"))
                    ((Info_Activity_PO) filePath).setContentView(R.layout.error_info);
                else
                    ((Info_Activity_PO) filePath).runOnUiThread(new ActionRunnable(this, 11));
            }
            break;

            case 7:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ResponseHandler handler = (ResponseHandler) filePath;
                ((List_Activity_PO) handler.target).progressView.setVisibility(View.GONE);
                ((List_Activity_PO) handler.target).listView.setVisibility(View.GONE);
                List_Activity_PO activity = (List_Activity_PO) handler.target;
                activity.errorLayout.setVisibility(View.VISIBLE);
                // The retry button is bound only after the error layout is shown;
                // ActionClickListener mode 1 goes with List_Activity_PO here, as mode 4 goes with
                // List_Activity_RO in case 21.
                activity.retryButton.setOnClickListener(new ActionClickListener(activity, 1));
            }
            break;

            case 8:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ResponseRouter router = (ResponseRouter) filePath;
                ((SearchActivity_PO) router.target).progressView.setVisibility(View.GONE);
                // A search failure shows a long toast instead of an error layout, and the search
                // screen stays as it was apart from the hidden progress view.
                Toast.makeText((SearchActivity_PO) router.target,
                        "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
            }
            break;

            case 9:
            {
                // Only the progress view of the Server_Activity_PO held by the ScrapeTask is
                // hidden.
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ((Server_Activity_PO) ((ScrapeTask) filePath).target).progressView.setVisibility(View.GONE);
            }
            break;

            case 10:
            {
                // Cases 10 and 15 both only hide the RecentFeedCallback fragment's animation; case
                // 13 also shows the retry layout.
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ((RecentFeedCallback) filePath).fragment.progressAnimation.setVisibility(View.GONE);
            }
            break;

            case 11:
            {
                // Case 11 only hides the FeedCallback fragment's animation; case 14 also shows the
                // retry layout.
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ((FeedCallback) filePath).fragment.progressAnimation.setVisibility(View.GONE);
            }
            break;

            case 12:
            {
                final String response = (String) fragmentTag;
                final app.ui.HomeFragment fragment = (app.ui.HomeFragment) filePath;
                // A response containing "appsanime" marks a server under maintenance: the offline
                // layout is reused with a maintenance message and error image, and the retry
                // button is hidden so no retry is offered.
                if (response.contains("appsanime")) {
                    // Show the maintenance notice instead of the content
                    fragment.offlineLayout.setVisibility(View.VISIBLE);
                    fragment.notInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    fragment.progressAnimation.setVisibility(View.GONE);
                    fragment.errorImage.setImageResource(R.drawable.error_image);
                    fragment.retryButton.setVisibility(View.GONE);
                } else {
                    int currentTabState = app.ui.HomeFragment.initialState;

                    // Use the cached page data if there is any, else fetch it
                    PageData pageData = ((MyApplication) fragment.getActivity().getApplication()).interstitialListener;
                    // PageData cached on MyApplication.interstitialListener is applied at once;
                    // when it is null, a SourceFetcher is asked to connect and hand its result to
                    // NetworkCallbacks mode 1.
                    if (pageData != null) {
                        fragment.applyDomainConfig(pageData);
                    } else {
                        new SourceFetcher(null).connectWhenReady(new NetworkCallbacks(fragment, 1));
                    }
                }
            }
            break;

            case 13:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                RecentFeedCallback callback = (RecentFeedCallback) filePath;
                callback.fragment.progressAnimation.setVisibility(View.GONE);
                // Shows the offline layout and rebinds retry on app.ui.HomeFragment, not on the
                // app.browse class that case 0 uses.
                app.ui.HomeFragment.showRetryLayout(callback.fragment);
            }
            break;

            case 14:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                FeedCallback callback = (FeedCallback) filePath;
                callback.fragment.progressAnimation.setVisibility(View.GONE);
                app.ui.HomeFragment.showRetryLayout(callback.fragment);
            }
            break;

            case 15:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ((RecentFeedCallback) filePath).fragment.progressAnimation.setVisibility(View.GONE);
            }
            break;

            case 16:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ((SearchDialogFragment) ((ResponseHandler) filePath).target).progressAnimation.setVisibility(View.GONE);
            }
            break;

            case 17:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ResponseRouter router = (ResponseRouter) filePath;
                ((Episeod_Activity_RO) router.target).progressView.setVisibility(View.GONE);
                Episeod_Activity_RO activity = (Episeod_Activity_RO) router.target;
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new EpisodeClickListener(activity, 1));
            }
            break;

            case 18:
            {
                // Cases 17 and 18 differ only in payload type, and case 18 accepts any Exception.
                final Exception error = (Exception) fragmentTag;
                System.out.println(error.getMessage());
                ResponseRouter router = (ResponseRouter) filePath;
                ((Episeod_Activity_RO) router.target).progressView.setVisibility(View.GONE);
                Episeod_Activity_RO activity = (Episeod_Activity_RO) router.target;
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new EpisodeClickListener(activity, 1));
            }
            break;

            case 19:
            {
                final String response = (String) fragmentTag;
                // Same pattern as case 6 for the RO info screen: "dramaworld" selects error_info,
                // and otherwise an ActionRunnable with mode 23 is posted.
                if (response.contains("dramaworld"))
                    ((Info_Activity_RO) filePath).setContentView(R.layout.error_info);
                else
                    ((Info_Activity_RO) filePath).runOnUiThread(new ActionRunnable(this, 23));
            }
            break;

            case 20:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                Info_Activity_RO.onLoadFailed((Info_Activity_RO) ((ResponseHandler) filePath).target);
            }
            break;

            case 21:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ResponseRouter router = (ResponseRouter) filePath;
                ((List_Activity_RO) router.target).progressView.setVisibility(View.GONE);
                ((List_Activity_RO) router.target).listView.setVisibility(View.GONE);
                List_Activity_RO activity = (List_Activity_RO) router.target;
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new ActionClickListener(activity, 4));
            }
            break;

            case 22:
            {
                final IOException error = (IOException) fragmentTag;
                System.out.println(error.getMessage());
                ResponseHandler handler = (ResponseHandler) filePath;
                ((SearchActivity_RO) handler.target).progressView.setVisibility(View.GONE);
                Toast.makeText((SearchActivity_RO) handler.target,
                        "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
            }
            break;

            case 23:
            {
                dc.ServerVideoCallback task = (dc.ServerVideoCallback) filePath;
                // The ServerVideoCallback carries the activity as primary and a string as
                // secondary; the payload response is passed between them as the second argument.
                Server_Activity_RO.processVoeResult((Server_Activity_RO) task.primary, (String) fragmentTag, (String) task.secondary);
            }
            break;

            case 24:
            {
                final String message = (String) fragmentTag;
                // The payload is a plain message, logged at error level under a fixed tag.
                Log.e("Error processVoesx", message);
            }
            break;

            case 25:
            {
                final String response = (String) fragmentTag;
                // case 25 is posted by no call, and Server_Activity_RO has no processPageHtml: Server_Activity_RO.processPageHtml((Server_Activity_RO) ((ResponseHandler) filePath).target, response);
            }
            break;

            case 26:
            {
                final IOException error = (IOException) fragmentTag;
                // Case 26 only prints the error and changes no view.
                System.out.println(error.getMessage());
            }
            break;

            case 27:
            {
                final Server_Activity_RO currentActivity = (Server_Activity_RO) filePath;

                // Create an invisible WebView; the bridge receives its page
                currentActivity.hiddenWebView = new WebView(currentActivity);
                currentActivity.hiddenWebView.setVisibility(View.INVISIBLE);

                WebSettings webSettings = currentActivity.hiddenWebView.getSettings();
                // JavaScript and DOM storage are enabled so the loaded page can run its scripts,
                // and the user agent comes from the user_agent string resource.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setUserAgentString(currentActivity.getResources().getString(R.string.user_agent));

                // The bridge is reachable from page scripts as window.Android; the default branch
                // of this runner takes an HtmlBridge as its owner.
                currentActivity.hiddenWebView.addJavascriptInterface(new HtmlBridge(currentActivity, currentActivity), "Android");
                // The WebViewClient receives this runner and mode 4.
                currentActivity.hiddenWebView.setWebViewClient(new PageWebViewClient(this, 4));
                currentActivity.hiddenWebView.clearHistory();

                String url = (String) fragmentTag;
                HttpClient2 currentHttpClient;
                // A clientMode containing "check" gets a fresh HttpClient wrapped in HttpClient2;
                // any other mode reuses the activity's own client.
                if (currentActivity.clientMode.contains("check")) {
                    HttpClient okClient = new HttpClient();
                    currentHttpClient = new HttpClient2(okClient);
                } else {
                    currentHttpClient = currentActivity.getHttpClient();
                }

                // The request is enqueued, so it completes later; LinkFetchCallback mode 0 gets
                // the result for this activity, whose hiddenWebView case 28 loads into.
                android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(url), currentHttpClient)
                        .enqueue(new LinkFetchCallback(currentActivity, 0));
            }
            break;

            case 28:
            {
                final LinkFetchCallback callbackContext = (LinkFetchCallback) filePath;
                String htmlContent = (String) fragmentTag;
                // hiddenWebView must already have been created by case 27 on this activity. The
                // HTML is loaded with a null base URL, which WebView treats as about:blank.
                callbackContext.activity.hiddenWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            }
            break;

            default:
            {
                try {
                    // Parse the JSON response to extract video links
                    String jsonData = (String) fragmentTag;
                    // Expects a JSON array of objects, each with "url" and "value". A missing key
                    // or a non-array payload throws JSONException, which is printed, and items
                    // added before the failing element stay in the list.
                    JSONArray jsonArray = new JSONArray(jsonData);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        String url = jsonArray.getJSONObject(i).getString("url");
                        // The quality value gets an Arabic prefix, and only its first "auto" is
                        // replaced, so "720p" is kept as is and "auto" becomes an Arabic word.
                        String labelAr = "جودة " + jsonArray.getJSONObject(i).getString("value").replaceFirst("auto", "تلقائية ");

                        Log.d("Link", url);
                        Log.d("Quality", labelAr);

                        ArrayList items = ((HtmlBridge) filePath).serverActivity.items;
                        String mediaTitle = ((HtmlBridge) filePath).serverActivity.mediaTitle;
                        String mediaPoster = ((HtmlBridge) filePath).serverActivity.mediaPoster;
                        String mediaInfo = ((HtmlBridge) filePath).serverActivity.mediaInfo;
                        // The same url fills both the first and last VideoLink arguments.
                        items.add(new VideoLink(url, labelAr, mediaTitle, mediaPoster, url));
                        // The screen is rebuilt after every element, so a three-link array calls
                        // processItemsAndInitViews three times, each time with a list one item
                        // longer.
                        Server_Activity_RO.processItemsAndInitViews(((HtmlBridge) filePath).serverActivity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
