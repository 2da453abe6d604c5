/*
 * A single Runnable that carries out one of many result-handling steps, chosen by the type code:
 * 29 numbered cases and a default. Each branch casts host and arg to the types it expects, so a
 * mismatched pairing fails with a ClassCastException at the start of that branch. Most branches
 * take a callback as host, pull out the screen or fragment it points to, and hand it a PageData or
 * AppState from arg. They do this either directly or by posting a further task to the UI thread. A
 * few branches load ads, refresh an episode list, or parse a cached HTML file and post the result
 * through a Handler.
 */
package app.scraper2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import app.ads.ResultDispatcher;
import app.callback.LinkResolver;
import app.callback.ResponseHandler2;
import app.callbacks.DiffCallback;
import app.callbacks.DispatchRunnable;
import app.callbacks2.AnimeFragment;
import app.callbacks2.ListFragment;
import app.callbacks2.LoadCallback;
import app.callbacks2.UiTask;
import app.core.AppState;
import app.core.PageData;
import listingdata.EpisodeEntry;
import app.click.ViewUpdateTask;
import app.dialog.BaseActivity;
import app.home4.ScreenLoadTask;
import app.scrape.ResponseHandler;
import app.scrape.VideoPageCallback;
import app.scrape2.ErrorToastCallback;
import app.scrape2.RequestResultRunnable;
import app.scrape2.SearchFragment;
import app.scraper.SourceCallback;
import app.search.FirestoreLoadCallback;
import app.search.HomeFragment;
import app.search.SearchDialogFragment;
import app.listeners.AdsResponseHandler;
import app.detail.FragmentDataListener;
import app.ui3.ServerParseCallback;

