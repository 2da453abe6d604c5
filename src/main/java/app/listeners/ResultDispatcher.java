/*
 * Routes callbacks from search boxes, pull-to-refresh, Volley, data and info loaders, and HTTP
 * calls to one of many screens. The screen is chosen by an integer id fixed at construction. Every
 * callback method switches on dispatchId and casts holder to the type that id serves, so the id
 * and the object passed in must agree or the cast throws ClassCastException. Most view work is
 * handed to a runnable through runOnUiThread, built with this dispatcher so the runnable can reach
 * holder or target. parseResponse turns HTML search and episode pages into item lists before
 * posting them to the UI thread.
 */
package app.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.QualityHideProgressRunnable;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.SearchActivity_RO;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.SearchActivity_SM;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.html.HtmlElement;
import app.html.HtmlNode;
import app.html.collections.HtmlElements;
import app.html.parser.HtmlParser;

import com.android.volley.Response;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.episodes.EpisodeItem;
import app.model.MediaItem;
import app.news.NewsItem;
import app.records.MovieItem;
import app.scrape2.NewsFragment;
import app.ui.history.NewsAdapter;

import app.browse.ProgressHider;
import app.browse2.HideProgressRunnable;
import app.callback2.HideProgressRunnable2;
import app.detail.DispatchTask;
import app.callbacks.DispatchRunnable;
import app.drama.NetworkErrorToastRunnable;
import app.drama.DramaScreen;
import app.landario.ErrorToastTask;
import app.landario.EiskScreen;
import app.servers.ErrorToastRunnable2;
import app.home3.HideRecyclerRunnable;
import app.listener.InfoHideTask;
import app.episode.InfoHideRunnable;
import app.player.InfoLoadingHider;
import app.extractor2.HideProgressRunnableAlt;
import app.extractor2.TaskRunnable;
import app.runnables.EpisodeListHider;
import app.runnables.InfoHideTask2;
import app.runnables.SearchUiTask;
import app.handlers.InfoLoaderRunnable;
import app.extractor3.InfoDismissTask;
import app.scraper2.TaskRunner;

import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method has its own set of handled ids and a default branch, so an id not listed in a method
 * falls to that method's default cast. For example, id 4 passed to onData lands in the default
 * branch and casts holder to EiskScreen.
 */
public final class ResultDispatcher implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener, Response.Listener, DataListener, InfoListener, HttpCallback {
    // selects which screen this callback serves
    public final int dispatchId;
    /**
     * The screen, fragment, adapter or application object the callbacks act on. It is never
     * reassigned after construction, and its runtime type must match dispatchId.
     */
    public final Object holder;
    /** The same object as holder, under the name some runnables read. */
    public final Object target;

    /**
     * Stores the same object in holder and target, so either field reaches the screen. No check is
     * made that obj fits the id.
     */
    public ResultDispatcher(Object obj, int i) {
        this.dispatchId = i;
        this.holder = obj;
        this.target = obj;
    }

    /**
     * Called on every edit of the query text. Ids 0 and 11 select SearchActivity_Mo and
     * SearchActivity_PO, and every other id is treated as SearchActivity_RO. Returning false lets
     * the SearchView carry on with its default handling.
     */
    @Override
    public final boolean onQueryTextChange(String text) {
        Object target = this.holder;
        SearchActivity_Mo searchActivity_Mo;
        SearchActivity_RO searchActivity_RO;
        SearchActivity_PO searchActivity_PO;
        switch (this.dispatchId) {
            case 0:
                searchActivity_Mo = (SearchActivity_Mo) target;
                // A cleared box sets both status labels to GONE (8) and leaves the result list as
                // it is.
                if (text.isEmpty()) {
                    searchActivity_Mo.noResultsText.setVisibility(8);
                    searchActivity_Mo.errorText.setVisibility(8);
                    return false;
                }
                // Any non-empty change drops the previous results and shows the no-results label
                // (VISIBLE, 0). No fetch starts here; fetching waits for a submit.
                searchActivity_Mo.results.clear();
                searchActivity_Mo.noResultsText.setVisibility(0);
                return false;
            case 11:
                // Same handling as case 0, applied to the PO search screen's own fields.
                searchActivity_PO = (SearchActivity_PO) target;
                if (text.isEmpty()) {
                    searchActivity_PO.noResultsText.setVisibility(8);
                    searchActivity_PO.errorText.setVisibility(8);
                    return false;
                }
                searchActivity_PO.results.clear();
                searchActivity_PO.noResultsText.setVisibility(0);
                return false;
            default:
                // Every id other than 0 and 11, including any unexpected one, is cast to
                // SearchActivity_RO.
                searchActivity_RO = (SearchActivity_RO) target;
                if (text.isEmpty()) {
                    searchActivity_RO.noResultsText.setVisibility(8);
                    searchActivity_RO.errorText.setVisibility(8);
                    return false;
                }
                searchActivity_RO.results.clear();
                searchActivity_RO.noResultsText.setVisibility(0);
                return false;
        }
    }

