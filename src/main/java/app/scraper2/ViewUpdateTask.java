/*
 * Runs one UI or network step picked by taskId against an untyped target object. Each branch casts
 * target to the type it expects: either a screen itself or a callback object whose owner,
 * fragment, activity or target field leads to a screen. Request branches build an HttpRequest,
 * wrap it in a BaseRequest where needed and enqueue a callback on an HttpClient2. Result branches
 * rebuild RecyclerView adapters and switch views on or off from lists and fields the screens hold.
 * Case 21 chains into case 18 by posting a new instance on the UI thread, and cases 19 and 20 hand
 * off to the two private fill-in methods.
 */
package app.scraper2;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_HB.Activity.List_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.List_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;
import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.callback.ResponseHandler2;
import app.callbacks2.AnimeFragment;
import app.callbacks2.CategoryClickListener;
import app.callbacks2.ListFragment;
import app.callbacks2.ListPageCallback;
import app.callbacks2.PageLoadCallback;
import app.callbacks2.UiTask;
import app.click.ServerActionListener;
import app.core.PageData;
import app.adapters.ItemAdapter;
import app.listeners.DataLoaderTask;
import app.listeners.LinkCallback;
import app.model3.AnimeDetails;
import app.rpc.internal.RequestBodies;
import app.scrape.EpisodeVisibilityTask;
import app.scrape.MultiServerCallback;
import app.scrape.QualityLinkCallback;
import app.scrape.ResponseRouter;
import app.scrape2.ListCallback;
import app.scrape2.PageCallback;
import app.scrape2.SearchDialogFragment;
import app.scrape2.SearchFragment;
import app.scrape4.ScrapeTask;
import app.search.ContentLoadCallback;
import app.search.HomeFragment;
import app.scraper.SourceCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;


import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * Dispatches on taskId in run(). Each instance holds only the two final fields, so running it
 * again repeats the same step. A target whose class does not match the branch for taskId throws
 * ClassCastException from run(), except where the cast sits inside the try blocks of the two
 * helper methods.
 */
public final class ViewUpdateTask implements Runnable {
    /**
     * Selects the branch in run(). 0 to 28 have their own cases, and any other value, negative
     * ones included, falls to the default branch, which expects a PageCallback.
     */
    public final int taskId;
    /**
     * Cast per branch to a screen or callback type, so the caller must pair it with the matching
     * taskId.
     */
    public final Object target;

