/*
 * Runs one UI-side reaction to a network result, and the integer step given at construction picks
 * that reaction, so one Runnable class serves many screens. The constructor stores a target and a
 * Serializable payload. The target is usually a callback or handler whose fields reach an activity
 * or fragment. The payload is an exception, HTML, JSON text or a parsed element list, and run()
 * casts both to the types its case expects. Some cases start further requests: case 6 passes a
 * VideoCallback to its request, and case 7 expects a VideoCallback target. Likewise, case 24
 * passes a BannerHolder, and case 25 expects one.
 */
package app.runnables;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.List_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.List_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.SearchActivity_SO;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.AbstractCollection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import app.scraper2.ResponseHandler;
import app.scrape.ResponseRouter;
import app.home3.UiCallback;
import app.home3.PageLoader;
import app.home3.PostsCallback;
import app.home3.HomeFragment;
import app.home3.CategoryFragment;
import app.handlers.EpisodeNetworkClickListener;
import app.handlers.PosterHolder;
import app.handlers.BannerHolder;
import app.handlers.SourceHolder;
import app.episode.ActionClickListener;
import app.browse2.LoadCallback;
import app.browse2.CatalogLoader;
import app.core.PageData;
import app.adapters.ItemAdapter;
import se.ServerEntrySe;
import model.VideoItem;