    /**
     * Starts a fresh search: paging state is reset, the old list is emptied, the progress bar is
     * shown, and the matching activity's static fetchPage is called. Returns false so SearchView
     * still runs its default submit handling.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        Object target = this.holder;
        SearchActivity_Mo searchActivity_Mo;
        SearchActivity_RO searchActivity_RO;
        SearchActivity_PO searchActivity_PO;
        switch (this.dispatchId) {
            case 0:
                searchActivity_Mo = (SearchActivity_Mo) target;
                // Paging restarts at page 1 with offset 0, and isLoading and hasMore are both
                // cleared so flags left by the previous query do not carry over to the new one.
                searchActivity_Mo.currentPage = 1;
                searchActivity_Mo.offset = 0;
                searchActivity_Mo.isLoading = false;
                searchActivity_Mo.hasMore = false;
                // The adapter from an earlier query gets notifyDataSetChanged() before results are
                // cleared. A null field means no adapter was made yet.
                RecyclerView.Adapter<?> moAdapter = searchActivity_Mo.adapter;
                if (moAdapter != null) {
                    moAdapter.notifyDataSetChanged();
                }
                searchActivity_Mo.results.clear();
                searchActivity_Mo.progressBar.setVisibility(0);
                // The query is written to the activity before fetchPage runs, because fetchPage
                // receives only the activity and has no other way to learn the new text.
                searchActivity_Mo.query = query;
                SearchActivity_Mo.fetchPage(searchActivity_Mo);
                return false;
            case 11:
                searchActivity_PO = (SearchActivity_PO) target;
                searchActivity_PO.pageCount = 1;
                // Unlike the other two screens, the PO screen starts its offset at 1 rather than
                // 0.
                searchActivity_PO.offset = 1;
                searchActivity_PO.isLoading = false;
                searchActivity_PO.hasMore = false;
                RecyclerView.Adapter<?> poSearchAdapter = searchActivity_PO.searchAdapter;
                if (poSearchAdapter != null) {
                    poSearchAdapter.notifyDataSetChanged();
                }
                searchActivity_PO.results.clear();
                searchActivity_PO.progressBar.setVisibility(0);
                searchActivity_PO.query = query;
                SearchActivity_PO.fetchPage(searchActivity_PO);
                return false;
            default:
                searchActivity_RO = (SearchActivity_RO) target;
                // The RO screen resets pageCount rather than currentPage, with offset 0 like the
                // Mo screen.
                searchActivity_RO.pageCount = 1;
                searchActivity_RO.offset = 0;
                searchActivity_RO.isLoading = false;
                searchActivity_RO.hasMore = false;
                RecyclerView.Adapter<?> roSearchAdapter = searchActivity_RO.searchAdapter;
                if (roSearchAdapter != null) {
                    roSearchAdapter.notifyDataSetChanged();
                }
                searchActivity_RO.results.clear();
                searchActivity_RO.progressBar.setVisibility(0);
                searchActivity_RO.query = query;
                SearchActivity_RO.fetchPage(searchActivity_RO);
                return false;
        }
    }

    /**
     * Volley success callback for the news list. The response must be a JSONArray, and holder is
     * always treated as NewsFragment here, whatever dispatchId holds.
     */
    @Override
    public final void onResponse(Object response) {
        Object target = this.holder;
        JSONArray jSONArray = (JSONArray) response;
        int i = 0;
        while (i < jSONArray.length()) {
            // Each element is parsed in its own try, so a missing key or a non-object entry skips
            // only that element. For example, with three entries where the second lacks story, the
            // first and third are added and the loop goes on.
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                NewsItem newsItem = new NewsItem();
                // The five keys are read with getString, which throws on a missing key, so all of
                // title, img, date, story and trailler must be present for the item to count.
                newsItem.title = jSONObject.getString("title");
                newsItem.imageUrl = jSONObject.getString("img");
                newsItem.date = jSONObject.getString("date");
                newsItem.story = jSONObject.getString("story");
                newsItem.trailerUrl = jSONObject.getString("trailler");
                ((NewsFragment) target).newsItems.add(newsItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        // The view update runs once after the loop, even when the array is empty or every element
        // failed; in that case an empty adapter is set.
        NewsFragment newsFragment = (NewsFragment) target;
        // The loading view goes GONE, and a new NewsAdapter wraps the whole list, replacing any
        // adapter set before.
        newsFragment.loadingAnimation.setVisibility(8);
        newsFragment.newsList.setAdapter(new NewsAdapter(newsFragment.getContext(), newsFragment.newsItems));
        // The list is not reversed. A new adapter and
        // layout manager are attached on every call.
        newsFragment.newsList.setLayoutManager(new LinearLayoutManager(newsFragment.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Swipe-to-refresh handler for six home-style fragments: ids 1, 8, 15, 21, 25, and any other
     * id as app.search2.HomeFragment. Every branch runs in the same order. It hides each content
     * row, label and divider (GONE), hides the app bar and the offline or error layout, shows the
     * progress animation, clears the backing lists, and then calls the fragment's own load method.
     */
    @Override
    public final void onRefresh() {
        Object target = this.holder;
        Fragment fragment;
        switch (this.dispatchId) {
            case 1:
                // Case 1 casts straight to the HomeFragment type without going through Fragment;
                // the outcome is the same cast.
                app.scrape2.HomeFragment homeFragment = (app.scrape2.HomeFragment) target;
                homeFragment.homePreviewPager.setVisibility(8);
                homeFragment.categoryRecycler1.setVisibility(8);
                homeFragment.categoryRecycler2.setVisibility(8);
                homeFragment.categoryRecycler3.setVisibility(8);
                homeFragment.categoryRecycler4.setVisibility(8);
                homeFragment.categoryRecycler5.setVisibility(8);
                homeFragment.categoryRecycler6.setVisibility(8);
                homeFragment.categoryRecycler7.setVisibility(8);
                homeFragment.genreLabel2.setVisibility(8);
                homeFragment.divider2.setVisibility(8);
                homeFragment.genreLabel3.setVisibility(8);
                homeFragment.divider3.setVisibility(8);
                homeFragment.divider4.setVisibility(8);
                homeFragment.genreLabel4.setVisibility(8);
                homeFragment.divider5.setVisibility(8);
                homeFragment.genreLabel5.setVisibility(8);
                homeFragment.divider6.setVisibility(8);
                homeFragment.genreLabel6.setVisibility(8);
                homeFragment.divider7.setVisibility(8);
                homeFragment.genreLabel7.setVisibility(8);
                homeFragment.divider8.setVisibility(8);
                homeFragment.genreLabel8.setVisibility(8);
                homeFragment.homeStatusLayout.setVisibility(8);
                homeFragment.appBarLayout.setVisibility(8);
                // The progress animation is shown only after every content view is hidden, so it
                // appears alone during the reload.
                homeFragment.progressAnimation.setVisibility(0);
                // The lists are cleared before loadSavedData is called, so whatever the loader
                // puts into them starts from empty.
                homeFragment.featuredItems.clear();
                homeFragment.recommendedItems.clear();
                homeFragment.category1Items.clear();
                homeFragment.category2Items.clear();
                homeFragment.category3Items.clear();
                homeFragment.category4Items.clear();
                homeFragment.category5Items.clear();
                homeFragment.category6Items.clear();
                homeFragment.loadSavedData();
                return;
            case 8:
                fragment = (Fragment) target;
                app.browse.HomeFragment homeFragment2 = (app.browse.HomeFragment) fragment;
                homeFragment2.viewPager.setVisibility(8);
                homeFragment2.rv2.setVisibility(8);
                homeFragment2.rv3.setVisibility(8);
                homeFragment2.rv4.setVisibility(8);
                homeFragment2.rv5.setVisibility(8);
                homeFragment2.rv6.setVisibility(8);
                homeFragment2.rv7.setVisibility(8);
                homeFragment2.rv8.setVisibility(8);
                homeFragment2.linear2.setVisibility(8);
                homeFragment2.view2.setVisibility(8);
                homeFragment2.linear3.setVisibility(8);
                homeFragment2.view3.setVisibility(8);
                homeFragment2.view4.setVisibility(8);
                homeFragment2.linear4.setVisibility(8);
                homeFragment2.view5.setVisibility(8);
                homeFragment2.linear5.setVisibility(8);
                homeFragment2.view8.setVisibility(8);
                homeFragment2.linear8.setVisibility(8);
                homeFragment2.appBarLayout.setVisibility(8);
                homeFragment2.offlineLayout.setVisibility(8);
                homeFragment2.progressAnimation.setVisibility(0);
                homeFragment2.topItems.clear();
                homeFragment2.items2.clear();
                homeFragment2.items3.clear();
                homeFragment2.items4.clear();
                homeFragment2.items5.clear();
                homeFragment2.items6.clear();
                // Same order as case 1: lists are emptied first, then loadHome refills this
                // fragment.
                homeFragment2.loadHome();
                return;
            case 15:
                fragment = (Fragment) target;
                app.callback2.SeriesFragment homeFragment3 = (app.callback2.SeriesFragment) fragment;
                homeFragment3.homePreviewPager.setVisibility(8);
                homeFragment3.topRowList.setVisibility(8);
                homeFragment3.secondRowList.setVisibility(8);
                homeFragment3.thirdRowList.setVisibility(8);
                homeFragment3.fourthRowList.setVisibility(8);
                homeFragment3.fifthRowList.setVisibility(8);
                homeFragment3.sixthRowList.setVisibility(8);
                homeFragment3.seventhRowList.setVisibility(8);
                homeFragment3.categoryLabel2.setVisibility(8);
                homeFragment3.separatorOne.setVisibility(8);
                homeFragment3.categoryLabel3.setVisibility(8);
                homeFragment3.separatorTwo.setVisibility(8);
                homeFragment3.separatorThree.setVisibility(8);
                homeFragment3.categoryLabel4.setVisibility(8);
                homeFragment3.separatorFour.setVisibility(8);
                homeFragment3.categoryLabel5.setVisibility(8);
                homeFragment3.separatorFive.setVisibility(8);
                homeFragment3.categoryLabel6.setVisibility(8);
                homeFragment3.appBarLayout.setVisibility(8);
                homeFragment3.emptyStateLayout.setVisibility(8);
                homeFragment3.loadingAnimation.setVisibility(0);
                homeFragment3.previewItems.clear();
                homeFragment3.movieItems.clear();
                homeFragment3.seriesItems.clear();
                homeFragment3.allItems.clear();
                homeFragment3.featuredItems.clear();
                homeFragment3.recentItems.clear();
                // For this fragment the reload entry point is loadSiteConfig rather than a
                // load-home method.
                homeFragment3.loadSiteConfig();
                return;
            case 21:
                fragment = (Fragment) target;
                app.home3.HomeFragment homeFragment4 = (app.home3.HomeFragment) fragment;
                homeFragment4.previewPager.setVisibility(8);
                homeFragment4.recentList.setVisibility(8);
                homeFragment4.latestList.setVisibility(8);
                homeFragment4.seriesList.setVisibility(8);
                homeFragment4.moviesList.setVisibility(8);
                homeFragment4.topList.setVisibility(8);
                homeFragment4.genreList.setVisibility(8);
                homeFragment4.animeList.setVisibility(8);
                homeFragment4.sectionLabel1.setVisibility(8);
                homeFragment4.divider1.setVisibility(8);
                homeFragment4.sectionLabel2.setVisibility(8);
                homeFragment4.divider2.setVisibility(8);
                homeFragment4.divider3.setVisibility(8);
                homeFragment4.sectionLabel3.setVisibility(8);
                homeFragment4.divider4.setVisibility(8);
                homeFragment4.sectionLabel4.setVisibility(8);
                homeFragment4.appBar.setVisibility(8);
                homeFragment4.noInternetLayout.setVisibility(8);
                homeFragment4.progressAnimation.setVisibility(0);
                homeFragment4.previewItems.clear();
                homeFragment4.animeItems.clear();
                homeFragment4.seriesItems.clear();
                homeFragment4.cartoonItems.clear();
                homeFragment4.movieItems.clear();
                // refreshHome is called only after the five lists are cleared.
                homeFragment4.refreshHome();
                return;
            case 25:
                fragment = (Fragment) target;
                app.browse2.HomeFragment homeFragment5 = (app.browse2.HomeFragment) fragment;
                homeFragment5.previewViewPager.setVisibility(8);
                homeFragment5.recyclerView2.setVisibility(8);
                homeFragment5.recyclerView3.setVisibility(8);
                homeFragment5.recyclerView4.setVisibility(8);
                homeFragment5.recyclerView5.setVisibility(8);
                homeFragment5.recyclerView6.setVisibility(8);
                homeFragment5.recyclerView7.setVisibility(8);
                homeFragment5.recyclerView8.setVisibility(8);
                homeFragment5.categoryLabel2.setVisibility(8);
                homeFragment5.separator2.setVisibility(8);
                homeFragment5.categoryLabel3.setVisibility(8);
                homeFragment5.separator3.setVisibility(8);
                homeFragment5.separator4.setVisibility(8);
                homeFragment5.categoryLabel4.setVisibility(8);
                homeFragment5.separator5.setVisibility(8);
                homeFragment5.categoryLabel5.setVisibility(8);
                homeFragment5.separator6.setVisibility(8);
                homeFragment5.categoryLabel6.setVisibility(8);
                homeFragment5.appBarLayout.setVisibility(8);
                homeFragment5.errorLayout.setVisibility(8);
                homeFragment5.progressAnimation.setVisibility(0);
                homeFragment5.heroItems.clear();
                homeFragment5.movieItems.clear();
                homeFragment5.seriesItems.clear();
                homeFragment5.featuredItems.clear();
                homeFragment5.genreItems.clear();
                homeFragment5.popularItems.clear();
                homeFragment5.loadHome();
                return;
            // Any id not listed above is cast to app.search2.HomeFragment, so a mismatched holder
            // fails here.
            default:
                fragment = (Fragment) target;
                app.search2.HomeFragment homeFragment6 = (app.search2.HomeFragment) fragment;
                homeFragment6.previewPager.setVisibility(8);
                homeFragment6.homeRowOne.setVisibility(8);
                homeFragment6.homeRowTwo.setVisibility(8);
                homeFragment6.homeRowThree.setVisibility(8);
                homeFragment6.homeRowFour.setVisibility(8);
                homeFragment6.homeRowFive.setVisibility(8);
                homeFragment6.homeRowSix.setVisibility(8);
                homeFragment6.homeRowSeven.setVisibility(8);
                homeFragment6.tabLabelTwo.setVisibility(8);
                homeFragment6.headerViewTwo.setVisibility(8);
                homeFragment6.tabLabelThree.setVisibility(8);
                homeFragment6.headerViewThree.setVisibility(8);
                homeFragment6.headerViewFour.setVisibility(8);
                homeFragment6.tabLabelFour.setVisibility(8);
                homeFragment6.appBarLayout.setVisibility(8);
                homeFragment6.homeTextContainer.setVisibility(8);
                homeFragment6.progressAnimation.setVisibility(0);
                homeFragment6.detailItems.clear();
                homeFragment6.featuredItems.clear();
                homeFragment6.seriesItems.clear();
                homeFragment6.movieItems.clear();
                homeFragment6.loadHome();
                return;
        }
    }

    /**
     * Error callback from a data or info loader. Only case 3 uses message, logging it under the
     * MyApplication tag; every other case ignores it and posts a UI runnable built with this
     * dispatcher and a small number. runOnUiThread runs the runnable at once when already on the
     * main thread and posts it otherwise, so this callback may arrive on any thread.
     */
    @Override
    public final void onError(String message) {
        Object target = this.holder;
        Activity activity;
        Fragment fragment;
        switch (this.dispatchId) {
            case 3:
                LogRequestDialogUtils.logError("Error loading DataLoader: ", message, "MyApplication");
                return;
            case 4:
                activity = (Info_Activity_MP) target;
                activity.runOnUiThread(new QualityHideProgressRunnable(this, 1));
                return;
            case 6:
                activity = (Info_Activity_PM) target;
                activity.runOnUiThread(new InfoHideTask(this, 1));
                return;
            case 7:
                // For adapter and screen holders, the Activity is reached through their context
                // field, which must be an Activity instance; a non-Activity context would fail the
                // cast.
                activity = (Activity) ((app.servers.EpisodeAdapter) target).context;
                activity.runOnUiThread(new ErrorToastRunnable2(this, 0));
                return;
            case 9:
                fragment = (app.browse.ProgressHolder) target;
                // A fragment that is no longer attached returns null from getActivity. The error
                // is then dropped with nothing shown.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ProgressHider(this, 1));
                    return;
                }
                return;
            case 10:
                activity = (Info_Activity_PO) target;
                activity.runOnUiThread(new InfoHideRunnable(this, 1));
                return;
            case 12:
                activity = (Info_Activity_RO) target;
                activity.runOnUiThread(new InfoLoadingHider(this, 1));
                return;
            case 14:
                activity = (Activity) ((DramaScreen) target).context;
                activity.runOnUiThread(new NetworkErrorToastRunnable(this, 1));
                return;
            case 16:
                fragment = (app.callback2.SearchDialogFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressRunnable2(this, 1));
                    return;
                }
                return;
            case 17:
                activity = (Info_Activity_SA) target;
                activity.runOnUiThread(new HideProgressRunnableAlt(this, 1));
                return;
            case 19:
                activity = (Info_Activity_SM) target;
                activity.runOnUiThread(new InfoHideTask2(this, 1));
                return;
            case 22:
                fragment = (app.home3.CategoryFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideRecyclerRunnable(this, 1));
                    return;
                }
                return;
            case 23:
                activity = (Info_Activity_SO) target;
                activity.runOnUiThread(new InfoLoaderRunnable(this, 1));
                return;
            case 24:
                activity = (Activity) ((app.ui.media.EpisodeAdapter) target).context;
                activity.runOnUiThread(new app.ui.media.ErrorToastRunnable(this, 0));
                return;
            case 26:
                fragment = (app.browse2.SearchDialogFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressRunnable(this, 1));
                    return;
                }
                return;
            case 27:
                activity = (Info_Activity_SV) target;
                activity.runOnUiThread(new InfoDismissTask(this, 1));
                return;
            // Any id not listed above is handled as an EiskScreen, whose context must also be an
            // Activity.
            default:
                activity = (Activity) ((EiskScreen) target).context;
                activity.runOnUiThread(new ErrorToastTask(this, 1));
                return;
        }
    }

    /**
     * Data callback carrying a PageData. Case 3 configures the application; the other cases
     * forward pageData to a DispatchTask or TaskRunnable on the UI thread, with the same fragment
     * null check as onError. Ids 4, 6, 17, 19, 23 and 27 have no case here and would fall to the
     * default EiskScreen cast.
     */
    @Override
    public final void onData(PageData pageData) {
        Object target = this.holder;
        Activity activity;
        switch (this.dispatchId) {
            case 3:
                // The whole PageData is kept on the application, and its first interstitial id
                // becomes adUnitId before the rewarded id is handed on.
                MyApplication myApplication = (MyApplication) target;
                myApplication.interstitialListener = pageData;
                myApplication.adUnitId = pageData.interstitial1AdId;
                String payload = pageData.rewardedVideo1AdId;
                // An Application has no runOnUiThread, so a Handler on the main Looper posts the
                // TaskRunner, which receives the rewarded video id as its payload.
                new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 23, payload));
                Log.d("MyApplication", "AppData loaded بنجاح");
                return;
            case 7:
                activity = (Activity) ((app.servers.EpisodeAdapter) target).context;
                activity.runOnUiThread(new DispatchTask(this, 6, pageData));
                return;
            case 9:
                activity = ((app.browse.ProgressHolder) target).getActivity();
                // A detached fragment yields null here, and the data is then discarded without any
                // UI update.
                if (activity != null) {
                    activity.runOnUiThread(new DispatchTask(this, 10, pageData));
                }
                return;
            case 10:
                activity = (Info_Activity_PO) target;
                activity.runOnUiThread(new DispatchTask(this, 11, pageData));
                return;
            case 12:
                activity = (Info_Activity_RO) target;
                activity.runOnUiThread(new DispatchTask(this, 19, pageData));
                return;
            case 14:
                activity = (Activity) ((DramaScreen) target).context;
                activity.runOnUiThread(new DispatchTask(this, 22, pageData));
                return;
            case 16:
                activity = ((app.callback2.SearchDialogFragment) target).getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new DispatchTask(this, 26, pageData));
                }
                return;
            case 22:
                activity = ((app.home3.CategoryFragment) target).getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunnable(this, 16, pageData));
                }
                return;
            case 24:
                activity = (Activity) ((app.ui.media.EpisodeAdapter) target).context;
                activity.runOnUiThread(new TaskRunnable(this, 20, pageData));
                return;
            case 26:
                activity = ((app.browse2.SearchDialogFragment) target).getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunnable(this, 24, pageData));
                }
                return;
            // Any id not listed above is taken as an EiskScreen, and its data goes to TaskRunnable
            // with 29.
            default:
                activity = (Activity) ((EiskScreen) target).context;
                activity.runOnUiThread(new TaskRunnable(this, 29, pageData));
                return;
        }
    }

    /**
     * Info callback carrying AppState, forwarded to a runnable on the matching info activity's UI
     * thread. Ids 4, 6, 17, 19 and 23 are listed, and every other id is cast to Info_Activity_SV.
     * These holders are activities themselves, so no null check is needed before runOnUiThread.
     */
    @Override
    public final void onInfo(AppState appState) {
        Object target = this.holder;
        Activity activity;
        switch (this.dispatchId) {
            case 4:
                activity = (Info_Activity_MP) target;
                activity.runOnUiThread(new TaskRunner(this, 26, appState));
                return;
            case 6:
                activity = (Info_Activity_PM) target;
                activity.runOnUiThread(new DispatchTask(this, 4, appState));
                return;
            case 17:
                activity = (Info_Activity_SA) target;
                activity.runOnUiThread(new DispatchTask(this, 29, appState));
                return;
            case 19:
                activity = (Info_Activity_SM) target;
                activity.runOnUiThread(new TaskRunnable(this, 12, appState));
                return;
            case 23:
                activity = (Info_Activity_SO) target;
                activity.runOnUiThread(new TaskRunnable(this, 18, appState));
                return;
            default:
                activity = (Info_Activity_SV) target;
                activity.runOnUiThread(new TaskRunnable(this, 27, appState));
                return;
        }
    }

    /**
     * Network failure callback from an HttpCall. Ids 5 and 18 print the stack trace before posting
     * to their episode activity. Any other id is taken as SearchActivity_SM and posts SearchUiTask
     * with 3, without printing.
     */
    @Override
    public final void onFailure(IOException exception) {
        Object target = this.holder;
        switch (this.dispatchId) {
            case 5:
                exception.printStackTrace();
                ((Episeod_Activity_PM) target).runOnUiThread(new DispatchRunnable(this, 27));
                return;
            case 18:
                exception.printStackTrace();
                ((Episeod_Activity_SM) target).runOnUiThread(new EpisodeListHider(this, 1));
                return;
            default:
                ((SearchActivity_SM) target).runOnUiThread(new SearchUiTask(this, 3));
                return;
        }
    }

    /**
     * HTTP response handler that turns an HTML page into list items and posts the list to the
     * holder activity. Id 5 reads an episode grid, id 18 a season episode list, and any other id a
     * search result grid for SearchActivity_SM. An IOException from reading the body in cases 5
     * and 18 is not caught and leaves this method; in the default case it is caught along with all
     * other exceptions.
     */
    @Override
    public final void parseResponse(HttpCall call, HttpResponse response) throws java.io.IOException {
        ResponseBody responseBody = response.body;
        boolean successful = response.successful;
        // i serves as the loop index for cases 5 and 18. Only one case runs per call, so it always
        // starts at 0.
        int i = 0;
        Activity activity;
        Runnable runnable;
        switch (this.dispatchId) {
            case 5:
                // On an unsuccessful response, case 5 returns without posting anything, so the
                // activity gets no UI update.
                if (successful) {
                    HtmlElement document = HtmlParser.parse(responseBody.string());
                    HtmlElements links = document.select("section[class=allepcont getMoreByScroll] div.row a");
                    HtmlElements images = document.select("section[class=allepcont getMoreByScroll] div.row a div.image img");
                    HtmlElements numbers = document.select("section[class=allepcont getMoreByScroll] div.row a div.epnum");
                    // The number of links sets the loop bound, and the image and epnum lists are
                    // read at the same index. The page must therefore give those two selections at
                    // least as many entries as there are links.
                    int size = links.size();
                    ArrayList arrayList = new ArrayList();
                    while (i < size) {
                        String href = links.get(i).getAttribute("href");
                        String text = numbers.get(i).text();
                        String imageUrl = images.get(i).getAttribute("data-src");
                        // Each MovieItem pairs the link, its epnum text and its lazy-loaded image
                        // (data-src) with the episode number, title, date and story already held
                        // by the activity.
                        arrayList.add(new MovieItem(text, href, ((Episeod_Activity_PM) this.holder).episodeNumber, ((Episeod_Activity_PM) this.holder).title, ((Episeod_Activity_PM) this.holder).date, ((Episeod_Activity_PM) this.holder).story, imageUrl));
                        i++;
                    }
                    ((Episeod_Activity_PM) this.holder).runOnUiThread(new DispatchTask(this, 2, arrayList));
                    return;
                }
                return;
            case 18:
                if (successful) {
                    // One selector picks every episode anchor inside the seasons block; each
                    // anchor yields its href and visible text.
                    HtmlElements episodes = HtmlParser.parse(responseBody.string()).select("div.Seasons--Episodes div.Episodes--Seasons--Episodes a");
                    int size = episodes.size();
                    ArrayList arrayList = new ArrayList();
                    while (i < size) {
                        String href = episodes.get(i).getAttribute("href");
                        String text = episodes.get(i).text();
                        // The remaining EpisodeItem fields are copied from the activity, with the
                        // activity title passed in both the fourth and the seventh position.
                        arrayList.add(new EpisodeItem(text, href, ((Episeod_Activity_SM) this.holder).episodeNumber, ((Episeod_Activity_SM) this.holder).title, ((Episeod_Activity_SM) this.holder).date, ((Episeod_Activity_SM) this.holder).story, ((Episeod_Activity_SM) this.holder).title));
                        i++;
                    }
                    activity = (Episeod_Activity_SM) this.holder;
                    runnable = new TaskRunnable(this, 9, arrayList);
                } else {
                    activity = (Episeod_Activity_SM) this.holder;
                    // An unsuccessful response posts EpisodeListHider with 0, while onFailure for
                    // the same id posts it with 1.
                    runnable = new EpisodeListHider(this, 0);
                }
                activity.runOnUiThread(runnable);
                return;
            default:
                try {
                    if (successful) {
                        HtmlElements gridItems = HtmlParser.parse(responseBody.string()).select("div.Grid--WecimaPosts div.GridItem");
                        // links already listed, used to skip duplicates
                        HashSet hashSet = new HashSet();
                        // Seeding the set from the current results means a later page that repeats
                        // an item does not list it twice.
                        Iterator it = ((SearchActivity_SM) this.holder).results.iterator();
                        while (it.hasNext()) {
                            hashSet.add(((MediaItem) it.next()).url);
                        }
                        Iterator itemIterator = gridItems.iterator();
                        int added = 0;
                        while (itemIterator.hasNext()) {
                            HtmlElement element = (HtmlElement) itemIterator.next();
                            // An element missing the link, the background span or the title is
                            // skipped without error.
                            HtmlNode link = element.selectFirst("div.Thumb--GridItem a");
                            HtmlNode background = element.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                            HtmlElement titleElement = element.selectFirst("div.Thumb--GridItem a strong.hasyear");
                            if (!(link == null || background == null || titleElement == null)) {
                                String href = link.attr("href");
                                if (!hashSet.contains(href)) {
                                    String style = background.attr("data-lazy-style");
                                    // The lazy style holds the poster in a CSS url(...) value, and
                                    // the non-greedy group takes only the text of the first one.
                                    // For example, a style of
                                    // background-image:url(/wp/poster-300x450.jpg) gives
                                    // /wp/poster-300x450.jpg.
                                    Matcher matcher = Pattern.compile("url\\((.*?)\\)").matcher(style);
                                    String imageUrl;
                                    if (matcher.find()) {
                                        String path = matcher.group(1);
                                        // The matched path goes through toRelativePath and is then
                                        // prefixed with mainUrl.
                                        String fullUrl = ((SearchActivity_SM) this.holder).mainUrl + ((SearchActivity_SM) this.holder).toRelativePath(path);
                                        // For example, poster-300x450.jpg becomes poster.jpg, and
                                        // poster-300x450-1.jpg also becomes poster.jpg. A name
                                        // without a WxH part passes through unchanged.
                                        try {
                                            // strip the thumbnail size suffix to get the full image
                                            imageUrl = fullUrl.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                                        } catch (Exception e) {
                                            System.err.println("An error occurred: " + e.getMessage());
                                            imageUrl = null;
                                        }
                                    } else {
                                        // Without a url(...) match, the item is still listed, with
                                        // a null image.
                                        imageUrl = null;
                                    }
                                    // The dub marker is read before the next line removes every em
                                    // element; reordering these lines would lose it.
                                    boolean contains = titleElement.select("em.modablaj").text().contains("مدبلجة");
                                    titleElement.select("em").remove();
                                    titleElement.select("span.year").remove();
                                    // ownText takes only the element's own text. trim runs before
                                    // the four replaceFirst calls, and each call removes only the
                                    // first occurrence of its word, wherever that occurrence sits.
                                    String title = titleElement.ownText().trim().replaceFirst("(?i)مشاهدة", "").replaceFirst("(?i)مشاهده", "").replaceFirst("(?i)فيلم", "").replaceFirst("(?i)مسلسل", "");
                                    if (contains) {
                                        // A dubbed item gets a fixed suffix after the cleaned
                                        // title.
                                        title = title + " - مدبلج";
                                    }
                                    String lowerTitle = title.toLowerCase();
                                    // Titles containing any of the three listed words are dropped
                                    // entirely. Lowercasing only changes Latin letters, so the
                                    // Arabic checks match exactly as written.
                                    if (!lowerTitle.contains("حلقة") && !lowerTitle.contains("اعلان") && !lowerTitle.contains("إعلان")) {
                                        ((SearchActivity_SM) this.holder).results.add(new MediaItem(imageUrl, title, href));
                                        // The href joins the set as soon as the item is kept, so a
                                        // second card with the same link on this page is skipped.
                                        hashSet.add(href);
                                        // added only records that at least one item was kept; it
                                        // is not a count.
                                        added = 1;
                                    }
                                }
                            }
                        }
                        // The page counter advances only when this page brought at least one new
                        // item. A page of only duplicates, filtered titles or incomplete cards
                        // leaves pageCount where it was.
                        if (added != 0) {
                            ((SearchActivity_SM) this.holder).pageCount.incrementAndGet();
                        }
                        activity = (SearchActivity_SM) this.holder;
                        // SearchUiTask gets 0 on success, 1 on an unsuccessful response, and 2 on
                        // any exception during parsing; onFailure uses 3 for network failure.
                        runnable = new SearchUiTask(this, 0);
                    } else {
                        activity = (SearchActivity_SM) this.holder;
                        runnable = new SearchUiTask(this, 1);
                    }
                    activity.runOnUiThread(runnable);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ((SearchActivity_SM) this.holder).runOnUiThread(new SearchUiTask(this, 2));
                }
                return;
        }
    }
}