    public ViewUpdateTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fills the Info_Activity_MO detail screen reached through a ResponseRouter and reveals its
     * views. The ResponseRouter cast is outside the try, so a wrong target type escapes, while
     * failures on the activity fields are only printed.
     */
    private void populateInfoViews() {
        ResponseRouter router = (ResponseRouter) target;
        try {
            Info_Activity_MO owner = (Info_Activity_MO) router.owner;
            // The click handler gets this task and id 14. The alt version below passes 15, which
            // is how the two response paths stay apart after the screen is filled.
            owner.mirrorHost.setOnClickListener(new ServerActionListener(this, 14));

            // Empty or null source fields fall back to fixed texts, so the text views are given
            // non-empty text whichever branch runs.
            if (owner.networkLabel == null || owner.networkLabel.isEmpty()) {
                owner.story.setText("غير متوفر");
            } else {
                owner.story.setText(owner.networkLabel);
            }

            if (owner.refreshLabel == null || owner.refreshLabel.isEmpty()) {
                owner.dnsLayout.setText("مغامرات");
            } else {
                owner.dnsLayout.setText(owner.refreshLabel);
            }

            // Only the exact string "true" selects the second label. The null and empty checks are
            // covered by the equals test, so "True" or "1" also gives the first label.
            if (owner.refererUrl == null || owner.refererUrl.isEmpty() || !"true".equals(owner.refererUrl)) {
                owner.showTitle.setText("مسلسل");
            } else {
                owner.showTitle.setText("فيلم");
            }

            if (owner.refreshUrl == null || owner.refreshUrl.isEmpty()) {
                owner.detailUrl.setText("N/A");
            } else {
                owner.detailUrl.setText(owner.refreshUrl);
            }

            // A missing or "0" count gives two outcomes here: the N/A season text when refererUrl
            // is not "true", and a one-episode text when it is. The alt method gives a fixed
            // one-season text in both cases.
            if (owner.userAgentText == null || owner.userAgentText.isEmpty() || "0".equals(owner.userAgentText)) {
                if (owner.refererUrl == null || owner.refererUrl.isEmpty() || !"true".equals(owner.refererUrl)) {
                    owner.dnsButton.setText("عدد المواسم : N/A");
                } else {
                    owner.dnsButton.setText("عدد الحلقات : 1");
                }
            } else {
                owner.dnsButton.setText("عدد المواسم : " + owner.userAgentText);
            }

            // adsUrl is hidden while the fifteen detail views are made visible in one pass. The
            // order of the setVisibility calls does not matter, since each touches a different
            // view.
            owner.adsUrl.setVisibility(View.GONE);
            owner.cacheUrl.setVisibility(View.VISIBLE);
            owner.mirrorHost.setVisibility(View.VISIBLE);
            owner.backButton.setVisibility(View.VISIBLE);
            owner.episodeNumber.setVisibility(View.VISIBLE);
            owner.backImage.setVisibility(View.VISIBLE);
            owner.checkLayout.setVisibility(View.VISIBLE);
            owner.showTitle.setVisibility(View.VISIBLE);
            owner.detailUrl.setVisibility(View.VISIBLE);
            owner.dnsButton.setVisibility(View.VISIBLE);
            owner.videoList.setVisibility(View.VISIBLE);
            owner.items.setVisibility(View.VISIBLE);
            owner.story.setVisibility(View.VISIBLE);
            owner.dnsLayout.setVisibility(View.VISIBLE);
            owner.progressView.setVisibility(View.VISIBLE);

            // noStory shows only when story ends up with empty text, which is judged from the view
            // text rather than from networkLabel.
            if (!owner.story.getText().toString().isEmpty()) {
                owner.noStory.setVisibility(View.GONE);
            } else {
                owner.noStory.setVisibility(View.VISIBLE);
            }

            // Re-applies the fallback genre text if the view still reads empty after the steps
            // above.
            if (owner.dnsLayout.getText().toString().isEmpty()) {
                owner.dnsLayout.setVisibility(View.VISIBLE);
                owner.dnsLayout.setText("مغامرات");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fill-in as populateInfoViews but reached through a ResponseHandler. It registers the
     * click listener with id 15 and uses a single fallback for a missing count. Exceptions from
     * the activity fields are printed and swallowed.
     */
    private void populateInfoViewsAlt() {
        ResponseHandler handler = (ResponseHandler) target;
        try {
            Info_Activity_MO owner = (Info_Activity_MO) handler.owner;
            owner.mirrorHost.setOnClickListener(new ServerActionListener(this, 15));

            if (owner.networkLabel == null || owner.networkLabel.isEmpty()) {
                owner.story.setText("غير متوفر");
            } else {
                owner.story.setText(owner.networkLabel);
            }

            if (owner.refreshLabel == null || owner.refreshLabel.isEmpty()) {
                owner.dnsLayout.setText("مغامرات");
            } else {
                owner.dnsLayout.setText(owner.refreshLabel);
            }

            if (owner.refererUrl == null || owner.refererUrl.isEmpty() || !"true".equals(owner.refererUrl)) {
                owner.showTitle.setText("مسلسل");
            } else {
                owner.showTitle.setText("فيلم");
            }

            if (owner.refreshUrl == null || owner.refreshUrl.isEmpty()) {
                owner.detailUrl.setText("N/A");
            } else {
                owner.detailUrl.setText(owner.refreshUrl);
            }

            // Unlike the other method, this does not consult refererUrl: null, empty or "0" all
            // produce the fixed one-season text.
            if (owner.userAgentText == null || owner.userAgentText.isEmpty() || "0".equals(owner.userAgentText)) {
                owner.dnsButton.setText("عدد المواسم : 1");
            } else {
                owner.dnsButton.setText("عدد المواسم : " + owner.userAgentText);
            }

            owner.adsUrl.setVisibility(View.GONE);
            owner.cacheUrl.setVisibility(View.VISIBLE);
            owner.mirrorHost.setVisibility(View.VISIBLE);
            owner.backButton.setVisibility(View.VISIBLE);
            owner.episodeNumber.setVisibility(View.VISIBLE);
            owner.backImage.setVisibility(View.VISIBLE);
            owner.checkLayout.setVisibility(View.VISIBLE);
            owner.showTitle.setVisibility(View.VISIBLE);
            owner.detailUrl.setVisibility(View.VISIBLE);
            owner.dnsButton.setVisibility(View.VISIBLE);
            owner.videoList.setVisibility(View.VISIBLE);
            owner.items.setVisibility(View.VISIBLE);
            owner.story.setVisibility(View.VISIBLE);
            owner.dnsLayout.setVisibility(View.VISIBLE);
            owner.progressView.setVisibility(View.VISIBLE);

            if (!owner.story.getText().toString().isEmpty()) {
                owner.noStory.setVisibility(View.GONE);
            } else {
                owner.noStory.setVisibility(View.VISIBLE);
            }

            if (owner.dnsLayout.getText().toString().isEmpty()) {
                owner.dnsLayout.setVisibility(View.VISIBLE);
                owner.dnsLayout.setText("مغامرات");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Branches fall into request starters (2, 4, 6, 8, 15, 17, 18), config loaders (9, 21) and
        // result handlers (the rest), which run after data has been placed on the screen objects.
        switch (taskId) {
            case 0: {
                // The List_Activity_HB is reached through the handler's owner field, and only its
                // two views are hidden.
                ResponseHandler handler = (ResponseHandler) target;
                ((List_Activity_HB) handler.owner).showTitle.setVisibility(View.GONE);
                ((List_Activity_HB) handler.owner).detailUrl.setVisibility(View.GONE);
                break;
            }

            case 1: {
                // Builds the horizontal list for secondaryItems. notifyDataSetChanged right after
                // setAdapter only redraws, since the adapter is new.
                ListPageCallback callback = (ListPageCallback) target;
                AnimeFragment fragment = callback.fragment;
                fragment.secondaryAdapter = new MediaListAdapter(15, fragment.getContext(), fragment.secondaryItems);
                fragment.secondaryRecycler.setAdapter(fragment.secondaryAdapter);
                fragment.secondaryRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.secondaryAdapter.notifyDataSetChanged();
                fragment.secondaryRecycler.setHasFixedSize(true);
                break;
            }

            case 2: {
                AnimeFragment fragment = (AnimeFragment) target;
                HttpRequest request = null;
                // Values 0 to 2 pick adsUrl, mirrorHost or cacheUrl, and anything else falls to
                // networkUrl. Because mirrorHost and networkUrl are also requested below, one page
                // can be fetched twice in the same run.
                switch (LogRequestDialogUtils.randomIndex(4)) {
                    case 0: {
                        request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.baseUrl + fragment.adsUrl);
                        break;
                    }
                    case 1: {
                        request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.baseUrl + fragment.mirrorHost);
                        break;
                    }
                    case 2: {
                        request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.baseUrl + fragment.cacheUrl);
                        break;
                    }
                    default: {
                        request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.baseUrl + fragment.networkUrl);
                        break;
                    }
                }

                HttpClient client1 = new HttpClient();
                HttpClient2 call1 = new HttpClient2(client1);
                androidx.appcompat.widget.BaseRequest pendingRequest1 = new androidx.appcompat.widget.BaseRequest(request);
                // A one-element array lets the callback and this code share one counter by
                // reference. Each request gets its own array, so the counts stay separate.
                int[] attempts1 = {0};

                // The three requests run concurrently. The last argument tells the two
                // PageLoadCallbacks apart, and the third request uses a ListPageCallback, whose
                // result reaches case 1.
                call1.newCall(pendingRequest1).enqueue(new PageLoadCallback(fragment, attempts1, call1, pendingRequest1, 0));

                HttpClient client2 = new HttpClient();
                HttpClient2 call2 = new HttpClient2(client2);
                HttpRequest request2 = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.baseUrl + fragment.mirrorHost);
                androidx.appcompat.widget.BaseRequest pendingRequest2 = new androidx.appcompat.widget.BaseRequest(request2);
                int[] attempts2 = {0};

                call2.newCall(pendingRequest2).enqueue(new PageLoadCallback(fragment, attempts2, call2, pendingRequest2, 1));

                HttpClient client3 = new HttpClient();
                HttpClient2 call3 = new HttpClient2(client3);
                HttpRequest request3 = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.baseUrl + fragment.networkUrl);

                androidx.appcompat.widget.BaseRequest pendingRequest3 = new androidx.appcompat.widget.BaseRequest(request3);
                int[] attempts3 = {0};

                call3.newCall(pendingRequest3).enqueue(new ListPageCallback(fragment, attempts3, call3, pendingRequest3, 0));

                // Labels and listeners are set right after enqueueing, so they are in place before
                // any response arrives. Each CategoryClickListener holds this task plus an index
                // from 0 to 3.
                fragment.showTitle.setText("الأنميات");
                fragment.dnsButton.setText("مدبلج");
                fragment.backButton.setText("احدث الأعمال المدبلجة");

                fragment.showTitle.setOnClickListener(new CategoryClickListener(this, 0));
                fragment.detailUrl.setOnClickListener(new CategoryClickListener(this, 1));
                fragment.dnsButton.setOnClickListener(new CategoryClickListener(this, 2));
                fragment.retryText.setOnClickListener(new CategoryClickListener(this, 3));
                break;
            }

            case 3: {
                PageLoadCallback callback = (PageLoadCallback) target;
                // Collections.reverse works on mainItems in place, so running this case twice on
                // the same list puts it back in its first order. The adapter is then built over
                // the reversed list itself.
                Collections.reverse(callback.fragment.mainItems);
                AnimeFragment fragment = callback.fragment;
                fragment.mainAdapter = new MediaListAdapter(15, fragment.getContext(), fragment.mainItems);
                fragment.mainRecycler.setAdapter(fragment.mainAdapter);
                fragment.mainRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.mainAdapter.notifyDataSetChanged();
                fragment.mainRecycler.setHasFixedSize(true);
                break;
            }

            case 4: {
                ListFragment fragment = (ListFragment) target;
                HttpClient client = new HttpClient();
                HttpClient2 call = new HttpClient2(client);
                // Parts are joined as they are, so the domain and the search path must carry their own
                // separators.
                HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.domainName + fragment.dataField1 + android.net.Uri.encode(fragment.dialogName));

                androidx.appcompat.widget.BaseRequest pendingRequest = new androidx.appcompat.widget.BaseRequest(request);
                // The ResponseHandler gets id 2. Case 5 later reads the same ListFragment fields
                // through a ResponseHandler target.
                int[] attempts = {0};

                call.newCall(pendingRequest).enqueue(new ResponseHandler(fragment, attempts, call, pendingRequest, 2));
                break;
            }

