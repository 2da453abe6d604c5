/*
 * Dispatches one deferred piece of work as a Runnable: the constructor stores a target object, a
 * Serializable payload and an integer kind, and run() switches on kind to cast both to the types
 * that branch expects. Most branches handle a failure by printing the exception message and hiding
 * a loading view, sometimes also showing an error or retry layout. Other branches take a fetched
 * string, a JSON array string or an HtmlElements list and update lists, adapters and labels on an
 * activity or fragment. Any kind outside 0 to 28 reaches the default branch, so each kind must be
 * paired with a matching target and payload type or the casts throw ClassCastException.
 */
package app.callbacks;

import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.SearchActivity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_MO.MyApplication;

import app.actions.UiTaskRunnable;
import app.adapter.MediaListAdapter;
import ads.VideoLinkCallbackA;
import app.core.PageData;
import app.runnables.RequestInterceptor;
import app.dialog.ClickDispatcher;
import app.extractor.ConstraintEvaluator;
import app.extractor.TaskHandler;
import html.HtmlElements;
import http.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.SourceFetcher;
import model.VideoItem;
import data.records.MediaEntry;
import app.scrape4.ScrapeTask;
import app.callback3.ListPageCallback;
import app.callback3.MovieCallback;
import app.callback3.ResultHandler;
import app.media.sources.ServerTaskHandler;
import app.ui2.HomeFragment;
import app.ui2.MovieHomeCallback;
import app.ui2.MovieListCallback;
import app.ui2.SearchDialogFragment;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs one of several result or error callbacks, chosen by {@code kind}, on the given target with the given payload.
 */
public final class ResultDispatcher implements Runnable {
    /**
     * Selects the branch in run() and, with it, the types that target and payload are cast to, so
     * it must agree with what the creator passed.
     */
    public final int kind;
    /**
     * Receiver of the update: an activity or fragment directly, or a callback or task object whose
     * activity, fragment, owner or fourth field is reached through it, depending on kind.
     */
    public final Object target;
    /**
     * Data for the branch: an exception, a string or an HtmlElements list, cast without checks.
     * Branches that call a method on it throw NullPointerException when it is null; kind 1 is the
     * only branch that tests for null first.
     */
    public final Serializable payload;

    /**
     * The argument order is target, payload, kind, which differs from the field order; nothing is
     * checked or cast until run() executes.
     */
    public ResultDispatcher(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case ends in a return, so no branch falls through into the next, and any kind
        // without a case, negative values included, goes to default.
        switch (kind) {

            case 0:
                // Failure path for kind 0: only the message is printed to standard output, and no
                // view is changed.
                IOException e0 = (IOException) payload;
                System.out.println(e0.getMessage());
                return;
            case 1:
                String str6 = (String) payload;
                // A null result hides the activity's progress view. An empty string matches
                // neither test, so it leaves the progress view visible and sends no request.
                if (str6 == null) {
                    ((ExtractionResultHandler) target).activity.progressView.setVisibility(View.GONE);
                }
                if (str6 != null && !str6.isEmpty()) {
                    Server_Activity_BO ctl = ((ExtractionResultHandler) target).activity;
                    int cookieJar = Server_Activity_BO.INITIAL_VALUE;
                    ctl.getClass();


                    // The client is routed through an HTTP proxy built from the activity's
                    // proxyHost and proxyPort. Integer.parseInt throws NumberFormatException when
                    // proxyPort is not a decimal integer (an empty string, for example), and that
                    // happens before any request is made.
                    HttpClient build = LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ctl.proxyHost, Integer.parseInt(ctl.proxyPort))));
                    // The proxy authenticator is attached to the builder with the same activity
                    // and mode 2, before the final client is built.
                    build.proxyAuthenticator(new ProxyAuthenticator(ctl,2));


                    build.errorCallback(new ErrorCallback(1));
                    // The interceptor is added to the builder's list before HttpClient2 is
                    // constructed from that builder.
                    build.interceptors.add(new RequestInterceptor(2));

                    HttpClient2 httpClient = new HttpClient2(build);