// Delivers a response or failure to the screen it belongs to; step selects the handler.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run() and so fixes the types target and payload must have; a mismatch
     * fails with ClassCastException at the cast.
     */
    public final int step;
    /**
     * Object whose fields lead to the screen being updated, for example a ResponseHandler or
     * ResponseRouter whose owner is the activity or fragment.
     */
    public final Object target;
    /**
     * Exception for failure cases, or a String body or HtmlElements list for success cases.
     */
    public final Serializable payload;

    public DispatchTask(Object target, Serializable payload, int step) {
        this.step = step;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.step;
        Object obj = this.target;
        Serializable serializable = this.payload;
        switch (i) {
            // Failure on the SM info screen: the message is printed and the activity shows its
            // error state.
            case 0:
                System.out.println(((Exception) serializable).getMessage());
                Info_Activity_SM.showError((Info_Activity_SM) ((ResponseRouter) obj).owner);
                return;
            // List screen failure: both progress indicators go to GONE (8) before the error view,
            // so no spinner stays over it.
            case 1:
                IOException iOException = (IOException) serializable;
                System.out.println(iOException.getMessage());
                ResponseHandler resolver = (ResponseHandler) obj;
                ((List_Activity_SM) resolver.owner).progressBar.setVisibility(8);
                ((List_Activity_SM) resolver.owner).loadingAnimation.setVisibility(8);
                List_Activity_SM.showError((List_Activity_SM) resolver.owner);
                return;
            case 2:
                html.HtmlElements Size_Response = (html.HtmlElements) serializable;
                // An empty element list marks the list as finished so paging stops; loadCount
                // rises only for non-empty results, so only the first successful load takes the
                // adapter-creation path.
                if (Size_Response.size() == 0) {
                    ((List_Activity_SM) ((ResponseHandler) obj).owner).isLastPage = true;
                    ((List_Activity_SM) ((ResponseHandler) obj).owner).progressBar.setVisibility(8);
                    ((List_Activity_SM) ((ResponseHandler) obj).owner).loadingAnimation.setVisibility(8);
                    System.out.println("SizeResponse : " + Size_Response);
                } else {
                    ((List_Activity_SM) ((ResponseHandler) obj).owner).progressBar.setVisibility(8);
                    ((List_Activity_SM) ((ResponseHandler) obj).owner).loadingAnimation.setVisibility(8);
                    // The first load attaches the adapter; later loads append a page.
                    if (((List_Activity_SM) ((ResponseHandler) obj).owner).loadCount == 1) {
                        ((List_Activity_SM) ((ResponseHandler) obj).owner).adapter = new ItemAdapter(1, (List_Activity_SM) ((ResponseHandler) obj).owner, ((List_Activity_SM) ((ResponseHandler) obj).owner).items);
                        ((List_Activity_SM) ((ResponseHandler) obj).owner).recyclerView.setLayoutManager(((List_Activity_SM) ((ResponseHandler) obj).owner).layoutManager);
                        ((List_Activity_SM) ((ResponseHandler) obj).owner).recyclerView.setAdapter(((List_Activity_SM) ((ResponseHandler) obj).owner).adapter);
                    } else {
                        // On later loads, pageItems is appended unless currentPage is 1. Example:
                        // loadCount 2, currentPage 2, totalPages 2 appends the page, sets
                        // isLastPage because 2 >= 2, and clears isLoading so scrolling can request
                        // again.
                        if (((List_Activity_SM) ((ResponseHandler) obj).owner).currentPage != 1) {
                            ((List_Activity_SM) ((ResponseHandler) obj).owner).adapter.appendItems(((List_Activity_SM) ((ResponseHandler) obj).owner).pageItems);
                        }
                        if (((List_Activity_SM) ((ResponseHandler) obj).owner).currentPage >= ((List_Activity_SM) ((ResponseHandler) obj).owner).totalPages) {
                            ((List_Activity_SM) ((ResponseHandler) obj).owner).isLastPage = true;
                        }
                        ((List_Activity_SM) ((ResponseHandler) obj).owner).isLoading = false;
                    }
                    ((List_Activity_SM) ((ResponseHandler) obj).owner).loadCount++;
                }
                return;
            // Same cleanup as step 1, but the payload may be any Exception rather than only an
            // IOException.
            case 3:
                Exception error = (Exception) serializable;
                System.out.println(error.getMessage());
                ResponseHandler resolver2 = (ResponseHandler) obj;
                ((List_Activity_SM) resolver2.owner).progressBar.setVisibility(8);
                ((List_Activity_SM) resolver2.owner).loadingAnimation.setVisibility(8);
                List_Activity_SM.showError((List_Activity_SM) resolver2.owner);
                return;
            // Scans the host page for quality and source entries and adds one server row per
            // entry, carrying the callback's tag.
            case 4:
                VideoHostCallback videoHostCallback = (VideoHostCallback) obj;
                Activity activity = videoHostCallback.activity;
                String html = (String) serializable;
                String tag = videoHostCallback.tag;
                int initialValue = Server_Activity_SM.INITIAL_VALUE;
                activity.getClass();
                // Group 1 captures the single-quoted format and group
                // 2 the double-quoted src, for entries like {format: '720p', src: "..."}.
                Matcher matcher = Pattern.compile("\\{\\s*format:\\s*'([^']+)'\\s*,\\s*src:\\s*\"([^\"]+)\"", Pattern.MULTILINE).matcher(html);
                while (matcher.find()) {
                    String format = matcher.group(1);
                    String src = matcher.group(2);
                    // Entries whose format is auto, in any letter case, are skipped.
                    if (!format.equalsIgnoreCase("auto")) {
                        // Keeps only digits and the letter p, so '720p HD' becomes '720p'.
                        String quality = format.replaceAll("[^0-9p]", "");
                        Log.d("VideoFound", "Quality: " + quality + " => URL: " + src);
                        // Each match gets its own task posted through runOnUiThread, so the UI
                        // changes happen on the main thread even if this loop runs elsewhere.
                        activity.runOnUiThread(new k.AddSmServerTask(activity, src, quality, tag, 11));
                    }
                }
                return;
            // The failure is only printed; no view changes.
            case 5:
                System.out.println(((IOException) serializable).getMessage());
                return;
            case 6:
                String html2 = (String) serializable;
                // A null body only hides the progress view; an empty string hides nothing and
                // starts nothing.
                if (html2 == null) {
                    ((ServerCallback) obj).activity.progressView.setVisibility(8);
                }
                if (html2 != null && !html2.isEmpty()) {
                    Server_Activity_SM activity2 = ((ServerCallback) obj).activity;
                    int proxyInitialValue = Server_Activity_SM.INITIAL_VALUE;
                    activity2.getClass();
                    // The follow-up request goes through an HTTP proxy built from the activity's
                    // host and port; a non-numeric proxyPort makes Integer.parseInt throw
                    // NumberFormatException here.
                    net.jalvovia.HttpSession builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(activity2.proxyHost, Integer.parseInt(activity2.proxyPort))));
                    builder.d(new ProxyAuthInterceptor(activity2, 3));
                    builder.c.add(new RequestInterceptor(3));
                    // The payload string is used as the request URL, and the response is handed to
                    // a VideoCallback for the same activity.
                    android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(html2), new net.jalvovia.HttpSession(builder)).e(new VideoCallback(activity2));
                }
                return;
            case 7:
                VideoCallback videoCallback = (VideoCallback) obj;
                // The HTML is rendered with a null base URL, which WebView treats as about:blank.
                videoCallback.serverMainActivity.webView.loadDataWithBaseURL(null, (String) serializable, "text/html", "UTF-8", null);
                return;
            case 8:
                String jsonData = (String) serializable;
                try {
                    // Expects a JSON array of objects, each with string fields url and value; each
                    // element becomes one server entry.
                    JSONArray array = new JSONArray(jsonData);
                    for (int index = 0; index < array.length(); index++) {
                        String url = array.getJSONObject(index).getString("url");
                        // The label is a fixed prefix plus value with its first 'auto' replaced,
                        // so value '720' gives the prefix followed by '720'.
                        String qualityLabel = "جودة " + array.getJSONObject(index).getString("value").replaceFirst("auto", "تلقائية ");
                        Log.d("Link", url);
                        Log.d("Quality", qualityLabel);
                        ((HtmlBridge) obj).activity2.items.add(new ServerEntrySe(url, qualityLabel, ((HtmlBridge) obj).activity2.episodes, ((HtmlBridge) obj).activity2.showName, ((HtmlBridge) obj).activity2.detailUrl, url));
                        // The UI is refreshed after every added entry, not once after the loop.
                        Server_Activity_SM.refreshUi(((HtmlBridge) obj).activity2);
                    }
                    return;
                } catch (JSONException e) {
                    // A malformed element or missing key ends the loop here; entries added before
                    // it stay in the list.
                    e.printStackTrace();
                    return;
                }
            case 9:
                System.out.println(((IOException) serializable).getMessage());
                // Home page failure: the animation is hidden and a retry button is offered.
                PageLoader resolver3 = (PageLoader) obj;
                resolver3.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetryButton(resolver3.fragment);
                return;
            // Steps 10 to 12 differ from 9 and 14 in offering no retry button, only hiding the
            // animation.
            case 10:
                System.out.println(((IOException) serializable).getMessage());
                ((PostsCallback) obj).fragment.progressAnimation.setVisibility(8);
                return;
            case 11:
                System.out.println(((IOException) serializable).getMessage());
                ((PageLoader) obj).fragment.progressAnimation.setVisibility(8);
                return;
            case 12:
                System.out.println(((IOException) serializable).getMessage());
                ((PostsCallback) obj).fragment.progressAnimation.setVisibility(8);
                return;
            case 13:
                // A payload containing the fixed marker switches the home screen to its
                // maintenance message and image, with the retry button hidden.
                if (((String) serializable).contains("wecima")) {
                    ((HomeFragment) obj).noInternetLayout.setVisibility(0);
                    ((HomeFragment) obj).noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    ((HomeFragment) obj).progressAnimation.setVisibility(8);
                    ((HomeFragment) obj).errorImage.setImageResource(R.drawable.error_image);
                    ((HomeFragment) obj).retryButton.setVisibility(8);
                } else {
                    int defaultCode = HomeFragment.DEFAULT_CODE;
                    PageData settings = ((MyApplication) ((HomeFragment) obj).getActivity().getApplication()).interstitialListener;
                    // Settings already cached on the application object are reused; only when they
                    // are null is a fresh fetch started with UiCallback step 1.
                    if (settings != null) {
                        ((HomeFragment) obj).applySettings(settings);
                    } else {
                        new net.jalvovia.SourceFetcher(null).connectWhenReady(new UiCallback((HomeFragment) obj, 1));
                    }
                }
                return;
            case 14:
                System.out.println(((IOException) serializable).getMessage());
                PageLoader resolver4 = (PageLoader) obj;
                resolver4.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetryButton(resolver4.fragment);
                return;
            // Category screen failures only hide its progress bar; step 16 does the same for any
            // Exception.
            case 15:
                IOException iOException2 = (IOException) serializable;
                System.out.println(iOException2.getMessage());
                ((CategoryFragment) ((ResponseHandler) obj).owner).progressBar.setVisibility(8);
                return;
            case 16:
                Exception exception = (Exception) serializable;
                System.out.println(exception.getMessage());
                ((CategoryFragment) ((ResponseHandler) obj).owner).progressBar.setVisibility(8);
                return;
            // Episode screen failure: the error layout is shown and retry is wired to
            // EpisodeNetworkClickListener step 1; step 18 repeats this for any Exception.
            case 17:
                IOException iOException3 = (IOException) serializable;
                System.out.println(iOException3.getMessage());
                ((Episeod_Activity_SO) ((ResponseRouter) obj).owner).loadingView.setVisibility(8);
                ((Episeod_Activity_SO) ((ResponseRouter) obj).owner).errorLayout.setVisibility(0);
                ((Episeod_Activity_SO) ((ResponseRouter) obj).owner).retryButton.setOnClickListener(new EpisodeNetworkClickListener((Episeod_Activity_SO) ((ResponseRouter) obj).owner, 1));
                return;
            case 18:
                Exception exception2 = (Exception) serializable;
                System.out.println(exception2.getMessage());
                ((Episeod_Activity_SO) ((ResponseRouter) obj).owner).loadingView.setVisibility(8);
                ((Episeod_Activity_SO) ((ResponseRouter) obj).owner).errorLayout.setVisibility(0);
                ((Episeod_Activity_SO) ((ResponseRouter) obj).owner).retryButton.setOnClickListener(new EpisodeNetworkClickListener((Episeod_Activity_SO) ((ResponseRouter) obj).owner, 1));
                return;
            case 19:
                // A payload containing the fixed marker replaces the whole screen with the
                // error_info layout; otherwise DispatchRunnable step 9 runs on the UI thread with
                // this task.
                if (((String) serializable).contains("seedrama")) {
                    ((Info_Activity_SO) obj).setContentView(R.layout.error_info);
                } else {
                    ((Info_Activity_SO) obj).runOnUiThread(new DispatchRunnable(this, 9));
                }
                return;
            case 20:
                System.out.println(((IOException) serializable).getMessage());
                // Unlike the SM list, the SO list also shows an error layout and binds retry to
                // ActionClickListener step 16.
                ResponseHandler resolver5 = (ResponseHandler) obj;
                ((List_Activity_SO) resolver5.owner).progressBar.setVisibility(8);
                ((List_Activity_SO) resolver5.owner).loadingAnimation.setVisibility(8);
                ((List_Activity_SO) resolver5.owner).errorLayout.setVisibility(0);
                ((List_Activity_SO) resolver5.owner).retryButton.setOnClickListener(new ActionClickListener((List_Activity_SO) resolver5.owner, 16));
                return;
            case 21:
                // Search failure: loading is hidden and a long toast is shown instead of an error
                // layout.
                System.out.println(((IOException) serializable).getMessage());
                ((SearchActivity_SO) ((ResponseRouter) obj).owner).loadingView.setVisibility(8);
                Toast.makeText((SearchActivity_SO) ((ResponseRouter) obj).owner, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            case 22:
                // The payload here is a message string, logged at error level.
                Log.e("Error processVoesx", (String) serializable);
                return;
            case 23:
                System.out.println(((IOException) serializable).getMessage());
                return;
            case 24:
                String html3 = (String) serializable;
                // Mirrors step 6 for the SO server screen: null hides the progress animation,
                // while an empty string does nothing.
                if (html3 == null) {
                    ((PosterHolder) obj).activity.progressAnimation.setVisibility(8);
                }
                if (html3 != null && !html3.isEmpty()) {
                    Server_Activity_SO activity3 = ((PosterHolder) obj).activity;
                    net.jalvovia.HttpClient2 client;
                    // When checkFlag contains "check", the client is built without
                    // createProxiedClient.
                    if (activity3.checkFlag.contains("check")) {
                        client = new net.jalvovia.HttpSession(new net.jalvovia.HttpSession());
                    } else {
                        client = activity3.createProxiedClient();
                    }
                    // The payload string is the request URL, and the response goes to a
                    // BannerHolder, the target type step 25 expects.
                    android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(html3), client).e(new BannerHolder(activity3));
                }
                return;
            case 25:
                BannerHolder bannerHolder = (BannerHolder) obj;
                // Loads the HTML into the hidden WebView with a null base URL.
                bannerHolder.activity.hiddenWebView.loadDataWithBaseURL(null, (String) serializable, "text/html", "UTF-8", null);
                return;
            case 26:
                // Same parsing as step 8, but each entry becomes a VideoItem added to the SO
                // server's sourceUrls, with refreshOnUiThread after each add.
                String jsonData2 = (String) serializable;
                try {
                    JSONArray array = new JSONArray(jsonData2);
                    for (int index = 0; index < array.length(); index++) {
                        String url = array.getJSONObject(index).getString("url");
                        String qualityLabel = "جودة " + array.getJSONObject(index).getString("value").replaceFirst("auto", "تلقائية ");
                        Log.d("Link", url);
                        Log.d("Quality", qualityLabel);
                        ((SourceHolder) obj).server.sourceUrls.add(new VideoItem(url, qualityLabel, ((SourceHolder) obj).server.episodeNumber, ((SourceHolder) obj).server.animeName, url));
                        Server_Activity_SO.refreshOnUiThread(((SourceHolder) obj).server);
                    }
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            // Steps 27, 28 and the default all hide a browse fragment's progress animation.
            case 27:
                System.out.println(((IOException) serializable).getMessage());
                ((LoadCallback) obj).fragment.progressAnimation.setVisibility(8);
                return;
            case 28:
                System.out.println(((IOException) serializable).getMessage());
                ((CatalogLoader) obj).fragment.progressAnimation.setVisibility(8);
                return;
            // Any step not listed, including negative ones, lands here and must therefore carry an
            // IOException payload and a LoadCallback target.
            default:
                System.out.println(((IOException) serializable).getMessage());
                ((LoadCallback) obj).fragment.progressAnimation.setVisibility(8);
                return;
        }
    }
}