            case 5: {
                ResponseHandler handler = (ResponseHandler) target;
                ((ListFragment) handler.owner).progressBar.setVisibility(View.GONE);
                ((ListFragment) handler.owner).loadingAnimation.setVisibility(View.GONE);

                ListFragment targetFragment;
                // With results, the grid layout and a new adapter are applied. With none,
                // errorText shows the R.string.fav string and no adapter is set, so the recycler
                // keeps whatever it showed before.
                if (!((ListFragment) handler.owner).resultItems.isEmpty()) {
                    targetFragment = (ListFragment) handler.owner;
                    targetFragment.resultAdapter = new MediaListAdapter(14, targetFragment.getActivity(), targetFragment.resultItems);
                    ((ListFragment) handler.owner).resultsRecycler.setLayoutManager(((ListFragment) handler.owner).gridLayoutManager);
                    ((ListFragment) handler.owner).resultsRecycler.setAdapter(((ListFragment) handler.owner).resultAdapter);
                    ((ListFragment) handler.owner).loadingAnimation.setVisibility(View.GONE);
                    ((ListFragment) handler.owner).errorText.setVisibility(View.GONE);
                } else {
                    targetFragment = (ListFragment) handler.owner;
                    targetFragment.errorText.setText(targetFragment.getResources().getString(R.string.fav));
                    ((ListFragment) handler.owner).errorText.setVisibility(View.VISIBLE);
                    ((ListFragment) handler.owner).loadingAnimation.setVisibility(View.GONE);
                }
                break;
            }