                    // The request for the non-empty URL str6 is queued asynchronously and this
                    // branch returns at once; the result is later handled by a VideoFetchCallback
                    // holding the same activity.
                    RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(str6),httpClient )
                            .enqueue(new VideoFetchCallback(ctl));
                }
                return;
            // Loads the payload string into the activity's WebView as text/html in UTF-8, with
            // null base and history URLs, so relative links inside it have no page base to resolve
            // against.
            case 2:
                ((VideoFetchCallback) target).activity.webView.loadDataWithBaseURL((String) null, (String) this.payload, "text/html", "UTF-8", (String) null);
                return;

            case 3:
                Server_Activity_BO serverActivityBO = (Server_Activity_BO) this.target;
              String str18 = (String) payload;
                // The payload string is passed as both the first and the last VideoItem argument,
                // together with a fixed server label and the activity's host, title and image.
                serverActivityBO.items.add(new VideoItem(str18, "سيرفر :  ME", serverActivityBO.host, serverActivityBO.title, serverActivityBO.image, str18));
                // Refreshes the activity's list once, after this single add.
                Server_Activity_BO.updateList(serverActivityBO);
                return;
            case 4:
                try {
                    // The payload must be a JSON array of objects, each with string keys url and
                    // value. A malformed string or a missing key raises JSONException, which ends
                    // the loop and keeps any items already added.
                    JSONArray jSONArray = new JSONArray((String) payload);
                    for (int i11 = 0; i11 < jSONArray.length(); i11++) {
                        String string = jSONArray.getJSONObject(i11).getString("url");
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("جودة ");
                        // The quality label is a fixed prefix followed by value, with only the
                        // first occurrence of auto replaced. For example, a value of 720p gives
                        // the prefix plus 720p, and auto becomes the replacement text.
                        sb2.append(jSONArray.getJSONObject(i11).getString("value").replaceFirst("auto", "تلقائية "));
                        String string2 = sb2.toString();

                        Log.d("Link", string);
                        Log.d("Quality", string2);
                        ((HtmlBridge) this.target).serverActivity.items.add(new VideoItem(string, string2, ((HtmlBridge) this.target).serverActivity.host, ((HtmlBridge) this.target).serverActivity.title, ((HtmlBridge) this.target).serverActivity.image, string));
                        // The list is refreshed after every added entry, so an array of three
                        // objects adds three items and triggers three refreshes.
                        Server_Activity_BO.updateList(((HtmlBridge) this.target).serverActivity);


                    }
                    // An empty array skips the loop, so nothing is added and no refresh happens.
                    return;
                } catch (JSONException e2) {
                    // A parse error is only printed; entries added before it stay in the server
                    // activity's list.
                    e2.printStackTrace();
                    return;
                }

            case 5:
                // Home-callback failure that only hides the loading animation, with no retry
                // layout, unlike kinds 10 and 11.
                IOException e5 = (IOException) payload;
                System.out.println(e5.getMessage());
                ((MovieHomeCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                return;

            case 6:
                // List-callback failure that only hides the loading animation, unlike kinds 8 and
                // 9, which also show the retry layout.
                IOException e6 = (IOException) payload;
                System.out.println(e6.getMessage());
                ((MovieListCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                return;
            case 7:
                // When the payload contains the marker substring, the fragment shows its
                // no-internet layout with a fixed maintenance message and the error image, and it
                // hides both the loading animation and the retry button.
                if (((String) payload).contains("moviewitcher")) {
                    ((HomeFragment) this.target).ly_refresh_internet.setVisibility(View.VISIBLE);
                    ((HomeFragment) this.target).text_not_internet.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    ((HomeFragment) this.target).loadingAnimation.setVisibility(View.GONE);
                    ((HomeFragment) this.target).errorImage.setImageResource(R.drawable.error_image);
                    ((HomeFragment) this.target).btn_retry.setVisibility(View.GONE);
                } else {
                    HomeFragment homeFragment = (HomeFragment) this.target;

                    int i18 = HomeFragment.DEFAULT_INDEX;
                    // PageData cached on the application object is applied directly when present,
                    // with no new fetch. When it is null, a SourceFetcher created with a null
                    // argument is asked to connect and report to a MovieHomeCallback in mode 2.
                    PageData pageData = ((MyApplication) homeFragment.getActivity().getApplication()).interstitialListener;
                    if (pageData != null) {
                        homeFragment.applyConfig(pageData);
                    } else {
                        new SourceFetcher(null).connectWhenReady(new MovieHomeCallback(homeFragment,2));
                    }
                }
                return;
            case 8:
                // Same as kind 6, and it also shows the fragment's retry layout through the static
                // showRetryLayout.
                IOException e8 = (IOException) payload;
                System.out.println(e8.getMessage());
                ((MovieListCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(((MovieListCallback) this.target).fragment);
                return;
            case 9:
                // Same as kind 8, but it accepts any Exception rather than only IOException.
                Exception e9 = (Exception) payload;
                System.out.println(e9.getMessage());
                ((MovieListCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(((MovieListCallback) this.target).fragment);
                return;
            case 10:
                // Home-callback counterpart of kind 8: it hides the loading animation, then shows
                // the retry layout.
                IOException e10 = (IOException) payload;
                System.out.println(e10.getMessage());
                ((MovieHomeCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(((MovieHomeCallback) this.target).fragment);
                return;
            case 11:
                // Same as kind 10, but it accepts any Exception.
                Exception e11 = (Exception) payload;
                System.out.println(e11.getMessage());
                ((MovieHomeCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(((MovieHomeCallback) this.target).fragment);
                return;
            case 12:
                // Same effect as kind 6: the message is printed and the loading animation is
                // hidden, with no retry layout.
                IOException e12 = (IOException) payload;
                System.out.println(e12.getMessage());
                ((MovieListCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);

                return;
            case 13:
                // The ScrapeTask's owner must be a SearchDialogFragment here, whereas kinds 21 and
                // 22 cast the same owner field to SearchActivity_CM.
                IOException e13 = (IOException) payload;
                System.out.println(e13.getMessage());
                ((SearchDialogFragment) ((ScrapeTask) this.target).owner).progressAnimation.setVisibility(View.GONE);
                return;
            case 14:
                IOException e14 = (IOException) payload;
                System.out.println(e14.getMessage());
                // Prints the message and leaves error display to the activity's static showError.
                Info_Activity_CM.showError((Info_Activity_CM) ((TaskHandler) this.target).owner);
                return;

            case 15:
                try {
                    TextView textView;
                    // Each label falls back to fixed text when its source string is null or empty.
                    // For example, a null networkLabel puts a fixed placeholder into retryButton,
                    // and an empty pageLabel puts N/A into detailUrl.
                    if (((Info_Activity_CM) ((TaskHandler) this.target).owner).networkLabel != null && !((Info_Activity_CM) ((TaskHandler) this.target).owner).networkLabel.isEmpty()) {
                        textView = ((Info_Activity_CM) ((TaskHandler) this.target).owner).retryButton;
                        textView.setText(((Info_Activity_CM) ((TaskHandler) this.target).owner).networkLabel);
                    } else {
                        textView = ((Info_Activity_CM) ((TaskHandler) this.target).owner).retryButton;
                        textView.setText("غير متوفر");
                    }
                    if (((Info_Activity_CM) ((TaskHandler) this.target).owner).pageUrl != null && !((Info_Activity_CM) ((TaskHandler) this.target).owner).pageUrl.isEmpty()) {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).dnsLayout.setText(((Info_Activity_CM) ((TaskHandler) this.target).owner).pageUrl);
                    } else {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).dnsLayout.setText("ترفيهي");
                    }
                    if (((Info_Activity_CM) ((TaskHandler) this.target).owner).pageLabel != null && !((Info_Activity_CM) ((TaskHandler) this.target).owner).pageLabel.isEmpty()) {
                        textView = ((Info_Activity_CM) ((TaskHandler) this.target).owner).detailUrl;
                        textView.setText(((Info_Activity_CM) ((TaskHandler) this.target).owner).pageLabel);
                    } else {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).detailUrl.setText("N/A");
                    }
                    ((Info_Activity_CM) ((TaskHandler) this.target).owner).getClass();
                    ((Info_Activity_CM) ((TaskHandler) this.target).owner).showTitle.setText("مسلسل");
                    ((Info_Activity_CM) ((TaskHandler) this.target).owner).mirrorHost.setOnClickListener(new ClickDispatcher(this, 16));
                    // loaderUrl is read without a null test. If it is null, contains throws and
                    // the catch below prints the exception, which skips the episode count,
                    // showDetails and the later visibility checks while keeping the labels already
                    // set.
                    if (((Info_Activity_CM) ((TaskHandler) this.target).owner).loaderUrl.contains("selary")) {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).dnsButton.setText("عدد الحلقات : " + ((Info_Activity_CM) ((TaskHandler) this.target).owner).refreshUrl);
                    } else {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).dnsButton.setText("عدد الحلقات : 1");
                    }
                    // showDetails is called only after every label and the click listener have
                    // been set.
                    Info_Activity_CM.showDetails((Info_Activity_CM) ((TaskHandler) this.target).owner);
                    if (((Info_Activity_CM) ((TaskHandler) this.target).owner).retryButton.getText().toString().isEmpty()) {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).retryText.setVisibility(View.VISIBLE);
                    } else {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).retryText.setVisibility(View.GONE);
                    }
                    if (((Info_Activity_CM) ((TaskHandler) this.target).owner).dnsLayout.getText().toString().isEmpty()) {
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).dnsLayout.setVisibility(View.VISIBLE);
                        ((Info_Activity_CM) ((TaskHandler) this.target).owner).dnsLayout.setText("ترفيهي");
                        return;
                    }
                    return;
                } catch (
                        Exception e15) {
                    // Any exception raised in this branch is printed and swallowed, so the
                    // activity keeps whatever state was reached.
                    e15.printStackTrace();
                    return;
                }

            case 16:
                // Same as kind 14, but it accepts any Exception.
                Exception e16 = (Exception) payload;
                System.out.println(e16.getMessage());
                Info_Activity_CM.showError((Info_Activity_CM) ((TaskHandler) this.target).owner);
                return;
            case 17:
                // A payload containing the marker replaces the whole activity content with the
                // error_info layout. Otherwise, a UiTaskRunnable built from this dispatcher and 22
                // is run on the activity's UI thread.
                if (((String) payload).contains("coolcima2")) {
                    ((Info_Activity_CM) this.target).setContentView(R.layout.error_info);
                    return;
                } else {
                    ((Info_Activity_CM) this.target).runOnUiThread(new UiTaskRunnable(this, 22));
                    return;
                }
            case 18:
                IOException e18 = (IOException) payload;
                // Hides the two header views, shows errorLayout and gives reloadButton a
                // ClickDispatcher built from the same activity with 17.
                System.out.println(e18.getMessage());
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).showTitle.setVisibility(View.GONE);
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).detailUrl.setVisibility(View.GONE);
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).errorLayout.setVisibility(View.VISIBLE);
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).reloadButton.setOnClickListener(new ClickDispatcher(((ServerTaskHandler) this.target).fourth, 17));
                return;
            case 19:
                // An empty page sets the loading (last-page) flag and hides the headers but leaves the
                // adapter and the hasMore (in-flight) flag untouched.
                if (((HtmlElements) payload).size() == 0) {
                    // retryImage is not incremented on an empty page, so the next non-empty page
                    // is handled with the same counter value.
                    System.out.println("SizeResponse : " + ((HtmlElements) payload).size());
                    ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).loading = true;
                    ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).showTitle.setVisibility(View.GONE);
                    ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).detailUrl.setVisibility(View.GONE);
                    return;
                }
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).showTitle.setVisibility(View.GONE);
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).detailUrl.setVisibility(View.GONE);
                // retryImage works as a page counter. At 1, a new MediaListAdapter over backButton
                // is created and installed with the dnsButton layout manager; at any other value,
                // newItems is appended instead. It is incremented after each non-empty page, so
                // the second non-empty page takes the append path.
                if (((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).retryImage == 1) {
                    ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).progressView = new MediaListAdapter(4, ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth), ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).backButton);
                    ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).recyclerView.setLayoutManager(((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).dnsButton);
                    ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).recyclerView.setAdapter(((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).progressView);
                } else {
                    // A dnsLayout value of 1 skips the append, leaving the adapter unchanged for
                    // that page.
                    if (((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).dnsLayout != 1) {
                        ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).progressView.addItems(((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).newItems);
                    }
                    // Once dnsLayout reaches retryText, loading is set to true; for example, with
                    // retryText 5, the page where dnsLayout is 5 or more sets it. hasMore is
                    // cleared on every page after the first.
                    if (((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).dnsLayout >= ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).retryText) {
                        ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).loading = true;
                    }
                    ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).hasMore = false;
                }
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).retryImage++;
                return;
            case 20:
                Exception e20 = (Exception) payload;
                // Same as kind 18, but it accepts any Exception.
                System.out.println(e20.getMessage());
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).showTitle.setVisibility(View.GONE);
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).detailUrl.setVisibility(View.GONE);
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).errorLayout.setVisibility(View.VISIBLE);
                ((List_Activity_CM) ((ServerTaskHandler) this.target).fourth).reloadButton.setOnClickListener(new ClickDispatcher(((ServerTaskHandler) this.target).fourth, 17));
                return;


            case 21:
                IOException e21 = (IOException) payload;
                // Hides the progress view and shows a long toast with a fixed retry message on the
                // search activity.
                System.out.println(e21.getMessage());
                ((SearchActivity_CM) ((ScrapeTask) this.target).owner).progressView.setVisibility(View.GONE);
                Toast.makeText(((SearchActivity_CM) ((ScrapeTask) this.target).owner), "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;

            case 22:
                // An empty element list hides the progress view and backButton. It shows the
                // R.string.fav message only when results is empty, so results from earlier pages
                // stay on screen.
                if (((HtmlElements) payload).size() == 0) {
                    System.out.println("SizeResponse : " + ((HtmlElements) payload).size());
                    ((SearchActivity_CM) ((ScrapeTask) this.target).owner).progressView.setVisibility(View.GONE);
                    ((SearchActivity_CM) ((ScrapeTask) this.target).owner).backButton.setVisibility(View.GONE);

                    if (((SearchActivity_CM) ((ScrapeTask) this.target).owner).results.isEmpty()) {
                        ((SearchActivity_CM) ((ScrapeTask) this.target).owner).messageView.setText(((SearchActivity_CM) ((ScrapeTask) this.target).owner).getResources().getString(R.string.fav));
                        ((SearchActivity_CM) ((ScrapeTask) this.target).owner).messageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ((SearchActivity_CM) ((ScrapeTask) this.target).owner).progressView.setVisibility(View.GONE);
                ((SearchActivity_CM) ((ScrapeTask) this.target).owner).backButton.setVisibility(View.GONE);
                // Here the payload only decides emptiness, and the elements themselves are not
                // read, so results must already be filled. A fresh adapter over results then
                // replaces any previous adapter, together with the grid layout manager.
                if (!((SearchActivity_CM) ((ScrapeTask) this.target).owner).results.isEmpty()) {
                    ((SearchActivity_CM) ((ScrapeTask) this.target).owner).searchAdapter = new MediaListAdapter(4, ((SearchActivity_CM) ((ScrapeTask) this.target).owner), ((SearchActivity_CM) ((ScrapeTask) this.target).owner).results);
                    ((SearchActivity_CM) ((ScrapeTask) this.target).owner).progressView.setVisibility(View.GONE);
                    ((SearchActivity_CM) ((ScrapeTask) this.target).owner).messageView.setVisibility(View.GONE);
                    ((SearchActivity_CM) ((ScrapeTask) this.target).owner).recyclerView.setLayoutManager(((SearchActivity_CM) ((ScrapeTask) this.target).owner).gridLayoutManager);
                    ((SearchActivity_CM) ((ScrapeTask) this.target).owner).recyclerView.setAdapter(((SearchActivity_CM) ((ScrapeTask) this.target).owner).searchAdapter);
                    return;
                }
                ((SearchActivity_CM) ((ScrapeTask) this.target).owner).messageView.setText(((SearchActivity_CM) ((ScrapeTask) this.target).owner).getResources().getString(R.string.fav));
                ((SearchActivity_CM) ((ScrapeTask) this.target).owner).messageView.setVisibility(View.VISIBLE);
                ((SearchActivity_CM) ((ScrapeTask) this.target).owner).progressView.setVisibility(View.GONE);
                // Reached when the page was non-empty but results is still empty; it shows the
                // R.string.fav message and hides the progress view.
                return;
            case 23:
                Server_Activity_CM serverActivityCM = (Server_Activity_CM) this.target;
                String str42 = (String) payload;
                // Counterpart of kind 3 for the CM server activity: one MediaEntry with the
                // payload as both its first and last argument, then the static UI refresh.
                serverActivityCM.items.add(new MediaEntry(str42, "سيرفر : TS", serverActivityCM.host, serverActivityCM.title, str42));
                Server_Activity_CM.runOnUiTask(serverActivityCM);
                return;
            case 24:
                // Logs the payload string at error level under a fixed tag, and nothing else
                // changes.
                Log.e("Error processVoesx", (String) payload);
                return;
            case 25:
                Server_Activity_CM server_activity_cM = (Server_Activity_CM) ((ServerTaskHandler) this.target).fourth;
                String extractFileCode = (String) payload;
                int tabId = Server_Activity_CM.INITIAL_VALUE;
                server_activity_cM.getClass();
                // The payload string is passed both to the VideoLinkCallbackA constructor, with
                // mode 11, and to evaluate, on a ConstraintEvaluator built for the activity with
                // 28.
                new ConstraintEvaluator(server_activity_cM, 28, new VideoLinkCallbackA(server_activity_cM, extractFileCode, 11)).evaluate(extractFileCode);
                return;
            case 26:
                IOException e26 = (IOException) payload;
                // Kinds 26 and 28 have the same effect: the message is printed and the
                // ListPageCallback fragment's loading animation is hidden.
                System.out.println(e26.getMessage());
                ((ListPageCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                return;
            case 27:
                IOException e27 = (IOException) payload;
                // MovieCallback variant: the message is printed and its fragment's loading
                // animation is hidden, with no retry layout.
                System.out.println(e27.getMessage());
                ((MovieCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                return;
            case 28:
                IOException e28 = (IOException) payload;
                System.out.println(e28.getMessage());
                ((ListPageCallback) this.target).fragment.loadingAnimation.setVisibility(View.GONE);
                return;

            // This branch mirrors kind 7 for app.callback3.HomeFragment, with its own marker string and
            // its own apply and fetch calls.
            default:
                // Every unmatched kind lands here, so its payload must be a String and its target
                // an app.callback3.HomeFragment.
                if (((String) payload).contains("coolcima2")) {
                    ((app.callback3.HomeFragment) this.target).errorContainer.setVisibility(View.VISIBLE);
                    ((app.callback3.HomeFragment) this.target).noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    ((app.callback3.HomeFragment) this.target).loadingAnimation.setVisibility(View.GONE);
                    ((app.callback3.HomeFragment) this.target).errorImage.setImageResource(R.drawable.error_image);
                    ((app.callback3.HomeFragment) this.target).retryButton.setVisibility(View.GONE);
                    return;
                } else {
                    app.callback3.HomeFragment homeFragment2 = (app.callback3.HomeFragment) this.target;
                    int i3 = app.callback3.HomeFragment.DEFAULT_POSITION;
                    // PageData cached on the application is applied when present. When it is null,
                    // a fetch is started that reports to a ResultHandler in mode 1.
                    PageData pageData2 = ((MyApplication) homeFragment2.getActivity().getApplication()).interstitialListener;
                    if (pageData2 != null) {
                        homeFragment2.applyPageData(pageData2);
                        return;
                    } else {
                        new SourceFetcher(null).connectWhenReady(new ResultHandler(homeFragment2, 1));

                        return;
                    }
                }


        }
    }

}
