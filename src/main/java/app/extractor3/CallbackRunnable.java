/*
 * Runs one deferred step, chosen by an integer action code, against a target object given at
 * construction: most codes hide progress or empty-state views and bind an ItemAdapter over a list
 * its owner already filled, while codes 3, 7, 13, 14, 18 and 21 start asynchronous HTTP requests
 * whose results go to callback objects. Each case casts the target straight to the type it
 * expects, so a code paired with the wrong kind of object throws ClassCastException. Codes 8 and
 * 22 read shared settings from the application object, store them on an activity, and post code 7
 * or 21 for that activity through runOnUiThread. The request codes pass each callback its own
 * one-element int array, the client and the request, plus a trailing int.
 */
package app.extractor3;

import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.List_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.SearchActivity_YO;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;
import com.lanrivex.see.Server_ZO.Activity.Episeod_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;

import app.adapter.HomePagerAdapter;
import app.browse2.ActionRunnable;
import dc.ServerVideoCallback;
import app.content.CategoryClickListener;
import app.content.ContentCallback;
import app.content.DispatchTask;
import app.content.HomeFragment;
import app.content.ResponseCallback;
import app.content.SearchDialogFragment;
import app.core.PageData;
import app.ui.handlers.NetworkResponseCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import net.jalvovia.SourceFetcher;
import app.adapters.ItemAdapter;
import ui.adapters.MoviesScreen;
import app.runnables.TaggedCallback;
import app.scrape.ResponseRouter;
import app.search2.SearchDialog;
import app.server.InfoClickListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Holds a target and an action code and runs the matching branch of one switch; codes 0 to 28 have
 * their own cases, and every other value falls to the default branch.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the switch branch; it also fixes which type target must have, for example 9 needs a
     * ResponseRouter whose owner is a List_Activity_YO.
     */
    public final int action;
    /**
     * Object the selected branch casts and works on; depending on the code it is an activity, a
     * fragment or a network callback that holds its owner.
     */
    public final Object target;

    /**
     * Arguments come in the order (target, code), so new CallbackRunnable(activity, 7) runs case 7
     * on that activity.
     */
    public CallbackRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        // Each action code runs one UI update or follow-up request for its target.
        switch (i) {
            case 0:
                ((VideoLinkCallback) obj).activity.progressView.setVisibility(8);
                return;
            case 1:
                ((VideoLinkResolver) obj).activity.progressView.setVisibility(8);
                return;
            case 2:
                // Binds the third home row of the search2 fragment to movieItems, which must
                // already be filled when this runs.
                app.search2.HtmlCallback htmlCallback = (app.search2.HtmlCallback) obj;
                app.search2.HomeFragment homeFragment = htmlCallback.fragment;
                // Each row action follows the same order: store the adapter on the fragment,
                // attach it, set a layout manager, call notifyDataSetChanged() on the adapter, then
                // fix the size. Later row actions repeat this pattern with other rows and lists.
                homeFragment.seriesAdapter = new ItemAdapter(6, homeFragment.getContext(), homeFragment.movieItems);
                app.search2.HomeFragment homeFragment2 = htmlCallback.fragment;
                RecyclerView recyclerView = homeFragment2.homeRowThree;
                recyclerView.setAdapter(homeFragment2.seriesAdapter);
                RecyclerView recyclerView2 = htmlCallback.fragment.homeRowThree;
                htmlCallback.fragment.getContext();
                // Horizontal, not reversed: items appear in list order along one scrolling row,
                // and the manager takes its context from the RecyclerView.
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), LinearLayoutManager.HORIZONTAL, false));
                htmlCallback.fragment.seriesAdapter.notifyDataSetChanged();
                // Tells RecyclerView that changes to the adapter's contents do not change the
                // view's own size, so data updates skip a relayout of the RecyclerView itself.
                htmlCallback.fragment.homeRowThree.setHasFixedSize(true);
                return;
            case 3:
                // Starts three separate requests for the fragment, each with its own client and
                // counter, then sets two label texts and the click listeners; the requests run
                // asynchronously and may finish in any order.
                app.search2.HomeFragment homeFragment3 = (app.search2.HomeFragment) obj;
                int initialState = app.search2.HomeFragment.initialState;
                HttpClient httpClient0 = new HttpClient();
                // A one-element array so the callback can change the count in place; every request
                // gets a fresh array starting at 0, so no counter is shared between requests.
                int[] retryCount = {0};
                HttpClient2 httpClient22 = new HttpClient2(httpClient0);
                int mode = com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(3);
                StringBuilder sb = new StringBuilder();
                String domain = homeFragment3.domain;
                sb.append(domain);
                // Picks the host suffix from mode: 0 gives hostFour, 1 gives hostTwo, 2 gives
                // hostThree, and any other value also gives hostFour; with mode 1 the first test
                // passes and the second fails, so hostTwo is appended.
                sb.append(mode != 0 ? mode != 1 ? mode != 2 ? homeFragment3.hostFour : homeFragment3.hostThree : homeFragment3.hostTwo : homeFragment3.hostFour);
                HttpRequest requestBuilder = RequestTextViewUtils.newRequest(sb.toString());
                androidx.appcompat.widget.BaseRequest httpRequest1 = new androidx.appcompat.widget.BaseRequest(requestBuilder);
                // The two HomeItemsCallback requests differ in their trailing int (0 here, 1
                // below), so the same callback class receives a distinct code for each request.
                httpClient22.newCall(httpRequest1).enqueue(new app.search2.HomeItemsCallback(homeFragment3, retryCount, httpClient22, httpRequest1, 0));
                int[] retryCount2 = {0};
                HttpClient2 httpClient23 = new HttpClient2(new HttpClient());
                HttpRequest requestBuilder2 = RequestTextViewUtils.newRequest(homeFragment3.domain + homeFragment3.hostTwo);
                androidx.appcompat.widget.BaseRequest httpRequest = new androidx.appcompat.widget.BaseRequest(requestBuilder2);
                httpClient23.newCall(httpRequest).enqueue(new app.search2.HomeItemsCallback(homeFragment3, retryCount2, httpClient23, httpRequest, 1));
                int[] retryCount3 = {0};
                HttpClient2 httpClient24 = new HttpClient2(new HttpClient());
                HttpRequest requestBuilder3 = RequestTextViewUtils.newRequest(domain + homeFragment3.hostThree);
                androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(requestBuilder3);
                // The third request goes to domain plus hostThree and is handled by HtmlCallback,
                // whose result later drives the row binding of case 2.
                httpClient24.newCall(httpRequest2).enqueue(new app.search2.HtmlCallback(homeFragment3, retryCount3, httpClient24, httpRequest2, 0));
                homeFragment3.seriesLabel.setText("مدبلج");
                homeFragment3.tabLabelFour.setText("احدث الأعمال المدبلجة");
                // Each listener gets this runnable plus an index, 0 to 3, one for each of the
                // three labels and the search button.
                homeFragment3.movieLabel.setOnClickListener(new app.search2.CategoryClickListener(this, 0));
                homeFragment3.allLabel.setOnClickListener(new app.search2.CategoryClickListener(this, 1));
                homeFragment3.seriesLabel.setOnClickListener(new app.search2.CategoryClickListener(this, 2));
                homeFragment3.searchButton.setOnClickListener(new app.search2.CategoryClickListener(this, 3));
                return;
            case 4:
                // Same row binding as case 2, but for homeRowTwo over seriesItems, reached through
                // a HomeItemsCallback.
                app.search2.HomeFragment homeFragment4 = ((app.search2.HomeItemsCallback) obj).fragment;
                homeFragment4.previewAdapter = new ItemAdapter(6, homeFragment4.getContext(), homeFragment4.seriesItems);
                app.search2.HomeFragment homeFragment5 = ((app.search2.HomeItemsCallback) obj).fragment;
                RecyclerView recyclerView3 = homeFragment5.homeRowTwo;
                recyclerView3.setAdapter(homeFragment5.previewAdapter);
                RecyclerView recyclerView4 = ((app.search2.HomeItemsCallback) obj).fragment.homeRowTwo;
                ((app.search2.HomeItemsCallback) obj).fragment.getContext();
                recyclerView4.setLayoutManager(new LinearLayoutManager(recyclerView4.getContext(), LinearLayoutManager.HORIZONTAL, false));
                ((app.search2.HomeItemsCallback) obj).fragment.previewAdapter.notifyDataSetChanged();
                ((app.search2.HomeItemsCallback) obj).fragment.homeRowTwo.setHasFixedSize(true);
                return;
            case 5:
                // Delegates the whole step to the static SearchDialog.fetchPage on the target
                // dialog.
                SearchDialog.fetchPage((SearchDialog) obj);
                return;
            case 6:
                ResponseRouter responseRouter = (ResponseRouter) obj;
                SearchDialog searchDialog = (SearchDialog) responseRouter.owner;
                // Sets loading to true once the response arrives, then hides the progress bar; the
                // second hide repeats the first on the same view.
                searchDialog.loading = true;
                searchDialog.progressBar.setVisibility(8);
                ((SearchDialog) responseRouter.owner).progressBar.setVisibility(8);
                // The error text is filled from a string resource and shown only when cache is
                // empty; with a non-empty cache errorText keeps its previous state.
                if (((SearchDialog) responseRouter.owner).cache.isEmpty()) {
                    SearchDialog searchDialog2 = (SearchDialog) responseRouter.owner;
                    searchDialog2.errorText.setText(searchDialog2.getResources().getString(R.string.fav));
                    ((SearchDialog) responseRouter.owner).errorText.setVisibility(0);
                    return;
                }
                return;
            case 7:
                Info_Activity_YO info_Activity_YO = (Info_Activity_YO) obj;
                int defaultIndex = Info_Activity_YO.DEFAULT_INDEX;
                // The request URL joins networkToken, basePath and the detailUrl intent extra, so
                // case 8 must have set the first two before this runs.
                String stringExtra = info_Activity_YO.getIntent().getStringExtra("detailUrl");
                String requestUrl = RequestTextViewUtils.concat(new StringBuilder().append(info_Activity_YO.networkToken), info_Activity_YO.basePath, stringExtra);
                HttpClient2 httpClient25 = new HttpClient2();
                HttpRequest requestBuilder4 = RequestTextViewUtils.newRequest(requestUrl);
                // Referer and Origin both carry the activity's referer field.
                requestBuilder4.addHeader("Referer", info_Activity_YO.referer);
                androidx.appcompat.widget.BaseRequest httpRequest3 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(requestBuilder4, "Origin", info_Activity_YO.referer, requestBuilder4);
                // The response goes to NetworkResponseCallback with code 0 and a fresh counter
                // array.
                httpClient25.newCall(httpRequest3).enqueue(new NetworkResponseCallback(info_Activity_YO, new int[]{0}, httpClient25, httpRequest3, 0));
                return;
            case 8:
                // The activity is reached through the ActionRunnable's target field, not held
                // directly.
                Info_Activity_YO info_Activity_YO2 = (Info_Activity_YO) ((ActionRunnable) obj).target;
                int defaultIndex2 = Info_Activity_YO.DEFAULT_INDEX;
                // Reads shared settings from the application; when they are null this case does
                // nothing at all, so the request of case 7 is never started.
                PageData pageData = ((MyApplication) info_Activity_YO2.getApplication()).interstitialListener;
                if (pageData != null) {
                    String token = pageData.weyak;
                    // The four fields must be assigned before case 7 is posted, because case 7
                    // builds its URL and headers from them.
                    info_Activity_YO2.networkToken = token;
                    info_Activity_YO2.basePath = pageData.infoepspathYo;
                    info_Activity_YO2.referer = pageData.refererWeyak;
                    info_Activity_YO2.origin = pageData.refererWeyak;
                    Log.d("weyak_domin", token);
                    // Posting through runOnUiThread runs the request setup on the activity's UI
                    // thread, whatever thread runs this case.
                    info_Activity_YO2.runOnUiThread(new CallbackRunnable(info_Activity_YO2, 7));
                    return;
                }
                return;
            case 9:
                ResponseRouter responseRouter2 = (ResponseRouter) obj;
                // Reverses items in place before binding, so [a, b, c] is shown as [c, b, a];
                // running this step twice on the same list brings back the original order.
                Collections.reverse(((List_Activity_YO) responseRouter2.owner).items);
                ((List_Activity_YO) responseRouter2.owner).loadingView.setVisibility(8);
                ((List_Activity_YO) responseRouter2.owner).emptyView.setVisibility(8);
                List_Activity_YO list_Activity_YO = (List_Activity_YO) responseRouter2.owner;
                // A new adapter replaces any earlier one on every run; the first argument (7 here,
                // 6, 8 or 10 elsewhere) differs from screen to screen.
                list_Activity_YO.adapter = new ItemAdapter(7, list_Activity_YO, list_Activity_YO.items);
                List_Activity_YO list_Activity_YO2 = (List_Activity_YO) responseRouter2.owner;
                // Reuses the activity's single layoutManager; a LayoutManager already attached to
                // a different RecyclerView makes setLayoutManager throw IllegalArgumentException.
                list_Activity_YO2.recyclerView.setLayoutManager(list_Activity_YO2.layoutManager);
                List_Activity_YO list_Activity_YO3 = (List_Activity_YO) responseRouter2.owner;
                list_Activity_YO3.recyclerView.setAdapter(list_Activity_YO3.adapter);
                return;
            case 10:
                // Same steps as case 9, but the owner comes from a NetworkResponseCallback instead
                // of a ResponseRouter.
                NetworkResponseCallback networkResponseCallback = (NetworkResponseCallback) obj;
                Collections.reverse(((List_Activity_YO) networkResponseCallback.owner).items);
                ((List_Activity_YO) networkResponseCallback.owner).loadingView.setVisibility(8);
                ((List_Activity_YO) networkResponseCallback.owner).emptyView.setVisibility(8);
                Object listOwner = networkResponseCallback.owner;
                List_Activity_YO list_Activity_YO4 = (List_Activity_YO) listOwner;
                list_Activity_YO4.adapter = new ItemAdapter(7, list_Activity_YO4, list_Activity_YO4.items);
                List_Activity_YO list_Activity_YO5 = (List_Activity_YO) listOwner;
                list_Activity_YO5.recyclerView.setLayoutManager(list_Activity_YO5.layoutManager);
                List_Activity_YO list_Activity_YO6 = (List_Activity_YO) listOwner;
                list_Activity_YO6.recyclerView.setAdapter(list_Activity_YO6.adapter);
                return;
            case 11:
                ResponseRouter responseRouter3 = (ResponseRouter) obj;
                ((SearchActivity_YO) responseRouter3.owner).progressView.setVisibility(8);
                ((SearchActivity_YO) responseRouter3.owner).backButton.setVisibility(8);
                // The progress view and back button are hidden in every case; results are bound
                // only for a non-empty list, otherwise an error text from resources is shown.
                if (!((SearchActivity_YO) responseRouter3.owner).items.isEmpty()) {
                    SearchActivity_YO searchActivity_YO = (SearchActivity_YO) responseRouter3.owner;
                    searchActivity_YO.adapter = new ItemAdapter(7, searchActivity_YO, searchActivity_YO.items);
                    ((SearchActivity_YO) responseRouter3.owner).progressView.setVisibility(8);
                    ((SearchActivity_YO) responseRouter3.owner).emptyText.setVisibility(8);
                    SearchActivity_YO searchActivity_YO2 = (SearchActivity_YO) responseRouter3.owner;
                    searchActivity_YO2.recyclerView.setLayoutManager(searchActivity_YO2.layoutManager);
                    SearchActivity_YO searchActivity_YO3 = (SearchActivity_YO) responseRouter3.owner;
                    searchActivity_YO3.recyclerView.setAdapter(searchActivity_YO3.adapter);
                    return;
                }
                SearchActivity_YO searchActivity_YO4 = (SearchActivity_YO) responseRouter3.owner;
                searchActivity_YO4.emptyText.setText(searchActivity_YO4.getResources().getString(R.string.fav));
                ((SearchActivity_YO) responseRouter3.owner).emptyText.setVisibility(0);
                ((SearchActivity_YO) responseRouter3.owner).progressView.setVisibility(8);
                return;
            case 12:
                ServerVideoCallback responseHandler = (ServerVideoCallback) obj;
                // With no items the episodeNumber view is shown as the empty indicator and the
                // progress view is hidden; with items only episodeNumber is hidden.
                if (((Server_Activity_YO) responseHandler.primary).items.isEmpty()) {
                    ((Server_Activity_YO) responseHandler.primary).progressView.setVisibility(8);
                    ((Server_Activity_YO) responseHandler.primary).episodeNumber.setVisibility(0);
                    return;
                } else {
                    ((Server_Activity_YO) responseHandler.primary).episodeNumber.setVisibility(8);
                    return;
                }
            case 13:
                HomeFragment homeFragment6 = (HomeFragment) obj;
                int defaultMode = HomeFragment.DEFAULT_MODE;
                // Each of the three requests gets its own client with 30-second connect and read
                // timeouts and with followRedirects and retryOnFailure set to false.
                HttpClient httpClient02 = new HttpClient();
                httpClient02.setConnectTimeout(30L, TimeUnit.SECONDS);
                httpClient02.setReadTimeout(30L, TimeUnit.SECONDS);
                httpClient02.followRedirects = false;
                httpClient02.retryOnFailure = false;
                int[] retryCount4 = {0};
                HttpClient2 httpClient26 = new HttpClient2(httpClient02);
                // The suffix mapping is: 0 gives apiKey, 1 gives userToken, any other value gives
                // apiKey.
                int mode2 = com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(2);
                StringBuilder sb2 = new StringBuilder();
                String category = homeFragment6.currentCategory;
                sb2.append(category);
                sb2.append(mode2 != 0 ? mode2 != 1 ? homeFragment6.apiKey : homeFragment6.userToken : homeFragment6.apiKey);
                HttpRequest requestBuilder5 = RequestTextViewUtils.newRequest(sb2.toString());
                // Referer and Origin both carry pendingTitle for every request of this case and of
                // case 14.
                requestBuilder5.addHeader("Referer", homeFragment6.pendingTitle);
                androidx.appcompat.widget.BaseRequest httpRequest4 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(requestBuilder5, "Origin", homeFragment6.pendingTitle, requestBuilder5);
                httpClient26.newCall(httpRequest4).enqueue(new ResponseCallback(homeFragment6, retryCount4, httpClient26, httpRequest4, 0));
                HttpClient httpClient03 = new HttpClient();
                httpClient03.setConnectTimeout(30L, TimeUnit.SECONDS);
                httpClient03.setReadTimeout(30L, TimeUnit.SECONDS);
                httpClient03.followRedirects = false;
                httpClient03.retryOnFailure = false;
                int[] retryCount5 = {0};
                HttpClient2 httpClient27 = new HttpClient2(httpClient03);
                String userToken = homeFragment6.userToken;
                HttpRequest requestBuilder6 = RequestTextViewUtils.newRequest(category + userToken);
                requestBuilder6.addHeader("Referer", homeFragment6.pendingTitle);
                androidx.appcompat.widget.BaseRequest httpRequest5 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(requestBuilder6, "Origin", homeFragment6.pendingTitle, requestBuilder6);
                // Both ResponseCallback requests use the same class; the trailing int (0 above, 1
                // here) separates them.
                httpClient27.newCall(httpRequest5).enqueue(new ResponseCallback(homeFragment6, retryCount5, httpClient27, httpRequest5, 1));
                HttpClient httpClient04 = new HttpClient();
                httpClient04.setConnectTimeout(30L, TimeUnit.SECONDS);
                httpClient04.setReadTimeout(30L, TimeUnit.SECONDS);
                httpClient04.followRedirects = false;
                httpClient04.retryOnFailure = false;
                int[] retryCount6 = {0};
                HttpClient2 httpClient28 = new HttpClient2(httpClient04);
                HttpRequest requestBuilder7 = RequestTextViewUtils.newRequest(homeFragment6.currentCategory + homeFragment6.deviceId);
                requestBuilder7.addHeader("Referer", homeFragment6.pendingTitle);
                androidx.appcompat.widget.BaseRequest httpRequest6 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(requestBuilder7, "Origin", homeFragment6.pendingTitle, requestBuilder7);
                // This ContentCallback request uses code 1, while case 14 later starts a
                // ContentCallback request with code 0.
                httpClient28.newCall(httpRequest6).enqueue(new ContentCallback(homeFragment6, retryCount6, httpClient28, httpRequest6, 1));
                // After the requests are queued, the text of one tab is set and four listeners are
                // attached with indices 0 to 3.
                homeFragment6.allTab.setText("الكرتون");
                homeFragment6.seriesTab.setOnClickListener(new CategoryClickListener(this, 0));
                homeFragment6.movieTab.setOnClickListener(new CategoryClickListener(this, 1));
                homeFragment6.allTab.setOnClickListener(new CategoryClickListener(this, 2));
                homeFragment6.searchButton.setOnClickListener(new CategoryClickListener(this, 3));
                return;
            case 14:
                ResponseCallback responseCallback = (ResponseCallback) obj;
                // Runs only while the fragment is attached to an activity; once detached, the
                // pager is not built and the follow-up request is not sent.
                if (responseCallback.owner.getActivity() != null) {
                    HomeFragment homeFragment7 = responseCallback.owner;
                    // Binds the preview pager to featuredItems, then starts one more request for
                    // category plus apiKey, so that request begins only after the pager is set up.
                    HomePagerAdapter homePagerAdapter = new HomePagerAdapter(18, homeFragment7.getContext(), homeFragment7.featuredItems);
                    homeFragment7.previewPager.setAdapter(homePagerAdapter);
                    homePagerAdapter.notifyDataSetChanged();
                    HttpClient httpClient05 = new HttpClient();
                    httpClient05.setConnectTimeout(30L, TimeUnit.SECONDS);
                    httpClient05.setReadTimeout(30L, TimeUnit.SECONDS);
                    httpClient05.followRedirects = false;
                    httpClient05.retryOnFailure = false;
                    int[] retryCount7 = {0};
                    HttpClient2 httpClient29 = new HttpClient2(httpClient05);
                    HttpRequest requestBuilder8 = RequestTextViewUtils.newRequest(homeFragment7.currentCategory + homeFragment7.apiKey);
                    requestBuilder8.addHeader("Referer", homeFragment7.pendingTitle);
                    androidx.appcompat.widget.BaseRequest httpRequest7 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(requestBuilder8, "Origin", homeFragment7.pendingTitle, requestBuilder8);
                    httpClient29.newCall(httpRequest7).enqueue(new ContentCallback(homeFragment7, retryCount7, httpClient29, httpRequest7, 0));
                    return;
                }
                return;
            case 15:
                ContentCallback contentCallback = (ContentCallback) obj;
                HomeFragment homeFragment9 = contentCallback.fragment;
                // Binds firstRow to seriesItems and then sets the visibility of the whole home
                // screen from whether that list is empty.
                homeFragment9.firstRowCallback = new ItemAdapter(8, homeFragment9.getContext(), homeFragment9.seriesItems);
                HomeFragment homeFragment10 = contentCallback.fragment;
                RecyclerView recyclerView5 = homeFragment10.firstRow;
                recyclerView5.setAdapter(homeFragment10.firstRowCallback);
                contentCallback.fragment.getContext();
                recyclerView5.setLayoutManager(new LinearLayoutManager(recyclerView5.getContext(), LinearLayoutManager.HORIZONTAL, false));
                contentCallback.fragment.firstRowCallback.notifyDataSetChanged();
                contentCallback.fragment.firstRow.setHasFixedSize(true);
                // With items, the pager, rows one to three, the tab labels and indicators and the
                // app bar are shown and offlineContainer is hidden; rows four to seven are hidden
                // in both branches.
                if (!contentCallback.fragment.seriesItems.isEmpty()) {
                    contentCallback.fragment.previewPager.setVisibility(0);
                    contentCallback.fragment.firstRow.setVisibility(0);
                    contentCallback.fragment.secondRow.setVisibility(0);
                    contentCallback.fragment.thirdRow.setVisibility(0);
                    contentCallback.fragment.fourthRow.setVisibility(8);
                    contentCallback.fragment.fifthRow.setVisibility(8);
                    contentCallback.fragment.sixthRow.setVisibility(8);
                    contentCallback.fragment.seventhRow.setVisibility(8);
                    contentCallback.fragment.tabLabel2.setVisibility(0);
                    contentCallback.fragment.tabIndicator2.setVisibility(0);
                    contentCallback.fragment.tabLabel3.setVisibility(0);
                    contentCallback.fragment.tabIndicator3.setVisibility(0);
                    contentCallback.fragment.tabIndicator4.setVisibility(0);
                    contentCallback.fragment.tabLabel4.setVisibility(0);
                    contentCallback.fragment.appBar.setVisibility(0);
                    contentCallback.fragment.offlineContainer.setVisibility(8);
                } else {
                    contentCallback.fragment.previewPager.setVisibility(8);
                    contentCallback.fragment.firstRow.setVisibility(8);
                    contentCallback.fragment.secondRow.setVisibility(8);
                    contentCallback.fragment.thirdRow.setVisibility(8);
                    contentCallback.fragment.fourthRow.setVisibility(8);
                    contentCallback.fragment.fifthRow.setVisibility(8);
                    contentCallback.fragment.sixthRow.setVisibility(8);
                    contentCallback.fragment.seventhRow.setVisibility(8);
                    contentCallback.fragment.tabLabel2.setVisibility(8);
                    contentCallback.fragment.tabIndicator2.setVisibility(8);
                    contentCallback.fragment.tabLabel3.setVisibility(8);
                    contentCallback.fragment.tabIndicator3.setVisibility(8);
                    contentCallback.fragment.tabIndicator4.setVisibility(8);
                    contentCallback.fragment.tabLabel4.setVisibility(8);
                    contentCallback.fragment.appBar.setVisibility(8);
                }
                // The loading animation is hidden whether or not any items arrived.
                contentCallback.fragment.loadingAnimation.setVisibility(8);
                return;
            case 16:
                ResponseCallback responseCallback2 = (ResponseCallback) obj;
                HomeFragment homeFragment11 = responseCallback2.owner;
                // Binds secondRow to movieItems in the same order as the other row steps.
                homeFragment11.secondRowCallback = new ItemAdapter(8, homeFragment11.getContext(), homeFragment11.movieItems);
                HomeFragment homeFragment12 = responseCallback2.owner;
                RecyclerView recyclerView6 = homeFragment12.secondRow;
                recyclerView6.setAdapter(homeFragment12.secondRowCallback);
                RecyclerView recyclerView7 = responseCallback2.owner.secondRow;
                responseCallback2.owner.getContext();
                recyclerView7.setLayoutManager(new LinearLayoutManager(recyclerView7.getContext(), LinearLayoutManager.HORIZONTAL, false));
                responseCallback2.owner.secondRowCallback.notifyDataSetChanged();
                responseCallback2.owner.secondRow.setHasFixedSize(true);
                return;
            case 17:
                ContentCallback contentCallback2 = (ContentCallback) obj;
                HomeFragment homeFragment13 = contentCallback2.fragment;
                // Binds thirdRow to cartoonItems in the same order as the other row steps.
                homeFragment13.thirdRowCallback = new ItemAdapter(8, homeFragment13.getContext(), homeFragment13.cartoonItems);
                HomeFragment homeFragment14 = contentCallback2.fragment;
                RecyclerView recyclerView8 = homeFragment14.thirdRow;
                recyclerView8.setAdapter(homeFragment14.thirdRowCallback);
                RecyclerView recyclerView9 = contentCallback2.fragment.thirdRow;
                contentCallback2.fragment.getContext();
                recyclerView9.setLayoutManager(new LinearLayoutManager(recyclerView9.getContext(), LinearLayoutManager.HORIZONTAL, false));
                contentCallback2.fragment.thirdRowCallback.notifyDataSetChanged();
                contentCallback2.fragment.thirdRow.setHasFixedSize(true);
                return;
            case 18:
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) obj;
                int defaultSpan = SearchDialogFragment.DEFAULT_SPAN;
                // This client gets only the two 30-second timeouts; unlike case 13 it does not
                // change followRedirects or retryOnFailure.
                HttpClient httpClient06 = new HttpClient();
                httpClient06.setConnectTimeout(30L, TimeUnit.SECONDS);
                httpClient06.setReadTimeout(30L, TimeUnit.SECONDS);
                int[] retryCount8 = {0};
                HttpClient2 httpClient210 = new HttpClient2(httpClient06);
                // Uri.encode percent-encodes the search text, so "a b" becomes "a%20b", before it
                // is appended to serverName plus serverUrl.
                HttpRequest requestBuilder9 = RequestTextViewUtils.newRequest(searchDialogFragment.serverName + searchDialogFragment.serverUrl + android.net.Uri.encode(searchDialogFragment.searchName));
                androidx.appcompat.widget.BaseRequest httpRequest8 = new androidx.appcompat.widget.BaseRequest(requestBuilder9);
                // Results go to NetworkResponseCallback with code 2.
                httpClient210.newCall(httpRequest8).enqueue(new NetworkResponseCallback(searchDialogFragment, retryCount8, httpClient210, httpRequest8, 2));
                return;
            case 19:
                NetworkResponseCallback networkResponseCallback2 = (NetworkResponseCallback) obj;
                ((SearchDialogFragment) networkResponseCallback2.owner).loadingBar.setVisibility(8);
                ((SearchDialogFragment) networkResponseCallback2.owner).loadingAnimation.setVisibility(8);
                // Both loading views are hidden first; a non-empty result list gets a new adapter
                // built with the fragment's activity as context and the grid layout, and an empty
                // one shows the resource error text.
                if (!((SearchDialogFragment) networkResponseCallback2.owner).resultItems.isEmpty()) {
                    Object dialogOwner = networkResponseCallback2.owner;
                    SearchDialogFragment searchDialogFragment2 = (SearchDialogFragment) dialogOwner;
                    searchDialogFragment2.resultsAdapterCallback = new ItemAdapter(7, searchDialogFragment2.getActivity(), ((SearchDialogFragment) dialogOwner).resultItems);
                    SearchDialogFragment searchDialogFragment3 = (SearchDialogFragment) networkResponseCallback2.owner;
                    searchDialogFragment3.resultsList.setLayoutManager(searchDialogFragment3.gridLayout);
                    SearchDialogFragment searchDialogFragment4 = (SearchDialogFragment) networkResponseCallback2.owner;
                    searchDialogFragment4.resultsList.setAdapter(searchDialogFragment4.resultsAdapterCallback);
                    ((SearchDialogFragment) networkResponseCallback2.owner).loadingAnimation.setVisibility(8);
                    ((SearchDialogFragment) networkResponseCallback2.owner).errorText.setVisibility(8);
                    return;
                }
                SearchDialogFragment searchDialogFragment5 = (SearchDialogFragment) networkResponseCallback2.owner;
                searchDialogFragment5.errorText.setText(searchDialogFragment5.getResources().getString(R.string.fav));
                ((SearchDialogFragment) networkResponseCallback2.owner).errorText.setVisibility(0);
                ((SearchDialogFragment) networkResponseCallback2.owner).loadingAnimation.setVisibility(8);
                return;
            case 20:
                // Shows the empty view when items is empty and hides it otherwise; the loading
                // view and back button are hidden in both cases.
                Episeod_Activity_ZO episeod_Activity_ZO = (Episeod_Activity_ZO) obj;
                if (episeod_Activity_ZO.items.isEmpty()) {
                    episeod_Activity_ZO.emptyView.setVisibility(0);
                } else {
                    episeod_Activity_ZO.emptyView.setVisibility(8);
                }
                episeod_Activity_ZO.loadingView.setVisibility(8);
                // The adapter is created and attached only on the first call. Later calls just
                // invoke notifyDataSetChanged() on the existing adapter, so the layout manager and
                // fixed size are set once.
                RecyclerView.Adapter<?> currentAdapter = episeod_Activity_ZO.adapter;
                if (currentAdapter == null) {
                    episeod_Activity_ZO.adapter = new MoviesScreen(episeod_Activity_ZO, episeod_Activity_ZO.items);
                    episeod_Activity_ZO.recyclerView.setLayoutManager(episeod_Activity_ZO.layoutManager);
                    episeod_Activity_ZO.recyclerView.setAdapter(episeod_Activity_ZO.adapter);
                    episeod_Activity_ZO.recyclerView.setHasFixedSize(true);
                } else {
                    currentAdapter.notifyDataSetChanged();
                }
                episeod_Activity_ZO.backButton.setVisibility(8);
                return;
            case 21:
                Info_Activity_ZO info_Activity_ZO = (Info_Activity_ZO) obj;
                // Attaches the action listener before the request so the button works while
                // loading.
                info_Activity_ZO.actionButton.setOnClickListener(new InfoClickListener(info_Activity_ZO, 3));
                String stringExtra2 = info_Activity_ZO.getIntent().getStringExtra("detailUrl");
                try {
                    // Cuts detailUrl down to its path plus query, dropping scheme and host: a URL
                    // with path /a/b and query x=1 becomes "/a/b?x=1", and one with no query keeps
                    // just "/a/b".
                    URL url = new URL(stringExtra2);
                    url.getHost();
                    String path = url.getPath();
                    String query = url.getQuery();
                    if (path == null) {
                        path = "";
                    }
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(path);
                    sb3.append(query != null ? "?".concat(query) : "");
                    stringExtra2 = sb3.toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // The final URL is networkToken followed by the reduced path, so case 22 must set
                // networkToken first.
                String requestUrl2 = RequestTextViewUtils.concat(new StringBuilder(), info_Activity_ZO.networkToken, stringExtra2);
                HttpClient2 httpClient211 = new HttpClient2();
                HttpRequest requestBuilder10 = RequestTextViewUtils.newRequest(requestUrl2);
                androidx.appcompat.widget.BaseRequest httpRequest9 = new androidx.appcompat.widget.BaseRequest(requestBuilder10);
                // The response goes to ResponseRouter with code 26.
                httpClient211.newCall(httpRequest9).enqueue(new ResponseRouter(info_Activity_ZO, new int[]{0}, httpClient211, httpRequest9, 26));
                return;
            case 22:
                Info_Activity_ZO info_Activity_ZO2 = (Info_Activity_ZO) ((DispatchTask) obj).context;
                int pageIndex = Info_Activity_ZO.PAGE_INDEX;
                // With shared settings present, networkToken is set and case 21 is posted on the
                // UI thread; otherwise a TaggedCallback with code 8 is passed to a new
                // SourceFetcher and no request is sent here.
                PageData pageData2 = ((MyApplication) info_Activity_ZO2.getApplication()).interstitialListener;
                if (pageData2 != null) {
                    String zoDomain = pageData2.movizhome;
                    info_Activity_ZO2.networkToken = zoDomain;
                    Log.d("movizhome_domin", zoDomain);
                    info_Activity_ZO2.runOnUiThread(new CallbackRunnable(info_Activity_ZO2, 21));
                    return;
                }
                SourceFetcher sourceFetcher = new SourceFetcher(null);
                TaggedCallback taggedCallback = new TaggedCallback(info_Activity_ZO2, 8);
                sourceFetcher.connectWhenReady(taggedCallback);
                return;
            case 23:
                // Only marks the list as loaded and hides the loading and empty views; no adapter
                // is bound in this step.
                NetworkResponseCallback networkResponseCallback3 = (NetworkResponseCallback) obj;
                ((List_Activity_ZO) networkResponseCallback3.owner).dataLoaded = true;
                ((List_Activity_ZO) networkResponseCallback3.owner).loadingView.setVisibility(8);
                ((List_Activity_ZO) networkResponseCallback3.owner).emptyView.setVisibility(8);
                return;
            case 24:
                ResponseRouter responseRouter4 = (ResponseRouter) obj;
                // Marks the search as done and hides the progress view and back button; it binds
                // no results.
                SearchActivity_ZO searchActivity_ZO = (SearchActivity_ZO) responseRouter4.owner;
                searchActivity_ZO.searchDone = true;
                searchActivity_ZO.progressView.setVisibility(8);
                ((SearchActivity_ZO) responseRouter4.owner).backButton.setVisibility(8);
                return;
            case 25:
                ((app.server.FilemoonUqloadCallback) obj).activity.progressView.setVisibility(8);
                return;
            case 26:
                ((app.server.FilemoonUqloadCallback) obj).activity.progressView.setVisibility(8);
                return;
            case 27:
                ((app.server.LuluStreamTapeCallback) obj).activity.progressView.setVisibility(8);
                return;
            case 28:
                // Binds thirdRecycler of the app.home fragment to fourthList, with 10 as the first
                // ItemAdapter argument.
                app.home.HomeFragment homeFragment15 = ((app.home.PosterListCallback) obj).fragment;
                homeFragment15.thirdAdapter = new ItemAdapter(10, homeFragment15.getContext(), homeFragment15.fourthList);
                app.home.HomeFragment homeFragment16 = ((app.home.PosterListCallback) obj).fragment;
                RecyclerView recyclerView10 = homeFragment16.thirdRecycler;
                recyclerView10.setAdapter(homeFragment16.thirdAdapter);
                RecyclerView recyclerView11 = ((app.home.PosterListCallback) obj).fragment.thirdRecycler;
                ((app.home.PosterListCallback) obj).fragment.getContext();
                recyclerView11.setLayoutManager(new LinearLayoutManager(recyclerView11.getContext(), LinearLayoutManager.HORIZONTAL, false));
                ((app.home.PosterListCallback) obj).fragment.thirdAdapter.notifyDataSetChanged();
                ((app.home.PosterListCallback) obj).fragment.thirdRecycler.setHasFixedSize(true);
                return;
            default:
                // Catches every code not listed above, negatives and values over 28 included, and
                // binds fourthRecycler to fifthList, so the target must be a GenreListCallback.
                app.home.GenreListCallback genreListCallback = (app.home.GenreListCallback) obj;
                app.home.HomeFragment homeFragment17 = genreListCallback.fragment;
                homeFragment17.fourthAdapter = new ItemAdapter(10, homeFragment17.getContext(), genreListCallback.fragment.fifthList);
                app.home.HomeFragment homeFragment18 = genreListCallback.fragment;
                RecyclerView recyclerView12 = homeFragment18.fourthRecycler;
                recyclerView12.setAdapter(homeFragment18.fourthAdapter);
                RecyclerView recyclerView13 = genreListCallback.fragment.fourthRecycler;
                genreListCallback.fragment.getContext();
                recyclerView13.setLayoutManager(new LinearLayoutManager(recyclerView13.getContext(), LinearLayoutManager.HORIZONTAL, false));
                genreListCallback.fragment.fourthAdapter.notifyDataSetChanged();
                genreListCallback.fragment.fourthRecycler.setHasFixedSize(true);
                return;
        }
    }
}