            case 6: {
                ResponseHandler2 handler = (ResponseHandler2) target;
                Episeod_Activity_JO activity = (Episeod_Activity_JO) handler.client;
                // data must hold the page URL as a String.
                String page_url = (String) handler.data;

                String host_url = page_url;
                // bar_url comes from the helper concat and goes to the response handler, while
                // ajax_url is the URL actually requested. Both append "/episodes/" to the page
                // URL.
                String bar_url = LogRequestDialogUtils.concat(page_url, "/episodes/");
                String ajax_url = host_url + "/episodes/";

                // The visibility task is posted to the UI thread before the request, so it runs no
                // matter how the request ends.
                activity.runOnUiThread(new EpisodeVisibilityTask(activity, 1));

                HttpClient2 client = new HttpClient2();
                HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(ajax_url);

                android.support.v4.media.session.RequestTextViewUtils.newCall(request, client)
                        .enqueue(new app.scrape.ResponseHandler(activity, 0, bar_url));
                break;
            }

            case 7: {
                app.scrape.ResponseHandler handler = (app.scrape.ResponseHandler) target;
                ((Episeod_Activity_JO) handler.owner).backButton.setVisibility(View.GONE);
                // backButton is hidden before showEpisodes runs on the same owner.
                Episeod_Activity_JO.showEpisodes((Episeod_Activity_JO) handler.owner);
                break;
            }

