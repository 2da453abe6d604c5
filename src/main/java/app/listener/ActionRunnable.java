/*
 * Bundles many small jobs into one Runnable: the constructor stores a target object and an integer
 * code, and run() switches on that code, casts the target to the type that code expects and works
 * on that object's fields. Most codes are UI steps that follow a network result. They hide
 * progress views with visibility 8 (View.GONE), build a MediaListAdapter over a fragment's or
 * activity's list and attach it to a RecyclerView, or show an empty-state text with visibility 0
 * (View.VISIBLE). Codes 4, 6, 8 and 18 start HTTP requests whose callbacks get the same owner
 * object, and codes 11 and 23 read page data cached on the application or fetch it. The target's
 * type must match the code, or the cast throws ClassCastException.
 */
package app.listener;

import android.content.Context;
import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SeasonSelectedListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.analytics.TaskRunnable;
import app.browse.ActionRunner;
import app.browse.CategoryClickListener;
import app.browse.HomeFragment;
import app.browse.PostListCallback;
import app.browse.PostListFallbackCallback;
import app.browse.ProgressHolder;
import app.core.PageData;
import app.drama.DramaScreen;
import app.episode.ServerActionTask;
import app.listeners.ResultDispatcher;
import app.player.InfoPopulateTask;
import app.player.LinkFetchCallback;
import app.player.ServerCallback;
import app.player.ServerLinkCallback;
import app.player.SourceFetchCallback;
import app.rpc.internal.RequestBodies;
import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;
import app.ui.FeedCallback;
import app.ui.RecentFeedCallback;
import app.ui.SearchDialogFragment;
import checks.Preconditions2;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.List_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.List_Activity_RO;

import http.CharsetTable;
import net.jalvovia.FormBody;
import net.jalvovia.FormBuilder;
import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import net.jalvovia.SourceFetcher;

import java.util.ArrayList;

