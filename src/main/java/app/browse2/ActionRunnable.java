/*
 * Runs one of many small UI or network steps, chosen by an integer action code, and casts the
 * stored target and payload to the types that case expects. Most cases handle errors: they print
 * an IOException message, then hide a progress view or show an error or retry layout on a fragment
 * or activity. That screen is either the target itself or is reached through an owner, fragment,
 * activity or target field of it. Cases 0, 6, 16, 24 and the default branch test a fetched page
 * for a marker string and then either block the screen or continue loading. Cases 9, 12, 13 and 14
 * all work on a Server_Activity_SV to gather playable links. The creator must pair each code with
 * a matching target and payload, or a cast throws ClassCastException.
 */
package app.browse2;

import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.List_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.SearchActivity_SV;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;
import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.List_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.SearchActivity_YO;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import app.core.PageData;
import app.episode.ActionClickListener;
import app.extractor.ConstraintEvaluator;
import app.extractor3.CallbackRunnable;
import app.extractor3.NetworkPolicy;
import app.extractor3.ProxyAuthenticator;
import app.extractor3.VideoLinkCallback;
import app.extractor3.VideoLinkResolver;
import app.extractor3.WebAppInterface;
import app.model.ServerItem;
import model.EpisodeItem2;
import app.runnables.DispatchRunnable;
import app.runnables.TaggedCallback;
import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;
import app.search2.HtmlCallback;
import app.search2.HomeItemsCallback;
import app.search2.LoadListener;
import app.search2.SearchDialog;
import app.ui.handlers.InfoClickHandler;
import app.ui.handlers.NetworkResponseCallback;
import app.ui.handlers.ServerListUpdater;
import app.web.PageWebViewClient;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Carries an action code, an untyped target and a Serializable payload; run() is a single switch
 * over the code, and most branches touch views, so it has to run on the Android UI thread.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the switch branch; every value outside 0 to 28 falls to the default branch, which
     * treats the target as an app.content.HomeFragment.
     */
    public final int action;
    /**
     * Receiver of the step; each case casts it to the fragment, activity or callback object it
     * needs.
     */
    public final Object target;
    /**
     * Case input: a page body, URL, HTML, JSON or link String, or an IOException or Exception in
     * the error cases; case 28 is the only case that checks it for null.
     */
    public final Serializable payload;

    public ActionRunnable(Object target, Serializable payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        Serializable payload = this.payload;
        switch (action) {
            case 0:
                // Case 0: the payload is a fetched page body. If it contains the marker, the error
                // layout is shown (0 is View.VISIBLE) with a fixed notice, the spinner and retry
                // button are removed (8 is View.GONE), and loading stops there.
                boolean contains = ((String) payload).contains("seedrama");
                HomeFragment homeFragment = (HomeFragment) target;
                if (contains) {
                    homeFragment.errorLayout.setVisibility(0);
                    homeFragment.noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    homeFragment.progressAnimation.setVisibility(8);
                    homeFragment.errorImage.setImageResource(R.drawable.error_image);
                    homeFragment.retryButton.setVisibility(8);
                    return;
                }
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                // Config already stored on the MyApplication instance is reused directly; only
                // when it is null does a new SourceFetcher run, with the result going to
                // SourceCallback code 1.
                PageData pageData = ((MyApplication) homeFragment.getActivity().getApplication()).interstitialListener;
                if (pageData != null) {
                    homeFragment.applyDetails(pageData);
                    return;
                } else {
                    new SourceFetcher(null).connectWhenReady(new SourceCallback(homeFragment, 1));
                    return;
                }
            case 1:
                // Cases 1 and 2 are the failure paths for CatalogLoader and LoadCallback: they
                // print the message, hide the spinner and call HomeFragment.showRetry. Case 3
                // hides the spinner without offering a retry.
                System.out.println(((IOException) payload).getMessage());
                CatalogLoader catalogLoader = (CatalogLoader) target;
                catalogLoader.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(catalogLoader.fragment);
                return;
            case 2:
                System.out.println(((IOException) payload).getMessage());
                LoadCallback loadCallback = (LoadCallback) target;
                loadCallback.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(loadCallback.fragment);
                return;
            case 3:
                System.out.println(((IOException) payload).getMessage());
                CatalogLoader catalogLoader2 = (CatalogLoader) target;
                catalogLoader2.fragment.progressAnimation.setVisibility(8);
                return;
            case 4:
                // Cases 4, 5, 7 and 8 reach their screen through the owner field of a
                // ResponseRouter or ResponseHandler and downcast it to the concrete dialog or
                // activity.
                System.out.println(((IOException) payload).getMessage());
                SearchDialogFragment searchDialog = (SearchDialogFragment) ((ResponseRouter) target).owner;
                searchDialog.progressAnimation.setVisibility(8);
                return;
            case 5:
                System.out.println(((IOException) payload).getMessage());
                Info_Activity_SV.showLoadError((Info_Activity_SV) ((ResponseHandler) target).owner);
                return;
            case 6:
                // Case 6 reverses case 0's test: without the marker, loading continues through
                // DispatchRunnable code 26 posted to the UI thread; with it, the activity replaces
                // its whole layout with error_info.
                boolean contains2 = ((String) payload).contains("eisk2");
                Info_Activity_SV info_Activity_SV2 = (Info_Activity_SV) target;
                if (!contains2) {
                    info_Activity_SV2.runOnUiThread(new DispatchRunnable(this, 26));
                    return;
                }
                info_Activity_SV2.setContentView(R.layout.error_info);
                return;
            case 7:
                System.out.println(((IOException) payload).getMessage());
                List_Activity_SV list_Activity_SV = (List_Activity_SV) ((ResponseRouter) target).owner;
                list_Activity_SV.progressView.setVisibility(8);
                list_Activity_SV.listView.setVisibility(8);
                list_Activity_SV.errorLayout.setVisibility(0);
                // Retry is wired to ActionClickListener code 20 on the same activity, and the list
                // and spinner stay gone until that runs.
                list_Activity_SV.retryButton.setOnClickListener(new ActionClickListener(list_Activity_SV, 20));
                return;
            case 8:
                System.out.println(((IOException) payload).getMessage());
                SearchActivity_SV searchActivity_SV = ((SearchActivity_SV) ((ResponseHandler) target).owner);
                searchActivity_SV.progressView.setVisibility(8);
                Toast.makeText(searchActivity_SV, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            case 9:
                // Case 9: the payload is a URL. ConstraintEvaluator code 28 evaluates it and
                // reports to a VideoLinkCallback code 9, which is bound to the same activity and
                // URL.
                Server_Activity_SV server_Activity_SV = ((VideoLinkResolver) target).activity;
                String url = (String) payload;
                int flag = Server_Activity_SV.DEFAULT_FLAG;
                VideoLinkCallback videoLinkCallback = new VideoLinkCallback(server_Activity_SV, url, 9);
                new ConstraintEvaluator(server_Activity_SV, 28, videoLinkCallback).evaluate(url);
                return;
            case 10:
                // Case 10 only logs the payload; no view changes.
                Log.e("Error processVoesx", (String) payload);
                return;
            case 11:
                System.out.println(((IOException) payload).getMessage());
                return;
            case 12:
                String pageUrl = (String) payload;
                Server_Activity_SV server_Activity_SV2 = (Server_Activity_SV) target;
                // Case 12 creates a fresh WebView and stores it on the activity, so that case 13
                // can later load HTML into it. It starts INVISIBLE (4), with JavaScript and DOM
                // storage enabled and the user agent taken from a string resource.
                WebView webView = new WebView(server_Activity_SV2);
                server_Activity_SV2.webView = webView;
                webView.setVisibility(4);
                WebSettings settings = server_Activity_SV2.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUserAgentString(server_Activity_SV2.getResources().getString(R.string.user_agent));
                // Page JavaScript can call a WebAppInterface bound to this activity under the
                // global name Android.
                server_Activity_SV2.webView.addJavascriptInterface(new WebAppInterface(server_Activity_SV2, server_Activity_SV2), "Android");
                server_Activity_SV2.webView.setWebViewClient(new PageWebViewClient(this, 7));
                server_Activity_SV2.webView.clearHistory();
                // proxyPort is held as a String and parsed here; a non-numeric value throws
                // NumberFormatException before any request is built.
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server_Activity_SV2.proxyHost, Integer.parseInt(server_Activity_SV2.proxyPort)));
                HttpClient httpClient = LogRequestDialogUtils.clientBuilderWithProxy(proxy);
                // The authenticator and the NetworkPolicy interceptor are set on the inner client
                // before it is wrapped in HttpClient2 for the call below.
                httpClient.setProxyAuthenticator(new ProxyAuthenticator(server_Activity_SV2, 1));
                httpClient.interceptors.add(new NetworkPolicy(1));
                HttpClient2 httpClient2 = new HttpClient2(httpClient);
                HttpRequest request = RequestTextViewUtils.newRequest(pageUrl);
                // The page request runs asynchronously, and its response goes to a new
                // VideoLinkResolver for this activity.
                RequestTextViewUtils.newCall(request, httpClient2).enqueue(new VideoLinkResolver(server_Activity_SV2));
                return;
            case 13:
                ((VideoLinkResolver) target).activity.webView.loadDataWithBaseURL(null, (String) payload, "text/html", "UTF-8", null);
                return;
            case 14:
                // Case 14: the payload is a JSON array of objects, each with url and value. For
                // [{"url":"u1","value":"720p"},{"url":"u2","value":"auto"}], two ServerItems are
                // added, and the second label has its first "auto" replaced by the Arabic word.
                // The UI is refreshed after each entry. A JSONException stops the loop but keeps
                // the entries already added.
                String json = (String) payload;
                try {
                    JSONArray array = new JSONArray(json);
                    for (int index = 0; index < array.length(); index++) {
                        String string = array.getJSONObject(index).getString("url");
                        String quality = "جودة " + array.getJSONObject(index).getString("value").replaceFirst("auto", "تلقائية ");
                        Log.d("Link", string);
                        Log.d("Quality", quality);
                        Server_Activity_SV server_Activity_SV3 = ((WebAppInterface) target).serverActivity;
                        // The link URL is passed as both the first and the last ServerItem
                        // argument.
                        server_Activity_SV3.links.add(new ServerItem(string, quality, ((WebAppInterface) target).serverActivity.episodes, ((WebAppInterface) target).serverActivity.title, string));
                        Server_Activity_SV.refreshUi(((WebAppInterface) target).serverActivity);
                    }
                    return;
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    return;
                }
            case 15:
                // Cases 15 to 21 are failure paths for HtmlCallback and HomeItemsCallback on
                // app.search2.HomeFragment. Cases 17 to 20 also call showErrorState, while cases
                // 15 and 21 only hide the spinner. Cases 18 and 20 accept any Exception, not just
                // IOException.
                System.out.println(((IOException) payload).getMessage());
                HtmlCallback htmlCallback = (HtmlCallback) target;
                htmlCallback.fragment.progressAnimation.setVisibility(8);
                return;
            case 16:
                // Case 16 mirrors case 0 for the search2 home fragment, with its own marker,
                // applyPageData, and LoadListener code 1 when no config is stored.
                boolean contains3 = ((String) payload).contains("eisk2");
                app.search2.HomeFragment serverHomeFragment = (app.search2.HomeFragment) target;
                if (contains3) {
                    serverHomeFragment.homeTextContainer.setVisibility(0);
                    serverHomeFragment.notInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    serverHomeFragment.progressAnimation.setVisibility(8);
                    serverHomeFragment.errorImage.setImageResource(R.drawable.error_image);
                    serverHomeFragment.retryButton.setVisibility(8);
                    return;
                }
                int state = app.search2.HomeFragment.initialState;
                PageData pageData2 = ((MyApplication) serverHomeFragment.getActivity().getApplication()).interstitialListener;
                if (pageData2 != null) {
                    serverHomeFragment.applyPageData(pageData2);
                    return;
                } else {
                    new SourceFetcher(null).connectWhenReady(new LoadListener(serverHomeFragment, 1));
                    return;
                }
            case 17:
                System.out.println(((IOException) payload).getMessage());
                HomeItemsCallback homeItemsCallback = (HomeItemsCallback) target;
                homeItemsCallback.fragment.progressAnimation.setVisibility(8);
                app.search2.HomeFragment.showErrorState(homeItemsCallback.fragment);
                return;
            case 18:
                System.out.println(((Exception) payload).getMessage());
                HomeItemsCallback homeItemsCallback2 = (HomeItemsCallback) target;
                homeItemsCallback2.fragment.progressAnimation.setVisibility(8);
                app.search2.HomeFragment.showErrorState(homeItemsCallback2.fragment);
                return;
            case 19:
                System.out.println(((IOException) payload).getMessage());
                HtmlCallback htmlCallback2 = (HtmlCallback) target;
                htmlCallback2.fragment.progressAnimation.setVisibility(8);
                app.search2.HomeFragment.showErrorState(htmlCallback2.fragment);
                return;
            case 20:
                System.out.println(((Exception) payload).getMessage());
                HtmlCallback htmlCallback3 = (HtmlCallback) target;
                htmlCallback3.fragment.progressAnimation.setVisibility(8);
                app.search2.HomeFragment.showErrorState(htmlCallback3.fragment);
                return;
            case 21:
                System.out.println(((IOException) payload).getMessage());
                HomeItemsCallback homeItemsCallback3 = (HomeItemsCallback) target;
                homeItemsCallback3.fragment.progressAnimation.setVisibility(8);
                return;
            case 22:
                System.out.println(((IOException) payload).getMessage());
                // Case 22 only hides the SearchDialog's loading animation.
                SearchDialog searchPanel = (SearchDialog) ((ResponseRouter) target).owner;
                searchPanel.loadingAnimation.setVisibility(8);
                return;
            case 23:
                System.out.println(((IOException) payload).getMessage());
                // Case 23 shows the info activity's error layout and wires retry to
                // InfoClickHandler code 2.
                Info_Activity_YO info_Activity_YO = ((Info_Activity_YO) ((NetworkResponseCallback) target).owner);
                info_Activity_YO.errorLayout.setVisibility(0);
                info_Activity_YO.progressView.setVisibility(8);
                info_Activity_YO.retryButton.setOnClickListener(new InfoClickHandler(info_Activity_YO, 2));
                return;
            case 24:
                // Case 24 mirrors case 6 for Info_Activity_YO, continuing through CallbackRunnable
                // code 8 when the marker is absent.
                boolean contains4 = ((String) payload).contains("weyak");
                Info_Activity_YO info_Activity_YO2 = (Info_Activity_YO) target;
                if (!contains4) {
                    info_Activity_YO2.runOnUiThread(new CallbackRunnable(this, 8));
                    return;
                }
                info_Activity_YO2.setContentView(R.layout.error_info);
                return;
            case 25:
                System.out.println(((IOException) payload).getMessage());
                // Cases 25 and 26 update the UI identically and differ only in the callback type
                // that holds the owner; both retry through ActionClickListener code 24.
                List_Activity_YO list_Activity_YO = (List_Activity_YO) ((ResponseRouter) target).owner;
                list_Activity_YO.progressView.setVisibility(8);
                list_Activity_YO.listView.setVisibility(8);
                list_Activity_YO.errorLayout.setVisibility(0);
                list_Activity_YO.retryButton.setOnClickListener(new ActionClickListener(list_Activity_YO, 24));
                return;
            case 26:
                System.out.println(((IOException) payload).getMessage());
                List_Activity_YO list_Activity_YO2 = (List_Activity_YO) ((NetworkResponseCallback) target).owner;
                list_Activity_YO2.progressView.setVisibility(8);
                list_Activity_YO2.listView.setVisibility(8);
                list_Activity_YO2.errorLayout.setVisibility(0);
                list_Activity_YO2.retryButton.setOnClickListener(new ActionClickListener(list_Activity_YO2, 24));
                return;
            case 27:
                System.out.println(((IOException) payload).getMessage());
                SearchActivity_YO searchActivity_YO = ((SearchActivity_YO) ((ResponseRouter) target).owner);
                searchActivity_YO.progressView.setVisibility(8);
                Toast.makeText(searchActivity_YO, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            case 28:
                // Case 28: a null link, or one containing "unpublished", hides the spinner and
                // shows errorView. Otherwise the link becomes an EpisodeItem2 with a fixed YO
                // label, appended to serverList. The list refresh is posted through
                // ServerListUpdater code 1, and errorView is hidden.
                String link = (String) payload;
                if (link == null || link.contains("unpublished")) {
                    TaggedCallback taggedCallback = (TaggedCallback) target;
                    ((Server_Activity_YO) taggedCallback.target).progressView.setVisibility(8);
                    ((Server_Activity_YO) taggedCallback.target).errorView.setVisibility(0);
                } else {
                    TaggedCallback taggedCallback2 = (TaggedCallback) target;
                    Server_Activity_YO server_Activity_YO = (Server_Activity_YO) taggedCallback2.target;
                    ArrayList arrayList = server_Activity_YO.serverList;
                    String yoTitle = server_Activity_YO.title;
                    String yoEpisode = server_Activity_YO.episode;
                    String yoPoster = server_Activity_YO.poster;
                    arrayList.add(new EpisodeItem2(link, "سيرفر :  YO", yoTitle, yoEpisode, yoPoster, link));
                    Server_Activity_YO server_Activity_YO2 = (Server_Activity_YO) taggedCallback2.target;
                    server_Activity_YO2.runOnUiThread(new ServerListUpdater(server_Activity_YO2, 1));
                    ((Server_Activity_YO) taggedCallback2.target).errorView.setVisibility(8);
                }
                return;
            default:
                // The default branch mirrors case 0 for app.content.HomeFragment but copies the
                // stored config onto the fragment field by field, instead of passing the PageData
                // on.
                boolean contains5 = ((String) payload).contains("weyak");
                app.content.HomeFragment landingFragment = (app.content.HomeFragment) target;
                if (contains5) {
                    landingFragment.offlineContainer.setVisibility(0);
                    landingFragment.offlineText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    landingFragment.loadingAnimation.setVisibility(8);
                    landingFragment.offlineIcon.setImageResource(R.drawable.error_image);
                    landingFragment.retryButton.setVisibility(8);
                    return;
                }
                int defaultMode = app.content.HomeFragment.DEFAULT_MODE;
                PageData pageData3 = ((MyApplication) landingFragment.getActivity().getApplication()).interstitialListener;
                if (pageData3 != null) {
                    // Each fragment field takes exactly the PageData field assigned here; go by
                    // the assignments, because the names do not match (for example, seriepathYo
                    // goes into apiKey).
                    String category = pageData3.weyak;
                    landingFragment.currentCategory = category;
                    landingFragment.pendingTitle = pageData3.refererWeyak;
                    landingFragment.baseUrl = pageData3.searchpathYo;
                    landingFragment.apiKey = pageData3.seriepathYo;
                    landingFragment.userToken = pageData3.moviepathYo;
                    String deviceId = pageData3.cartoonpathYo;
                    landingFragment.deviceId = deviceId;
                    landingFragment.playlistTitle = pageData3.codecartoonYo;
                    Log.d("weyak_domin", category);
                    if (landingFragment.getActivity() != null) {
                        landingFragment.getActivity().runOnUiThread(new CallbackRunnable(landingFragment, 13));
                        return;
                    }
                    return;
                }
                // With no stored config, it is fetched and handling continues in HomeLoadCallback
                // code 1.
                new SourceFetcher(null).connectWhenReady(new app.content.HomeLoadCallback(landingFragment, 1));
                return;
        }
    }
}