import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_MP.Activity.Episeod_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import htmlnodes.HtmlElement;
import htmlselect.HtmlElements;
import helpers.HtmlParser;
import app.ui5.ApplicationHolder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Every value above 28 goes to the default branch, which expects
     * a FragmentDataListener host and a PageData arg.
     */
    public final int type;

    /**
     * host is the object a branch works on, usually a callback that holds the real target, and arg
     * is the data for it. Both are untyped, so the casts in each branch define which pairing is
     * valid.
     */
    public final Object host;
    public final Object arg;

    public TaskRunner(Object host, int type, Object arg) {
        this.type = type;

        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int type = this.type;
        // index is used only as the loop counter in case 24.
        int index = 0;
        Object arg = this.arg;
        Object host = this.host;
        switch (type) {
            case 0:
                LinkResolver linkResolver = (LinkResolver) host;
                List list = (List) arg;
                Episeod_Activity_HB episeod_Activity_HB = (Episeod_Activity_HB) linkResolver.target;
                // The diff is computed before the old episodes list is cleared, because
                // calculateDiff runs immediately over both lists. Computing it after the clear and
                // addAll would compare the new contents with themselves.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(2, episeod_Activity_HB.episodes, list));
                episeod_Activity_HB.episodes.clear();
                episeod_Activity_HB.episodes.addAll(list);
                diffResult.dispatchUpdatesTo(episeod_Activity_HB.adapter);
                // The empty view is shown (0) only when the refilled list is empty, and hidden (8)
                // otherwise.
                episeod_Activity_HB.emptyView.setVisibility(episeod_Activity_HB.episodes.isEmpty() ? 0 : 8);
                episeod_Activity_HB.adapter.notifyDataSetChanged();
                episeod_Activity_HB.progressBar.setVisibility(8);
                episeod_Activity_HB.recyclerView.setVisibility(0);
                // Scrolling to position 0 puts the view at the top of the new list.
                episeod_Activity_HB.recyclerView.scrollToPosition(0);
                return;
            case 1:
                SourceCallback sourceCallback = (SourceCallback) host;
                PageData pageData = (PageData) arg;
                Info_Activity_HB info_Activity_HB = (Info_Activity_HB) sourceCallback.target;
                int infoHbCode = Info_Activity_HB.defaultCode;
                info_Activity_HB.getClass();
                // The domain field is set from pageData.animhq before ScreenLoadTask is posted, so
                // that task sees the new value when it runs on the UI thread.
                info_Activity_HB.domain = pageData.animhq;
                Log.d("animhq_domin", pageData.animhq);
                info_Activity_HB.runOnUiThread(new ScreenLoadTask(info_Activity_HB, 28));
                return;
            case 2:
                ResultDispatcher resultDispatcher = (ResultDispatcher) host;
                AppState appState = (AppState) arg;
                Info_Activity_HB info_Activity_HB2 = (Info_Activity_HB) resultDispatcher.target;
                int infoHbCode2 = Info_Activity_HB.defaultCode;
                info_Activity_HB2.getClass();
                Log.d("animhq_home", appState.animHq);
                // The animHq value is not stored on the activity here. It is passed into a
                // ViewUpdateTask and applied when that task runs on the UI thread.
                info_Activity_HB2.runOnUiThread(new ViewUpdateTask(info_Activity_HB2, appState.animHq, 24));
                return;
            case 3:
                ResultDispatcher resultDispatcher2 = (ResultDispatcher) host;
                PageData pageData2 = (PageData) arg;
                Server_Activity_HB server_Activity_HB = (Server_Activity_HB) resultDispatcher2.target;
                int serverHbCode = Server_Activity_HB.defaultCode;
                // This branch and cases 5, 6, 9, 11, 15, 16, 18, 20, 21, 25 and 27 pass their data
                // straight to a method on the target without switching threads. The target's
                // method therefore runs on whatever thread called run().
                server_Activity_HB.applyPageData(pageData2);
                return;
            case 4:
                LoadCallback loadCallback = (LoadCallback) host;
                AppState appState2 = (AppState) arg;
                loadCallback.getClass();
                int animeCode = AnimeFragment.defaultCode;
                AnimeFragment animeFragment = loadCallback.fragment;
                animeFragment.getClass();
                Log.d("animhq_home", appState2.animHq);
                // getActivity returns null once the fragment is detached from its activity, in
                // which case the AppState value is dropped without any error.
                if (animeFragment.getActivity() != null) {
                    animeFragment.getActivity().runOnUiThread(new ViewUpdateTask(animeFragment, appState2.animHq, 28));
                    return;
                }
                return;
            case 5:
                LoadCallback loadCallback2 = (LoadCallback) host;
                PageData pageData3 = (PageData) arg;
                loadCallback2.getClass();
                int animeCode2 = AnimeFragment.defaultCode;
                loadCallback2.fragment.applyPageData(pageData3);
                return;
            case 6:
                ResultDispatcher resultDispatcher3 = (ResultDispatcher) host;
                PageData pageData4 = (PageData) arg;
                ListFragment listFragment = (ListFragment) resultDispatcher3.target;
                int listCode = ListFragment.defaultCode;
                listFragment.applyPageData(pageData4);
                return;
            case 7:
                ResponseHandler2 responseHandler2 = (ResponseHandler2) host;
                List list2 = (List) arg;
                Episeod_Activity_JO episeod_Activity_JO = (Episeod_Activity_JO) responseHandler2.client;
                // The adapter is created once, on the first result, over the activity's episodes
                // list and then attached. On later runs, notifyDataSetChanged is called at this
                // point, before the episodes list is cleared and refilled below.
                if (episeod_Activity_JO.adapter == null) {
                    Episeod_Activity_JO episeod_Activity_JO2 = (Episeod_Activity_JO) responseHandler2.client;
                    episeod_Activity_JO2.adapter = new app.ui5.EpisodeAdapter(episeod_Activity_JO2, episeod_Activity_JO2.episodes);
                    ((Episeod_Activity_JO) responseHandler2.client).recyclerView.setAdapter(((Episeod_Activity_JO) responseHandler2.client).adapter);
                } else {
                    episeod_Activity_JO.adapter.notifyDataSetChanged();
                }
                Episeod_Activity_JO episeod_Activity_JO22 = (Episeod_Activity_JO) responseHandler2.client;
                // The layout manager and the fixed-size flag are set again on every run, not only
                // when the adapter is first created.
                episeod_Activity_JO22.recyclerView.setLayoutManager(episeod_Activity_JO22.layoutManager);
                ((Episeod_Activity_JO) responseHandler2.client).recyclerView.setHasFixedSize(true);
                ((Episeod_Activity_JO) responseHandler2.client).episodes.clear();
                ((Episeod_Activity_JO) responseHandler2.client).episodes.addAll(list2);
                // The empty view is hidden when the refilled list has items and shown when it is
                // empty. For example, an empty result list leaves the empty view visible with the
                // recycler view also visible.
                if (!((Episeod_Activity_JO) responseHandler2.client).episodes.isEmpty()) {
                    ((Episeod_Activity_JO) responseHandler2.client).emptyView.setVisibility(8);
                } else {
                    ((Episeod_Activity_JO) responseHandler2.client).emptyView.setVisibility(0);
                }
                ((Episeod_Activity_JO) responseHandler2.client).progressBar.setVisibility(8);
                ((Episeod_Activity_JO) responseHandler2.client).recyclerView.setVisibility(0);
                ((Episeod_Activity_JO) responseHandler2.client).recyclerView.scrollToPosition(0);
                return;
            // Same steps as case 7, but the activity comes from ResponseHandler.owner instead of
            // ResponseHandler2.client.
            case 8:
                ResponseHandler responseHandler = (ResponseHandler) host;
                List list3 = (List) arg;
                Episeod_Activity_JO episeod_Activity_JO3 = (Episeod_Activity_JO) responseHandler.owner;
                if (episeod_Activity_JO3.adapter == null) {
                    Episeod_Activity_JO episeod_Activity_JO4 = (Episeod_Activity_JO) responseHandler.owner;
                    episeod_Activity_JO4.adapter = new app.ui5.EpisodeAdapter(episeod_Activity_JO4, episeod_Activity_JO4.episodes);
                    ((Episeod_Activity_JO) responseHandler.owner).recyclerView.setAdapter(((Episeod_Activity_JO) responseHandler.owner).adapter);
                } else {
                    episeod_Activity_JO3.adapter.notifyDataSetChanged();
                }
                Episeod_Activity_JO episeod_Activity_JO5 = (Episeod_Activity_JO) responseHandler.owner;
                episeod_Activity_JO5.recyclerView.setLayoutManager(episeod_Activity_JO5.layoutManager);
                ((Episeod_Activity_JO) responseHandler.owner).recyclerView.setHasFixedSize(true);
                ((Episeod_Activity_JO) responseHandler.owner).episodes.clear();
                ((Episeod_Activity_JO) responseHandler.owner).episodes.addAll(list3);
                if (!((Episeod_Activity_JO) responseHandler.owner).episodes.isEmpty()) {
                    ((Episeod_Activity_JO) responseHandler.owner).emptyView.setVisibility(8);
                } else {
                    ((Episeod_Activity_JO) responseHandler.owner).emptyView.setVisibility(0);
                }
                ((Episeod_Activity_JO) responseHandler.owner).progressBar.setVisibility(8);
                ((Episeod_Activity_JO) responseHandler.owner).recyclerView.setVisibility(0);
                ((Episeod_Activity_JO) responseHandler.owner).recyclerView.scrollToPosition(0);
                return;
            case 9:
                SourceCallback sourceCallback2 = (SourceCallback) host;
                PageData pageData5 = (PageData) arg;
                Info_Activity_JO info_Activity_JO = (Info_Activity_JO) sourceCallback2.target;
                int infoJoCode = Info_Activity_JO.defaultCode;
                info_Activity_JO.applyPageData(pageData5);
                return;
            case 10:
                ResultDispatcher resultDispatcher4 = (ResultDispatcher) host;
                AppState appState3 = (AppState) arg;
                Info_Activity_JO info_Activity_JO2 = (Info_Activity_JO) resultDispatcher4.target;
                int infoJoCode2 = Info_Activity_JO.defaultCode;
                info_Activity_JO2.getClass();
                Log.d("site_animewitcher", appState3.animeWitcher);
                // The animeWitcher value is handed to a UiTask posted on the UI thread rather than
                // applied in this branch.
                info_Activity_JO2.runOnUiThread(new UiTask(info_Activity_JO2, appState3.animeWitcher, 9));
                return;
            case 11:
                VideoPageCallback videoPageCallback = (VideoPageCallback) host;
                PageData pageData6 = (PageData) arg;
                videoPageCallback.getClass();
                int serverJoCode = Server_Activity_JO.defaultCode;
                videoPageCallback.activity.applyPageData(pageData6);
                return;
            case 12:
                SourceCallback sourceCallback3 = (SourceCallback) host;
                PageData pageData7 = (PageData) arg;
                app.ui5.EpisodeAdapter episodeAdapter = (app.ui5.EpisodeAdapter) sourceCallback3.target;
                episodeAdapter.getClass();
                // The ad unit is replaced before the load, so the load works with the new
                // value.
                episodeAdapter.adUnitId = pageData7.interstitial1AdId;
                episodeAdapter.loadInterstitial();
                return;
            case 13:
                // The rewarded ad is loaded through the Application of the BaseActivity passed as
                // arg, which must be a MyApplication. It uses the ad unit id held by the holder's
                // adapter.
                ApplicationHolder applicationHolder = (ApplicationHolder) host;
                BaseActivity baseActivity = (BaseActivity) arg;
                applicationHolder.getClass();
                ((MyApplication) baseActivity.getApplication()).loadRewardedAd(applicationHolder.adapter.adUnitId);
                return;
            case 14:
                FirestoreLoadCallback firestoreLoadCallback = (FirestoreLoadCallback) host;
                AppState appState4 = (AppState) arg;
                firestoreLoadCallback.getClass();
                int homeCode = HomeFragment.defaultCode;
                HomeFragment homeFragment = firestoreLoadCallback.owner;
                homeFragment.getClass();
                Log.d("animewitcher_home", appState4.animeWitcher);
                // As in case 4, nothing happens if the fragment has no activity when this runs.
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new UiTask(homeFragment, appState4.animeWitcher, 20));
                    return;
                }
                return;
            case 15:
                FirestoreLoadCallback firestoreLoadCallback2 = (FirestoreLoadCallback) host;
                PageData pageData8 = (PageData) arg;
                firestoreLoadCallback2.getClass();
                int homeCode2 = HomeFragment.defaultCode;
                firestoreLoadCallback2.owner.applyHomeData(pageData8);
                return;
            case 16:
                SourceCallback sourceCallback4 = (SourceCallback) host;
                PageData pageData9 = (PageData) arg;
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) sourceCallback4.target;
                int searchDialogCode = SearchDialogFragment.defaultCode;
                searchDialogFragment.applyDetails(pageData9);
                return;
            case 17:
                AdsResponseHandler adsResponseHandler = (AdsResponseHandler) host;
                PageData pageData10 = (PageData) arg;
                adsResponseHandler.getClass();
                String mainPageUrl = pageData10.anime3rb;
                String loadMode = pageData10.checkWebviewMp;
                System.out.println("mainanime3rb : " + mainPageUrl);
                // The page is loaded only when checkWebviewMp contains "webview" and anime3rb is
                // non-null and non-empty; for example, "webview" with an empty anime3rb does
                // nothing. checkWebviewMp must be non-null, because contains is called on it
                // before any other test.
                if (loadMode.contains("webview") && mainPageUrl != null && !mainPageUrl.isEmpty()) {
                    // The WebView comes from MyApplication.getWebView for this activity, so the
                    // activity's Application must be a MyApplication.
                    Activity activity = adsResponseHandler.activity;
                    ((MyApplication) activity.getApplication()).getWebView(activity).loadUrl(mainPageUrl);
                    return;
                }
                return;
            case 18:
                AdsResponseHandler adsResponseHandler2 = (AdsResponseHandler) host;
                AppState appState5 = (AppState) arg;
                adsResponseHandler2.getClass();
                int serverIndex = MainActivity.defaultServerIndex;
                adsResponseHandler2.activity.applyServerConfig(appState5);
                return;
            case 19:
                ResultDispatcher resultDispatcher5 = (ResultDispatcher) host;
                PageData pageData11 = (PageData) arg;
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) resultDispatcher5.target;
                int playerCode = VideoPlayerActivity.defaultCode;
                videoPlayerActivity.getClass();
                // Only checkVideo is copied into playerConfig, and the rest of the PageData is
                // ignored by this branch.
                videoPlayerActivity.playerConfig = pageData11.checkVideo;
                return;
            case 20:
                ResultDispatcher resultDispatcher6 = (ResultDispatcher) host;
                PageData pageData12 = (PageData) arg;
                SearchFragment searchFragment = (SearchFragment) resultDispatcher6.target;
                int searchCode = SearchFragment.search;
                searchFragment.applyDomains(pageData12);
                return;
            case 21:
                ErrorToastCallback errorToastCallback = (ErrorToastCallback) host;
                AppState appState6 = (AppState) arg;
                errorToastCallback.getClass();
                int searchCode2 = SearchFragment.search;
                errorToastCallback.fragment.applyUrls(appState6);
                return;
            case 22:
                MyApplication myApplication = (MyApplication) host;
                String key = (String) arg;
                MyApplication currentInstance = MyApplication.instance;
                // The key from arg is passed unchanged as the rewarded ad key.
                myApplication.loadRewardedAd(key);
                return;
            case 23:
                app.listeners.ResultDispatcher resultRelay = (app.listeners.ResultDispatcher) host;
                String relayKey = (String) arg;
                // holder must be the MyApplication. The interstitial load is started first, then
                // the rewarded load with the key from arg.
                MyApplication myApplication3 = (MyApplication) resultRelay.holder;
                myApplication3.loadInterstitialAd();
                myApplication3.loadRewardedAd(relayKey);
                return;
            case 24:
                Episeod_Activity_MP episeod_Activity_MP = (Episeod_Activity_MP) host;
                Handler handler = (Handler) arg;
                int episodeMpCode = Episeod_Activity_MP.defaultCode;
                episeod_Activity_MP.getClass();
                StringBuilder sb = new StringBuilder();
                try {
                    // The cache file is opened from the activity's private storage under a fixed
                    // name. readLine strips line breaks, so the lines are joined with nothing
                    // between them. If the file is missing or a read fails, the stack trace is
                    // printed and parsing continues with whatever was read, which may be an empty
                    // string.
                    FileInputStream openFileInput = episeod_Activity_MP.openFileInput("cached_response_mp.txt");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openFileInput, StandardCharsets.UTF_8));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        } else {
                            sb.append(readLine);
                        }
                    }
                    bufferedReader.close();
                    openFileInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String html = sb.toString();
                System.out.println("html : ".concat(html));
                HtmlElement document = HtmlParser.parse(html);
                // Both CSS selectors come from fields on the activity. The matches of each are
                // taken in document order and later paired by position.
                HtmlElements links = document.select(episeod_Activity_MP.linkSelector);
                HtmlElements titles = document.select(episeod_Activity_MP.titleSelector);
                // The smaller of the link and title counts sets the item count, and each title is
                // taken at the same index as its link. For example, 3 links and 3 titles give items
                // built from titles 0, 1 and 2.
                int size = Math.min(links.size(), titles.size());
                while (index < size) {
                    String title = titles.elementAt(index).text();
                    String href = links.elementAt(index).attr("href");
                    // Entries are appended to the activity's episodes list, which is not cleared
                    // first, so a second run adds the same items again.
                    episeod_Activity_MP.episodes.add(new EpisodeEntry(title, href, episeod_Activity_MP.seriesName, episeod_Activity_MP.seriesImage, episeod_Activity_MP.seriesLink, episeod_Activity_MP.seriesImage));
                    index++;
                }
                // After parsing, DispatchRunnable with code 25 is posted through the Handler from
                // arg. The follow-up therefore runs on that handler's thread, not on the thread
                // that read the file.
                handler.post(new DispatchRunnable(episeod_Activity_MP, 25));
                return;
            case 25:
                ResultDispatcher resultDispatcher8 = (ResultDispatcher) host;
                PageData pageData13 = (PageData) arg;
                Info_Activity_MP info_Activity_MP = (Info_Activity_MP) resultDispatcher8.target;
                int infoMpCode = Info_Activity_MP.defaultCode;
                info_Activity_MP.applyPageData(pageData13);
                return;
            case 26:
                app.listeners.ResultDispatcher resultRelay2 = (app.listeners.ResultDispatcher) host;
                AppState appState7 = (AppState) arg;
                Info_Activity_MP info_Activity_MP2 = (Info_Activity_MP) resultRelay2.holder;
                int infoMpCode2 = Info_Activity_MP.defaultCode;
                info_Activity_MP2.getClass();
                Log.d("anime3rb_home", appState7.anime3rb);
                // The anime3rb value from AppState goes into a RequestResultRunnable with code 2,
                // which is posted to the activity's UI thread.
                info_Activity_MP2.runOnUiThread(new RequestResultRunnable(info_Activity_MP2, 2, appState7.anime3rb));
                return;
            case 27:
                ServerParseCallback serverParseCallback = (ServerParseCallback) host;
                PageData pageData14 = (PageData) arg;
                serverParseCallback.getClass();
                int serverMpCode = Server_Activity_MP.defaultCode;
                serverParseCallback.activity.applyPageData(pageData14);
                return;
            case 28:
                FragmentDataListener fragmentDataListener = (FragmentDataListener) host;
                AppState appState8 = (AppState) arg;
                fragmentDataListener.getClass();
                int feedMode = app.detail.HomeFragment.DEFAULT_MODE;
                app.detail.HomeFragment feedFragment = fragmentDataListener.homeFragment;
                feedFragment.getClass();
                Log.d("anime3rb_home", appState8.anime3rb);
                // If the feed fragment is no longer attached, getActivity returns null and the
                // anime3rb value is dropped.
                if (feedFragment.getActivity() != null) {
                    feedFragment.getActivity().runOnUiThread(new RequestResultRunnable(feedFragment, 10, appState8.anime3rb));
                    return;
                }
                return;
            // Every type above 28 lands here and passes the PageData to applySettings on the
            // listener's home fragment.
            default:
                FragmentDataListener fragmentDataListener2 = (FragmentDataListener) host;
                PageData pageData15 = (PageData) arg;
                fragmentDataListener2.getClass();
                int feedMode2 = app.detail.HomeFragment.DEFAULT_MODE;
                app.detail.HomeFragment feedFragment2 = fragmentDataListener2.homeFragment;
                feedFragment2.getClass();
                feedFragment2.applySettings(pageData15);
                return;
        }
    }
}