// Runs one of several UI or network tasks, selected by the action code.
public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch of run(); it is fixed at construction and never changes, so one instance
     * always does the same job.
     */
    public final int action;
    /**
     * The object the chosen branch casts and works on; its required type depends on action, for
     * example a ServerPmCallback for 0 or a HomeFragment for 4.
     */
    public final Object target;

    /**
     * Takes the target first and the code second; nothing is checked here, so a mismatched pair
     * fails only later, when run() casts the target.
     */
    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        // Every case returns right after its work, so no case falls through into the next one.
        switch(action) {
            // Hides the progress view of the callback's activity.
            case 0: {
                ((ServerPmCallback)target).activity.progressView.setVisibility(8);
                return;
            }
            case 1: {
                // Builds an adapter over items4 and shows it as a horizontal row in rowListThree;
                // the adapter is stored on the fragment first, so the following lines read it back
                // from that same fragment.
                PostListCallback callback = (PostListCallback)target;
                HomeFragment fragment = callback.fragment;
                ArrayList items = fragment.items4;
                Context context = fragment.getContext();
                // The first argument is a fixed int handed to MediaListAdapter; the HomeFragment
                // rows pass 24, while other branches pass 23, 25, 26 or 27.
                fragment.movieAdapter = new MediaListAdapter(24, context, items);
                HomeFragment home = callback.fragment;
                home.rowListThree.setAdapter(home.movieAdapter);
                RecyclerView list = home.rowListThree;
                home.getContext();
                // HORIZONTAL with reverseLayout false lays the items out in one row that scrolls
                // sideways from the start edge.
                list.setLayoutManager(new LinearLayoutManager(home.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // notifyDataSetChanged after setAdapter makes the row redraw from the whole list
                // as it stands now.
                home.movieAdapter.notifyDataSetChanged();
                // setHasFixedSize tells RecyclerView that changes to its items don't change its
                // own size, so it can skip re-measuring itself.
                home.rowListThree.setHasFixedSize(true);
                return;
            }
            case 2: {
                // Same steps as action 1, but reached through a PostListFallbackCallback; it fills
                // rowListFour from items5 and stores episodeAdapter.
                PostListFallbackCallback callback = (PostListFallbackCallback)target;
                HomeFragment fragment = callback.fragment;
                ArrayList items = fragment.items5;
                Context context = fragment.getContext();
                fragment.episodeAdapter = new MediaListAdapter(24, context, items);
                HomeFragment home = callback.fragment;
                home.rowListFour.setAdapter(home.episodeAdapter);
                RecyclerView list = home.rowListFour;
                home.getContext();
                list.setLayoutManager(new LinearLayoutManager(home.getContext(), LinearLayoutManager.HORIZONTAL, false));
                home.episodeAdapter.notifyDataSetChanged();
                home.rowListFour.setHasFixedSize(true);
                return;
            }
            case 3: {
                // Same steps as action 1 again; it fills rowListSeven from items6 and stores
                // latestAdapter.
                PostListCallback callback = (PostListCallback)target;
                HomeFragment fragment = callback.fragment;
                ArrayList items = fragment.items6;
                Context context = fragment.getContext();
                fragment.latestAdapter = new MediaListAdapter(24, context, items);
                HomeFragment home = callback.fragment;
                home.rowListSeven.setAdapter(home.latestAdapter);
                RecyclerView list = home.rowListSeven;
                home.getContext();
                list.setLayoutManager(new LinearLayoutManager(home.getContext(), LinearLayoutManager.HORIZONTAL, false));
                home.latestAdapter.notifyDataSetChanged();
                home.rowListSeven.setHasFixedSize(true);
                return;
            }
            case 4: {
                // Starts five page loads for the home screen at once, then sets a title and wires
                // the four category and search clicks.
                HomeFragment fragment = (HomeFragment)target;
                int defaultTab = HomeFragment.DEFAULT_TAB;
                // getClass() throws NullPointerException here if the target is null, before any
                // client or request is built.
                fragment.getClass();
                HttpClient builder = new HttpClient();
                HttpClient2 client = new HttpClient2(builder);
                HttpRequest request;
                // The first request's path depends on this index: 0 gives pathTab0, 1 gives
                // pathTab1, 2 gives pathTab2, 3 gives pathTab4, and any other value gives
                // pathTab3. For example, index 3 sends the first request to domain plus pathTab4,
                // the same URL the second request uses.
                switch(LogRequestDialogUtils.randomIndex(4)) {
                    case 0: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab0);
                        break;
                    }
                    case 1: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab1);
                        break;
                    }
                    case 2: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab2);
                        break;
                    }
                    case 3: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab4);
                        break;
                    }
                    default: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab3);
                        break;
                    }
                }

                // Every request in this branch sends the domain as Referer and a fixed desktop
                // browser User-Agent string.
                request.header("Referer", fragment.domain);
                request.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                // The request is wrapped in a BaseRequest, and that call object is handed both to
                // the client and to the callback.
                androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
                int[] attempts = new int[1];
                // enqueue hands the call off without waiting for the reply; the callback gets the
                // fragment, a fresh one-element int array, the client, the call and a code, here
                // 1. Nothing in this code fixes the order in which the five callbacks run.
                client.newCall(call).enqueue(new PostListFallbackCallback(fragment, attempts, client, call, 1));
                // The remaining four loads each build their own client and call: pathTab4 goes to
                // PostListFallbackCallback with code 2, pathTab2 to PostListCallback with code 0,
                // pathTab1 to PostListFallbackCallback with code 0, and pathTab3 to
                // PostListCallback with code 1.
                HttpClient builder2 = new HttpClient();
                HttpClient2 client2 = new HttpClient2(builder2);
                HttpRequest request2 = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab4);
                request2.header("Referer", fragment.domain);
                request2.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                androidx.appcompat.widget.BaseRequest call2 = new androidx.appcompat.widget.BaseRequest(request2);
                client2.newCall(call2).enqueue(new PostListFallbackCallback(fragment, new int[1], client2, call2, 2));
                HttpClient builder3 = new HttpClient();
                HttpClient2 client3 = new HttpClient2(builder3);
                HttpRequest request3 = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab2);
                request3.header("Referer", fragment.domain);
                request3.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                androidx.appcompat.widget.BaseRequest call3 = new androidx.appcompat.widget.BaseRequest(request3);
                client3.newCall(call3).enqueue(new PostListCallback(fragment, new int[1], client3, call3, 0));
                HttpClient builder4 = new HttpClient();
                HttpClient2 client4 = new HttpClient2(builder4);
                HttpRequest request4 = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab1);
                request4.header("Referer", fragment.domain);
                request4.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                androidx.appcompat.widget.BaseRequest call4 = new androidx.appcompat.widget.BaseRequest(request4);
                client4.newCall(call4).enqueue(new PostListFallbackCallback(fragment, new int[1], client4, call4, 0));
                HttpClient builder5 = new HttpClient();
                HttpClient2 client5 = new HttpClient2(builder5);
                HttpRequest request5 = RequestTextViewUtils.newRequest(fragment.domain + fragment.pathTab3);
                request5.header("Referer", fragment.domain);
                request5.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                androidx.appcompat.widget.BaseRequest call5 = new androidx.appcompat.widget.BaseRequest(request5);
                client5.newCall(call5).enqueue(new PostListCallback(fragment, new int[1], client5, call5, 1));
                // Sets a fixed Arabic label on allTitleText, which is then made clickable together
                // with the other titles.
                fragment.allTitleText.setText("الكورية");
                // Each CategoryClickListener gets this runnable and an index: 0 for the series
                // title, 1 for the movie title, 2 for the all title and 3 for the search icon.
                fragment.seriesTitleText.setOnClickListener(new CategoryClickListener(this, 0));
                fragment.movieTitleText.setOnClickListener(new CategoryClickListener(this, 1));
                fragment.allTitleText.setOnClickListener(new CategoryClickListener(this, 2));
                fragment.searchIcon.setOnClickListener(new CategoryClickListener(this, 3));
                return;
            }
            case 5: {
                // Same steps as action 1 through a PostListFallbackCallback; it fills rowListTwo
                // from items3 and stores seriesAdapter.
                PostListFallbackCallback callback = (PostListFallbackCallback)target;
                HomeFragment fragment = callback.fragment;
                ArrayList items = fragment.items3;
                Context context = fragment.getContext();
                fragment.seriesAdapter = new MediaListAdapter(24, context, items);
                HomeFragment home = callback.fragment;
                home.rowListTwo.setAdapter(home.seriesAdapter);
                RecyclerView list = home.rowListTwo;
                home.getContext();
                list.setLayoutManager(new LinearLayoutManager(home.getContext(), LinearLayoutManager.HORIZONTAL, false));
                home.seriesAdapter.notifyDataSetChanged();
                home.rowListTwo.setHasFixedSize(true);
                return;
            }
            case 6: {
                // Sends holder.searchQuery as a form POST to baseUrlWe plus clientSearch and
                // routes the reply to a ResponseRouter.
                ProgressHolder holder = (ProgressHolder)target;
                int flag = ProgressHolder.FLAG_CODE;
                // getClass() throws NullPointerException here if the holder is null, before the
                // request is built.
                holder.getClass();
                HttpClient builder = new HttpClient();
                HttpClient2 client = new HttpClient2(builder);
                String url = holder.baseUrlWe + holder.clientSearch;
                // The form holds two fields: search, set to the query, and type, set to the fixed
                // value all.
                FormBuilder form = new FormBuilder();
                form.add("search", holder.searchQuery);
                form.add("type", "all");
                FormBody body = form.build();
                HttpRequest request = RequestTextViewUtils.newRequest(url);
                request.header("Referer", holder.baseUrlWe);
                request.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                // Setting the method to POST with the form body makes this a POST; the other
                // requests in this class that don't set a method keep the request's default.
                request.method("POST", body);
                androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
                // The ResponseRouter gets the holder, a fresh one-element int array, the client,
                // the call and code 9.
                client.newCall(call).enqueue(new ResponseRouter(holder, new int[1], client, call, 9));
                return;
            }
            case 7: {
                // Runs after a load for a ProgressHolder: it hides both progress views, then shows
                // either the list or the empty text.
                ResponseRouter router = (ResponseRouter)target;
                ((ProgressHolder)router.owner).progressBar.setVisibility(8);
                ((ProgressHolder)router.owner).loadingView.setVisibility(8);
                View view;
                // With items present, the list gets a new adapter and its layout manager, and
                // emptyText is chosen for hiding. With none, emptyText shows the fav string and
                // loadingView is chosen instead. The view chosen in either branch is set to GONE
                // at the end of the case.
                if(!((ProgressHolder)router.owner).favorites.isEmpty()) {
                    ProgressHolder holder = (ProgressHolder)router.owner;
                    ArrayList favorites = holder.favorites;
                    FragmentActivity activity = holder.getActivity();
                    // Uses the holder's activity as the adapter's context and mode 23.
                    holder.adapter = new MediaListAdapter(23, activity, favorites);
                    ProgressHolder owner = (ProgressHolder)router.owner;
                    owner.recyclerView.setLayoutManager(owner.layoutManager);
                    owner.recyclerView.setAdapter(owner.adapter);
                    owner.loadingView.setVisibility(8);
                    view = owner.emptyText;
                }
                else {
                    ProgressHolder holder = (ProgressHolder)router.owner;
                    holder.emptyText.setText(holder.getResources().getString(R.string.fav));
                    holder.emptyText.setVisibility(0);
                    view = holder.loadingView;
                }

                view.setVisibility(8);
                return;
            }
            case 8: {
                // Posts the detailUrl from the launching intent as cartoon_id to baseUrlPo plus
                // clientTop. It sends the activity's authToken as the Authorization header and
                // passes the reply to a ResponseHandler with code 13.
                Info_Activity_PO activity = (Info_Activity_PO)target;
                int flag = Info_Activity_PO.FLAG_CODE;
                String detailUrl = activity.getIntent().getStringExtra("detailUrl");
                String url = activity.baseUrlPo + activity.clientTop;
                // Unlike the other requests in this class, this client is built with no HttpClient
                // passed in.
                HttpClient2 client = new HttpClient2();
                ArrayList names = new ArrayList<>();
                ArrayList values = new ArrayList<>();
                Preconditions2.checkNotNull(detailUrl, "value");
                char[] table = CharsetTable.table;
                // The name and the value go through RequestBodies.encode with the same character
                // set and flags, and the two lists are filled pair by pair before being handed
                // straight to FormBody.
                names.add(RequestBodies.encode("cartoon_id", 0, 0, " !\"#$&\'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
                values.add(RequestBodies.encode(detailUrl, 0, 0, " !\"#$&\'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
                FormBody body = new FormBody(names, values);
                HttpRequest request = RequestTextViewUtils.newRequest(url);
                request.header("Authorization", activity.authToken);
                request.method("POST", body);
                androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
                client.newCall(call).enqueue(new ResponseHandler(activity, new int[1], client, call, 13));
                return;
            }
            // Actions 9 and 10 both pass the owning Info_Activity_PO to showContent; they differ
            // only in whether the target is a ResponseHandler or a ResponseRouter.
            case 9: {
                Info_Activity_PO.showContent((Info_Activity_PO)((ResponseHandler)target).owner);
                return;
            }
            case 10: {
                Info_Activity_PO.showContent((Info_Activity_PO)((ResponseRouter)target).owner);
                return;
            }
            case 11: {
                // The activity is the ActionRunner's own target. If page data is cached on
                // MyApplication it is applied at once; otherwise SourceFetcher fetches it and
                // delivers the result to a ResultDispatcher with code 10.
                Info_Activity_PO activity = (Info_Activity_PO)((ActionRunner)target).target;
                int flag = Info_Activity_PO.FLAG_CODE;
                PageData pageData = ((MyApplication)activity.getApplication()).interstitialListener;
                if(pageData != null) {
                    activity.applyPageData(pageData);
                }
                else {
                    new SourceFetcher(null).connectWhenReady(new ResultDispatcher(activity, 10));
                }

                return;
            }
            case 12: {
                // Hides both the progress bar and the error layout of the List_Activity_PO that
                // owns the handler.
                ResponseHandler handler = (ResponseHandler)target;
                ((List_Activity_PO)handler.owner).progressBar.setVisibility(8);
                ((List_Activity_PO)handler.owner).errorLayout.setVisibility(8);
                return;
            }
            case 13: {
                // Handles a search page result. When pageNumber is 1 it binds the list or shows
                // the empty text; otherwise it appends pendingItems and updates the paging flags.
                // pageNumber is raised after either path, so the next run goes to the append
                // branch.
                ResponseRouter router = (ResponseRouter)target;
                ((SearchActivity_PO)router.owner).progressBar.setVisibility(8);
                ((SearchActivity_PO)router.owner).progressContainer.setVisibility(8);
                SearchActivity_PO search = (SearchActivity_PO)router.owner;
                if(search.pageNumber == 1) {
                    // A non-empty first page builds the adapter with mode 25 and the activity
                    // itself as context, hides the empty text and attaches the layout manager and
                    // the adapter.
                    if(!search.items.isEmpty()) {
                        SearchActivity_PO owner = (SearchActivity_PO)router.owner;
                        ArrayList items = owner.items;
                        owner.adapter = new MediaListAdapter(25, owner, items);
                        ((SearchActivity_PO)router.owner).progressBar.setVisibility(8);
                        ((SearchActivity_PO)router.owner).emptyText.setVisibility(8);
                        SearchActivity_PO listOwner = (SearchActivity_PO)router.owner;
                        listOwner.recyclerView.setLayoutManager(listOwner.layoutManager);
                        SearchActivity_PO adapterOwner = (SearchActivity_PO)router.owner;
                        adapterOwner.recyclerView.setAdapter(adapterOwner.adapter);
                    }
                    else {
                        // An empty first page shows emptyText with the fav string and leaves no
                        // adapter attached.
                        SearchActivity_PO owner = (SearchActivity_PO)router.owner;
                        owner.emptyText.setText(owner.getResources().getString(R.string.fav));
                        ((SearchActivity_PO)router.owner).emptyText.setVisibility(0);
                        ((SearchActivity_PO)router.owner).progressBar.setVisibility(8);
                    }
                }
                else {
                    // The append is skipped while page is still 1. reachedEnd is set once page
                    // reaches pageLimit; for example, page 5 with pageLimit 5 sets it, and page 4
                    // does not. loading is cleared on every later-page run.
                    if(search.page != 1) {
                        search.adapter.addItems(search.pendingItems);
                    }

                    SearchActivity_PO owner = (SearchActivity_PO)router.owner;
                    if(owner.page >= owner.pageLimit) {
                        owner.reachedEnd = true;
                    }

                    owner.loading = false;
                }

                ((SearchActivity_PO)router.owner).pageNumber++;
                return;
            }
            // Hides the progress bar of the Server_Activity_PO that owns the handler.
            case 14: {
                ((Server_Activity_PO)((ResponseHandler)target).owner).progressBar.setVisibility(8);
                return;
            }
            // Hides the progress bar of the activity held by the ServerActionTask.
            case 15: {
                ((ServerActionTask)target).activity.progressBar.setVisibility(8);
                return;
            }
            case 16: {
                // Same row pattern as action 1, for app.ui.HomeFragment, filling thirdList from
                // itemsD.
                RecentFeedCallback callback = (RecentFeedCallback)target;
                app.ui.HomeFragment fragment = callback.fragment;
                ArrayList items = fragment.itemsD;
                Context context = fragment.getContext();
                fragment.thirdAdapter = new MediaListAdapter(26, context, items);
                app.ui.HomeFragment home = callback.fragment;
                home.thirdList.setAdapter(home.thirdAdapter);
                RecyclerView list = home.thirdList;
                home.getContext();
                list.setLayoutManager(new LinearLayoutManager(home.getContext(), LinearLayoutManager.HORIZONTAL, false));
                home.thirdAdapter.notifyDataSetChanged();
                home.thirdList.setHasFixedSize(true);
                return;
            }
            case 17: {
                // Same row pattern as action 1, for app.ui.HomeFragment, filling fourthList from
                // itemsE.
                FeedCallback callback = (FeedCallback)target;
                app.ui.HomeFragment fragment = callback.fragment;
                ArrayList items = fragment.itemsE;
                Context context = fragment.getContext();
                fragment.fourthAdapter = new MediaListAdapter(26, context, items);
                app.ui.HomeFragment home = callback.fragment;
                home.fourthList.setAdapter(home.fourthAdapter);
                RecyclerView list = home.fourthList;
                home.getContext();
                list.setLayoutManager(new LinearLayoutManager(home.getContext(), LinearLayoutManager.HORIZONTAL, false));
                home.fourthAdapter.notifyDataSetChanged();
                home.fourthList.setHasFixedSize(true);
                return;
            }
            // Four loads for app.ui.HomeFragment. Unlike action 4, these requests set no Referer or
            // User-Agent header.
            case 18: {
                // Starts loads for the app.ui HomeFragment, sets its labels and wires its clicks.
                app.ui.HomeFragment fragment = (app.ui.HomeFragment)target;
                int state = app.ui.HomeFragment.initialState;
                // getClass() throws NullPointerException here if the target is null.
                fragment.getClass();
                HttpClient builder = new HttpClient();
                HttpClient2 client = new HttpClient2(builder);
                HttpRequest request;
                // Chooses the first request's path the way action 4 does, over pageTitle,
                // pageSubtitle, pageExtra and pageInfo; index 3 and any value outside 0 to 3 both
                // give pageInfo.
                switch(LogRequestDialogUtils.randomIndex(4)) {
                    case 0: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageTitle);
                        break;
                    }
                    case 1: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageSubtitle);
                        break;
                    }
                    case 2: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageExtra);
                        break;
                    }
                    case 3: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageInfo);
                        break;
                    }
                    default: {
                        request = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageInfo);
                        break;
                    }
                }

                androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
                int[] attempts = new int[1];
                // The first load goes to a RecentFeedCallback with code 1 and a fresh one-element
                // int array.
                client.newCall(call).enqueue(new RecentFeedCallback(fragment, attempts, client, call, 1));
                // The other three loads follow: pageSubtitle goes to RecentFeedCallback with code
                // 2, pageExtra to RecentFeedCallback with code 0, and pageInfo to FeedCallback
                // with code 0.
                HttpClient builder2 = new HttpClient();
                HttpClient2 client2 = new HttpClient2(builder2);
                HttpRequest request2 = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageSubtitle);
                androidx.appcompat.widget.BaseRequest call2 = new androidx.appcompat.widget.BaseRequest(request2);
                client2.newCall(call2).enqueue(new RecentFeedCallback(fragment, new int[1], client2, call2, 2));
                HttpClient builder3 = new HttpClient();
                HttpClient2 client3 = new HttpClient2(builder3);
                HttpRequest request3 = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageExtra);
                androidx.appcompat.widget.BaseRequest call3 = new androidx.appcompat.widget.BaseRequest(request3);
                client3.newCall(call3).enqueue(new RecentFeedCallback(fragment, new int[1], client3, call3, 0));
                HttpClient builder4 = new HttpClient();
                HttpClient2 client4 = new HttpClient2(builder4);
                HttpRequest request4 = RequestTextViewUtils.newRequest(fragment.domain + fragment.pageInfo);
                androidx.appcompat.widget.BaseRequest call4 = new androidx.appcompat.widget.BaseRequest(request4);
                client4.newCall(call4).enqueue(new FeedCallback(fragment, new int[1], client4, call4, 0));
                // Sets fixed Arabic labels on the two category texts and on the four row headings.
                fragment.seriesText.setText("الأنميات");
                fragment.allText.setText("مدبلج");
                fragment.linearText2.setText("احدث الأعمال المدبلجة");
                fragment.linearText3.setText("احدث الأنميات");
                fragment.linearText4.setText("احدث الأفلام المدبلجة");
                fragment.linearText5.setText("احدث أفلام الأنمي");
                // Wires the same four click targets as action 4, using the app.ui
                // CategoryClickListener with indexes 0 to 3.
                fragment.seriesText.setOnClickListener(new app.ui.CategoryClickListener(this, 0));
                fragment.movieText.setOnClickListener(new app.ui.CategoryClickListener(this, 1));
                fragment.allText.setOnClickListener(new app.ui.CategoryClickListener(this, 2));
                fragment.searchIcon.setOnClickListener(new app.ui.CategoryClickListener(this, 3));
                return;
            }
            case 19: {
                // Hands the dialog fragment to its static fetchPage.
                SearchDialogFragment.fetchPage((SearchDialogFragment)target);
                return;
            }
            case 20: {
                // Shows the episode list. noEpsText is visible only when episodes is empty, and
                // the spinner and progress bar are hidden on every run.
                Episeod_Activity_RO screen = (Episeod_Activity_RO)target;
                if(!screen.episodes.isEmpty()) {
                    screen.noEpsText.setVisibility(8);
                }
                else {
                    screen.noEpsText.setVisibility(0);
                }

                screen.spinner.setVisibility(8);
                RecyclerView.Adapter currentAdapter = screen.adapter;
                // A null adapter marks the first run: only then is the DramaScreen adapter built
                // and attached with the layout manager. Later runs keep that adapter and call
                // notifyDataSetChanged, so the view redraws from the same episodes list.
                if(currentAdapter == null) {
                    ArrayList episodes = screen.episodes;
                    screen.adapter = new DramaScreen(screen, episodes);
                    screen.recyclerView.setLayoutManager(screen.layoutManager);
                    screen.recyclerView.setAdapter(screen.adapter);
                    screen.recyclerView.setHasFixedSize(true);
                }
                else {
                    currentAdapter.notifyDataSetChanged();
                }

                screen.progressBar.setVisibility(8);
                return;
            }
            // Reaches the Episeod_Activity_RO through the listener's task, that task's
            // ResponseRouter target and the router's owner, then shows noEpsText. A link of any
            // other type throws ClassCastException.
            case 21: {
                ((Episeod_Activity_RO)((ResponseRouter)((TaskRunnable)((SeasonSelectedListener)target).task).target).owner).noEpsText.setVisibility(0);
                return;
            }
            // Shows noEpsText on the Episeod_Activity_RO that owns the ResponseRouter.
            case 22: {
                ((Episeod_Activity_RO)((ResponseRouter)target).owner).noEpsText.setVisibility(0);
                return;
            }
            case 23: {
                // Works like action 11, but for Info_Activity_RO. Cached page data fills
                // resolvedUrl, referer and cookie and starts an InfoPopulateTask with code 0;
                // without it, SourceFetcher delivers to a ResultDispatcher with code 12.
                Info_Activity_RO activity = (Info_Activity_RO)((ActionRunner)target).target;
                int flag = Info_Activity_RO.FLAG_CODE;
                PageData pageData = ((MyApplication)activity.getApplication()).interstitialListener;
                if(pageData != null) {
                    // The chained assignment stores dramaworld on the activity and keeps it in a
                    // local for the log call below.
                    String resolvedUrl = activity.resolvedUrl = pageData.dramaworld;
                    activity.referer = pageData.pathepisodeRo;
                    activity.cookie = pageData.pathcodeRo;
                    Log.d("maindramaworld", resolvedUrl);
                    // runOnUiThread runs the task at once when already on the UI thread, and
                    // otherwise posts it to that thread.
                    activity.runOnUiThread(new InfoPopulateTask(activity, 0));
                }
                else {
                    new SourceFetcher(null).connectWhenReady(new ResultDispatcher(activity, 12));
                }

                return;
            }
            case 24: {
                // Works like action 13 for List_Activity_RO, with offset in the role of
                // pageNumber. When offset is 0 the list is bound without an emptiness check.
                // offset is raised at the end of every run, so only the first run binds.
                ResponseRouter router = (ResponseRouter)target;
                ((List_Activity_RO)router.owner).progressBar.setVisibility(8);
                ((List_Activity_RO)router.owner).loadingAnimation.setVisibility(8);
                List_Activity_RO listActivity = (List_Activity_RO)router.owner;
                if(listActivity.offset == 0) {
                    ArrayList items = listActivity.items;
                    // Builds the adapter with mode 27 and the activity itself as context.
                    listActivity.adapter = new MediaListAdapter(27, listActivity, items);
                    List_Activity_RO listOwner = (List_Activity_RO)router.owner;
                    listOwner.recyclerView.setLayoutManager(listOwner.layoutManager);
                    List_Activity_RO adapterOwner = (List_Activity_RO)router.owner;
                    adapterOwner.recyclerView.setAdapter(adapterOwner.adapter);
                }
                else {
                    // On later runs allItems is appended unless page is still 1. loading becomes
                    // true once page reaches timeoutMs; for example, page 3 with timeoutMs 3 sets
                    // it. hasMore is set false on every such run.
                    if(listActivity.page != 1) {
                        listActivity.adapter.addItems(listActivity.allItems);
                    }

                    List_Activity_RO owner = (List_Activity_RO)router.owner;
                    if(owner.page >= owner.timeoutMs) {
                        owner.loading = true;
                    }

                    owner.hasMore = false;
                }

                ((List_Activity_RO)router.owner).offset++;
                return;
            }
            // Hides the progress bar of the activity held by the ServerCallback.
            case 25: {
                ((ServerCallback)target).activity.progressBar.setVisibility(8);
                return;
            }
            case 26: {
                // Only writes a debug log under the tag ErrorVidker; no view changes.
                Log.d("ErrorVidker", "Failed to fetch video data");
                return;
            }
            // Hides the progress bar of the activity held by the ServerLinkCallback.
            case 27: {
                ((ServerLinkCallback)target).activity.progressBar.setVisibility(8);
                return;
            }
            // Hides the progress bar of the activity held by the LinkFetchCallback.
            case 28: {
                ((LinkFetchCallback)target).activity.progressBar.setVisibility(8);
                return;
            }
            // Every code not listed above, including negative codes and codes above 28, lands here
            // and expects a SourceFetchCallback whose activity's progress bar is hidden.
            default: {
                ((SourceFetchCallback)target).activity.progressBar.setVisibility(8);
                return;
            }
        }
    }
}