            case 8: {
                Info_Activity_JO activity = (Info_Activity_JO) target;
                activity.detailPath = activity.getIntent().getStringExtra("detailUrl");
                String req_url = null;

                // A detailPath containing embedUrl is taken as a full address. For example, with
                // hostUrl "h/" and detailPath "h/x", the joined "h/h/x" matches "(h/)+" and
                // becomes "h/x". Any other path is built as baseUrl + pathPrefix + detailPath, and
                // a null path ends up as the text "null" at the end.
                if (activity.detailPath != null && activity.detailPath.contains(activity.embedUrl)) {
                    // collapse a repeated host prefix into a single one
                    req_url = android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder("("), activity.hostUrl, ")+");
                    req_url = (activity.hostUrl + activity.detailPath).replaceFirst(req_url, activity.hostUrl);
                } else {
                    req_url = activity.baseUrl + activity.pathPrefix + activity.detailPath;
                }

                System.out.println("page_url : " + req_url);
                String page_url = req_url;
                HttpClient2 client = new HttpClient2();

                HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(page_url);
                androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
                int[] attempts = {0};
                // ScrapeTask gets the activity, the shared attempt counter, the client and the
                // wrapped request, so it can work with them again. 14 is its own mode id.
                client.newCall(call).enqueue(new ScrapeTask(activity, attempts, client, call, page_url, 14));
                break;
            }

            case 9: {
                Info_Activity_JO activity = (Info_Activity_JO) ((UiTask) target).target;
                MyApplication app = (MyApplication) activity.getApplication();
                // Uses the config the application object already holds. Only when it is null does
                // it start a SourceFetcher whose SourceCallback (id 25) is handed the activity.
                PageData data = app.interstitialListener;

                if (data != null) {
                    activity.applyConfig(data);
                } else {
                    SourceFetcher fetcher = new SourceFetcher(null);
                    fetcher.connectWhenReady(new SourceCallback(activity, 25));
                }
                break;
            }

            case 10: {
                SourceCallback callback = (SourceCallback) target;
                ((List_Activity_JO) callback.target).detailUrl = true;
                ((List_Activity_JO) callback.target).progressView.setVisibility(View.GONE);
                ((List_Activity_JO) callback.target).backButton.setVisibility(View.GONE);
                break;
            }

            case 11: {
                ResultDispatcher dispatcher = (ResultDispatcher) target;
                ((List_Activity_JO) dispatcher.target).detailUrl = true;
                ((List_Activity_JO) dispatcher.target).progressView.setVisibility(View.GONE);
                ((List_Activity_JO) dispatcher.target).backButton.setVisibility(View.GONE);
                break;
            }

            case 12: {
                QualityLinkCallback callback = (QualityLinkCallback) target;
                Server_Activity_JO activity = callback.activity;
                // The new entry combines the callback's quality and serverName with the activity's
                // episode number and title. updateServerList then runs on the same activity, so
                // the list is refreshed after the add.
                activity.items.add(new AnimeDetails(callback.quality, "سيرفر :  QW", activity.episodeNumber, activity.showTitle, callback.serverName));
                Server_Activity_JO.updateServerList(callback.activity);
                break;
            }

            case 13: {
                ((MultiServerCallback) target).activity.progressView.setVisibility(View.GONE);
                break;
            }

            case 14: {
                ContentLoadCallback callback = (ContentLoadCallback) target;
                // Same pattern as case 16 but for listFour and sectionRecycler4: the list is
                // reversed in place, then a type-17 horizontal adapter is built over it.
                Collections.reverse(callback.fragment.listFour);
                HomeFragment fragment = callback.fragment;
                fragment.adapterThree = new MediaListAdapter(17, fragment.getContext(), fragment.listFour);
                fragment.sectionRecycler4.setAdapter(fragment.adapterThree);
                fragment.sectionRecycler4.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.adapterThree.notifyDataSetChanged();
                fragment.sectionRecycler4.setHasFixedSize(true);
                break;
            }

            case 15: {
                HomeFragment fragment = (HomeFragment) target;
                HttpClient client1 = new HttpClient();
                HttpClient2 call1 = new HttpClient2(client1);

                String content_type = "application/json; charset=utf-8";
                // Body strings are taken from homeInfo6 and homeInfo8 as they are, with no
                // encoding step, so those fields must already hold valid JSON text.
                net.body.HttpBody body1 = RequestBodies.create(fragment.homeInfo6, okhttp3.MediaType.parse(content_type));

                HttpRequest request1 = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.title + fragment.homeInfo1);
                // The key and application id headers come from fields on the fragment, with
                // separate values for the first request (homeInfo2 and homeInfo3) and the third
                // (homeInfo10 and homeInfo11).
                request1.addHeader("X-Algolia-API-Key", fragment.homeInfo2);
                request1.addHeader("X-Algolia-Application-Id", fragment.homeInfo3);
                request1.method("POST", body1);

                android.support.v4.media.session.RequestTextViewUtils.newCall(request1, call1).enqueue(new ContentLoadCallback(fragment, 2));

                HttpClient client2 = new HttpClient();
                HttpClient2 call2 = new HttpClient2(client2);
                net.body.HttpBody body2 = RequestBodies.create(fragment.homeInfo8, okhttp3.MediaType.parse(content_type));

                // The second request has no key headers and is built with url() on a bare
                // HttpRequest, unlike the other two.
                HttpRequest request2 = new HttpRequest();
                request2.url(fragment.homeInfo4 + fragment.homeInfo5);
                request2.method("POST", body2);

                android.support.v4.media.session.RequestTextViewUtils.newCall(request2, call2).enqueue(new ContentLoadCallback(fragment, 3));

                HttpClient client3 = new HttpClient();
                HttpClient2 call3 = new HttpClient2(client3);

                HttpRequest request3 = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.title + fragment.homeInfo9 + fragment.homeInfo15);
                request3.addHeader("X-Algolia-API-Key", fragment.homeInfo10);
                request3.addHeader("X-Algolia-Application-Id", fragment.homeInfo11);

                androidx.appcompat.widget.BaseRequest pendingRequest3 = new androidx.appcompat.widget.BaseRequest(request3);
                // The three ContentLoadCallbacks carry ids 2, 3 and 0, which is how responses from
                // the concurrent requests are told apart.
                call3.newCall(pendingRequest3).enqueue(new ContentLoadCallback(fragment, 0));

                // Labels and the four category listeners with indexes 0 to 3 are set right after
                // enqueueing, before any response arrives.
                fragment.allText.setText("الأنيميشن");
                fragment.seriesText.setOnClickListener(new app.search.CategoryClickListener(this, 0));
                fragment.movieText.setOnClickListener(new app.search.CategoryClickListener(this, 1));
                fragment.allText.setOnClickListener(new app.search.CategoryClickListener(this, 2));
                fragment.searchIcon.setOnClickListener(new app.search.CategoryClickListener(this, 3));
                break;
            }

            case 16: {
                ContentLoadCallback callback = (ContentLoadCallback) target;
                // Same pattern as case 14 but for listThree and sectionRecycler3.
                Collections.reverse(callback.fragment.listThree);
                HomeFragment fragment = callback.fragment;
                fragment.adapterTwo = new MediaListAdapter(17, fragment.getContext(), fragment.listThree);
                fragment.sectionRecycler3.setAdapter(fragment.adapterTwo);
                fragment.sectionRecycler3.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.adapterTwo.notifyDataSetChanged();
                fragment.sectionRecycler3.setHasFixedSize(true);
                break;
            }

            case 17: {
                app.search.SearchDialogFragment fragment = (app.search.SearchDialogFragment) target;
                HttpClient client = new HttpClient();
                HttpClient2 call = new HttpClient2(client);

                JSONObject json = new JSONObject();
                try {
                    // info2 is the format and the URL-encoded searchName its argument, so a '%' in
                    // the name is not read as a specifier. A bad specifier in info2 throws
                    // IllegalFormatException, which is not caught here. If put fails, the body is
                    // sent as {}.
                    json.put("params", String.format(fragment.info2, fragment.searchName != null ? java.net.URLEncoder.encode(fragment.searchName, "UTF-8") : null));
                } catch (JSONException | java.io.UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String content_type = "application/json; charset=utf-8";
                net.body.HttpBody body = RequestBodies.create(json.toString(), okhttp3.MediaType.parse(content_type));

                // title and info1 are joined without a separator, so one of them must supply it.
                String reqUrl = fragment.title + fragment.info1;

                HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(reqUrl);
                request.addHeader("X-Algolia-API-Key", fragment.info3);
                request.addHeader("X-Algolia-Application-Id", fragment.info4);
                request.method("POST", body);

                androidx.appcompat.widget.BaseRequest pendingRequest = new androidx.appcompat.widget.BaseRequest(request);
                int[] attempts = {0};

                // The request is posted with the JSON body and header pair, and ScrapeTask with
                // mode 15 takes the fragment, counter, client, request and URL.
                call.newCall(pendingRequest).enqueue(new ScrapeTask(fragment, attempts, call, pendingRequest, reqUrl, 15));
                break;
            }

            case 18: {
                Info_Activity_MO activity = (Info_Activity_MO) target;
                String reqUrl = null;

                // Both branches build the same URL from domain + apiPath + itemId. The "auth"
                // branch sends two headers and routes the reply to a ResponseRouter (id 1). The
                // other sends a third header and uses a ResponseHandler (id 4). authMode must be
                // non-null here.
                if (activity.authMode.contains("auth")) {
                    reqUrl = activity.domain + activity.apiPath + activity.itemId;
                    MyApplication app = ((MyApplication) activity.getApplicationContext());

                    HttpClient2 client = new HttpClient2();

                    HttpRequest request = new HttpRequest();
                    request.addHeader(activity.firstHeaderName, activity.firstHeaderValue);
                    request.addHeader(activity.secondHeaderName, activity.secondHeaderValue);
                    request.url(reqUrl);

                    androidx.appcompat.widget.BaseRequest pendingRequest = new androidx.appcompat.widget.BaseRequest(request);
                    int[] attempts = {0};
                    client.newCall(pendingRequest).enqueue(new ResponseRouter(activity, attempts, client, pendingRequest, 1));
                } else {
                    reqUrl = activity.domain + activity.apiPath + activity.itemId;
                    HttpClient2 client = new HttpClient2();

                    HttpRequest request = new HttpRequest();
                    request.addHeader(activity.firstHeaderName, activity.firstHeaderValue);
                    request.addHeader(activity.secondHeaderName, activity.secondHeaderValue);
                    request.addHeader(activity.thirdHeaderName, activity.thirdHeaderValue);
                    request.url(reqUrl);

                    androidx.appcompat.widget.BaseRequest pendingRequest = new androidx.appcompat.widget.BaseRequest(request);
                    int[] attempts = {0};
                    client.newCall(pendingRequest).enqueue(new ResponseHandler(activity, attempts, client, pendingRequest, 4));
                }
                break;
            }

            case 19: {
                populateInfoViews();
                break;
            }

            case 20: {
                populateInfoViewsAlt();
                break;
            }

            case 21: {
                // With config present, every request field used by case 18 is copied from it. Case
                // 18 is then posted to the UI thread as a new task, so it runs after these
                // assignments. With no config, nothing happens.
                Info_Activity_MO activity = (Info_Activity_MO) ((DataLoaderTask) target).holder;
                MyApplication app = (MyApplication) activity.getApplication();
                PageData data = app.interstitialListener;

                if (data != null) {
                    activity.domain = data.timemovies;
                    activity.firstHeaderName = data.ai;
                    activity.secondHeaderName = data.xB;
                    activity.thirdHeaderName = data.xT;
                    activity.secondHeaderValue = data.valueXb;
                    activity.firstHeaderValue = data.valueAi;
                    activity.thirdHeaderValue = data.valueXt;
                    activity.authMode = data.auth;
                    activity.apiPath = data.infopath;
                    activity.extraValue = data.cover;
                    activity.secondExtraValue = data.checkMo;
                    activity.thirdExtraValue = data.checkArabic;

                    Log.d("timemovies_domin", activity.domain);
                    activity.runOnUiThread(new ViewUpdateTask(activity, 18));
                }
                break;
            }

            case 22: {
                ResponseRouter router = (ResponseRouter) target;
                ((List_Activity_MO) router.owner).progressBar.setVisibility(View.GONE);
                ((List_Activity_MO) router.owner).loadingAnimation.setVisibility(View.GONE);

                // loadCount counts runs. On 0 the adapter is built from items; on later runs newItems
                // is appended unless page is 1.
                if (((List_Activity_MO) router.owner).loadCount == 0) {
                    ((List_Activity_MO) router.owner).adapter = new MediaListAdapter(18, (List_Activity_MO) router.owner, ((List_Activity_MO) router.owner).items);
                    ((List_Activity_MO) router.owner).recyclerView.setLayoutManager(((List_Activity_MO) router.owner).layoutManager);
                    ((List_Activity_MO) router.owner).recyclerView.setAdapter(((List_Activity_MO) router.owner).adapter);
                } else {
                    // Example: on the second run with page 2 and totalPages 2, newItems is
                    // appended, loading becomes true, hasMore becomes false and loadCount goes to
                    // 2. With page 1, nothing is appended, though the other two flags are still
                    // set.
                    if (((List_Activity_MO) router.owner).page != 1) {
                        ((List_Activity_MO) router.owner).adapter.addItems(((List_Activity_MO) router.owner).newItems);
                    }
                    // Once page reaches totalPages, loading is set, and nothing in this case clears it.
                    // hasMore is cleared on every run after the first.
                    if (((List_Activity_MO) router.owner).page >= ((List_Activity_MO) router.owner).totalPages) {
                        ((List_Activity_MO) router.owner).loading = true;
                    }
                    ((List_Activity_MO) router.owner).hasMore = false;
                }

                ((List_Activity_MO) router.owner).loadCount += 1;
                break;
            }

            case 23: {
                ((SearchActivity_Mo) ((ResponseHandler) target).owner).detailUrl.setVisibility(View.GONE);
                break;
            }

            case 24: {
                Server_Activity_MO.updateServerList(((LinkCallback) target).activity);
                break;
            }

            case 25: {
                // Same refresh as case 24, but the Server_Activity_MO is read from the screen
                // field of a BaseRequest target.
                Server_Activity_MO.updateServerList((Server_Activity_MO) ((androidx.appcompat.widget.BaseRequest) target).screen);
                break;
            }

            case 26: {
                SearchDialogFragment fragment = (SearchDialogFragment) target;
                // Hands off to the fragment's own loader with arguments 3 and 1000.
                fragment.loadResults(3, 1000);
                break;
            }

            case 27: {
                ResponseHandler handler = (ResponseHandler) target;
                SearchDialogFragment fragment = (SearchDialogFragment) handler.owner;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.loadingAnimation.setVisibility(View.GONE);

                // Mirrors case 22. The first run (pageIndex 0) builds the grid adapter over
                // resultItems. Later runs append pendingItems unless nextPage is 1, set loading
                // once nextPage reaches retryDelayMillis and clear hasRetried. pageIndex goes up
                // on every run.
                if (fragment.pageIndex == 0) {
                    fragment.resultsAdapter = new MediaListAdapter(18, fragment.getActivity(), fragment.resultItems);
                    fragment.resultsRecycler.setLayoutManager(fragment.gridLayoutManager);
                    fragment.resultsRecycler.setAdapter(fragment.resultsAdapter);
                } else {
                    if (fragment.nextPage != 1) {
                        fragment.resultsAdapter.addItems(fragment.pendingItems);
                    }
                    if (fragment.nextPage >= fragment.retryDelayMillis) {
                        fragment.loading = true;
                    }
                    fragment.hasRetried = false;
                }

                fragment.pageIndex += 1;
                break;
            }

            case 28: {
                ListCallback callback = (ListCallback) target;
                callback.fragment.searchProgressBar.setVisibility(View.GONE);
                SearchFragment fragment = callback.fragment;

                // A new ItemAdapter replaces any earlier one on each run, so results are shown in
                // full rather than added to.
                ItemAdapter adapter = new ItemAdapter(8, fragment.getActivity(), fragment.yoResults);
                fragment.yoResultList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.yoResultList.setAdapter(adapter);
                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.yoResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    // The header follows the recycler's current visibility: it is shown only if
                    // yoResultList is already visible.
                    if (fragment.yoResultList.getVisibility() == View.VISIBLE) {
                        fragment.yoTextLayout.setVisibility(View.VISIBLE);
                        fragment.yoCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.yoTextLayout.setVisibility(View.GONE);
                        fragment.yoCategory.setVisibility(View.GONE);
                    }
                } else {
                    // resultCount acts as a one-retry guard. The first empty result sets it to 2
                    // and calls searchWeyak(3, 1000), and a second empty result hides the header.
                    // Both search branches share this counter, so a retry in one stops a retry in
                    // the other.
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        fragment.searchWeyak(3, 1000);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.yoTextLayout.setVisibility(View.GONE);
                        fragment.yoCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }

            default: {
                PageCallback callback = (PageCallback) target;
                callback.fragment.searchProgressBar.setVisibility(View.GONE);
                SearchFragment fragment = callback.fragment;

                // Uses a type-26 MediaListAdapter over poResults. The rest matches case 28 but for
                // the po views and searchAppsAnime.
                MediaListAdapter adapter = new MediaListAdapter(26, fragment.getActivity(), fragment.poResults);
                fragment.poResultList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.poResultList.setAdapter(adapter);
                fragment.searchProgressBar.setVisibility(View.GONE);

                // As in case 28, the header follows the recycler's visibility.
                if (!fragment.poResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.poResultList.getVisibility() == View.VISIBLE) {
                        fragment.poTextLayout.setVisibility(View.VISIBLE);
                        fragment.poCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.poTextLayout.setVisibility(View.GONE);
                        fragment.poCategory.setVisibility(View.GONE);
                    }
                } else {
                    // Reads and sets the same resultCount as case 28, so only one of the two
                    // searches gets the single retry.
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        fragment.searchAppsAnime(3, 1000);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.poTextLayout.setVisibility(View.GONE);
                        fragment.poCategory.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
