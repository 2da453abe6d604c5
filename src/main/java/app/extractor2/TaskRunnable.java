/*
 * Runs one of 29 numbered tasks, or a default one, picked by caseId, and casts payload and extra
 * to the types that task expects. Some cases do slow work and pass the result on. Case 7 reads
 * cached episode HTML and posts case 8 to a Handler, case 25 reads cached season HTML and posts a
 * spinner setup, and case 0 resolves a video link into a server item. Other cases store fields
 * from a fetched PageData or AppState, forward it to a screen's method, start an ad load, or post
 * follow-up work with runOnUiThread. The caller must pair each caseId with matching objects.
 */
package app.extractor2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.ui.media.AdHolderUe;
import app.ui.media.EpisodeAdapter;
import app.ui6.AdHolderMe;
import app.ui6.AnimeScreen;
import app.browse2.ActionRunnable;
import app.browse2.SourceCallback;
import app.callback.ResponseHandler2;
import app.callbacks.DiffCallback;
import app.callback2.ErrorHandlerTask;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.dom.HtmlDocument;
import app.landario.EiskScreen;
import app.episodes.EpisodeItem;
import app.extractor3.EpisodeSpinnerSetup;
import app.extractor3.VideoLinkResolver;
import app.handlers.PosterHolder;
import app.home2.FragmentCallbacks;
import app.home2.HomeFragment;
import app.home2.SearchDialogFragment;
import app.home3.CategoryFragment;
import app.home3.UiCallback;
import app.html.HtmlElements;
import app.listeners.ResultDispatcher;
import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;
import app.runnables.ServerCallback;
import app.runnables.TaggedCallback;
import model.SeasonItem;
import app.model.ServerItem;
import util.RegexUtils;
import app.util.HtmlParser;

import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 28 have their own case, and any other value,
     * negatives included, takes the default ad-loading branch.
     */
    public final int caseId;
    /**
     * The main object of the task, such as a screen, adapter or callback. Each case casts it, so a
     * wrong type throws ClassCastException when run is called.
     */
    public final Object payload;
    /**
     * The second input, cast per case: a PageData or AppState result, a Handler to post follow-up
     * work to, a BaseActivity, a URL string, or an episode list.
     */
    public final Object extra;

    /**
     * Arguments come in the order payload, caseId, extra, which differs from the field order.
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        // The season index passed on by case 25. It stays 0 when no saved season link matches.
        int selectedSeason = 0;
        Object obj2 = this.extra;
        Object obj3 = this.payload;
        switch (this.caseId) {
            case 0:
                Server_Activity_SA server_Activity_SA = (Server_Activity_SA) obj3;
                String url = (String) obj2;
                int vinovoState = Server_Activity_SA.DEFAULT_STATE;
                server_Activity_SA.getClass();
                try {
                    // Takes the text after the last slash and removes every question mark. A URL
                    // ending in /v/ab?c gives the id abc, and a URL with no slash is used whole
                    // because lastIndexOf returns -1.
                    String fileId = url.substring(url.lastIndexOf("/") + 1).replace("?", "");
                    // Resolution uses the host and cookies kept on the activity. Any exception
                    // here or below is only logged, and no item is added.
                    String videoUrl = new ResponseHandler2(server_Activity_SA.hostVinvo, server_Activity_SA.cookiesVinovo).resolve(fileId);
                    System.out.println("Vinovo URL: " + videoUrl);
                    server_Activity_SA.items.add(new ServerItem(videoUrl, "سيرفر : VN", server_Activity_SA.episodeNumber, server_Activity_SA.title, url));
                    // Called only after the item is in items, so the main-thread step sees it.
                    server_Activity_SA.runOnMainThread();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ErrorVinovo: " + e.getMessage());
                }
                return;
            case 1:
                DecryptedResponseHandler decryptedResponseHandler = (DecryptedResponseHandler) obj3;
                PageData pageData = (PageData) obj2;
                decryptedResponseHandler.getClass();
                int sessionState = Server_Activity_SA.DEFAULT_STATE;
                decryptedResponseHandler.activity.getClass();
                // Both session values are set before the init task is posted, so they are in place
                // when it runs on the UI thread.
                decryptedResponseHandler.activity.sessionToken = pageData.clientsecretSa;
                decryptedResponseHandler.activity.sessionKey = pageData.animeslayer;
                decryptedResponseHandler.activity.runOnUiThread(new ActivityInitTask(decryptedResponseHandler.activity, 1));
                return;
            case 2:
                app.ads.ResultDispatcher resultDispatcher = (app.ads.ResultDispatcher) obj3;
                PageData pageData2 = (PageData) obj2;
                AnimeScreen animeScreen = (AnimeScreen) resultDispatcher.target;
                animeScreen.getClass();
                // The ad unit id is stored before the interstitial is requested with it.
                animeScreen.adUnitId = pageData2.interstitial1AdId;
                animeScreen.loadInterstitialAd();
                return;
            case 3:
                AdHolderMe adHolderMe = (AdHolderMe) obj3;
                BaseActivity baseActivity = (BaseActivity) obj2;
                adHolderMe.getClass();
                ((MyApplication) baseActivity.getApplication()).loadRewardedAd(adHolderMe.adapter.adUnitId);
                return;
            case 4:
                FragmentCallbacks fragmentCallbacks = (FragmentCallbacks) obj3;
                AppState appState = (AppState) obj2;
                fragmentCallbacks.getClass();
                int homeState = HomeFragment.DEFAULT_STATE;
                HomeFragment homeFragment = fragmentCallbacks.fragment;
                homeFragment.getClass();
                Log.d("animeslayer_home", appState.animeSlayer);
                // When the fragment is detached, getActivity returns null and the home data is
                // dropped without a retry.
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new ErrorHandlerTask(homeFragment, appState.animeSlayer, 18));
                    return;
                }
                return;
            case 5:
                FragmentCallbacks fragmentCallbacks4 = (FragmentCallbacks) obj3;
                PageData pageData4 = (PageData) obj2;
                fragmentCallbacks4.getClass();
                int homeConfigState = HomeFragment.DEFAULT_STATE;
                fragmentCallbacks4.fragment.applyConfig(pageData4);
                return;
            case 6:
                app.ads.ResultDispatcher resultDispatcher4 = (app.ads.ResultDispatcher) obj3;
                PageData pageData5 = (PageData) obj2;
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) resultDispatcher4.target;
                int searchState = SearchDialogFragment.DEFAULT_STATE;
                // Cases 5, 6 and 16 pass the fetched PageData straight to the target's applyConfig
                // on the current thread.
                searchDialogFragment.applyConfig(pageData5);
                return;
            case 7:
                Episeod_Activity_SM episeod_Activity_SM = (Episeod_Activity_SM) obj3;
                Handler handler = (Handler) obj2;
                int smFetchState = Episeod_Activity_SM.DEFAULT_STATE;
                episeod_Activity_SM.getClass();
                StringBuilder sb2 = new StringBuilder();
                try {
                    // Reads a file from the app's private storage. If the file is missing, the
                    // IOException is logged and parsing runs on whatever was read, which may be an
                    // empty string.
                    FileInputStream openFileInput = episeod_Activity_SM.openFileInput("cached_response_sm.txt");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openFileInput, StandardCharsets.UTF_8));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // readLine strips line breaks and none are added back, so the HTML is
                        // joined into one line. For lines a and b the result is ab.
                        sb2.append(readLine);
                    }
                    bufferedReader.close();
                    openFileInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String string2 = sb2.toString();
                System.out.println("html : " + string2);
                // Each matched anchor becomes one episode, with its href as the link and its text
                // as the title.
                HtmlElements elements = HtmlParser.parse(string2).select("div.Seasons--Episodes div.Episodes--Seasons--Episodes a");
                int size = elements.size();
                ArrayList arrayList = new ArrayList();
                for (int index = 0; index < size; index++) {
                    String href = elements.elementAt(index).attr("href");
                    String title = elements.elementAt(index).text();
                    String seriesTitle = episeod_Activity_SM.seriesTitle;
                    arrayList.add(new EpisodeItem(title, href, episeod_Activity_SM.posterUrl, seriesTitle, episeod_Activity_SM.detailUrl, episeod_Activity_SM.detailKey, seriesTitle));
                }
                // The list is built on this thread and handed to case 8 through the Handler, so
                // binding runs on that Handler's thread.
                handler.post(new TaskRunnable(episeod_Activity_SM, 8, arrayList));
                return;
            case 8:
                Episeod_Activity_SM episeod_Activity_SM2 = (Episeod_Activity_SM) obj3;
                List<EpisodeItem> list = (List<EpisodeItem>) obj2;
                int smListState = Episeod_Activity_SM.DEFAULT_STATE;
                episeod_Activity_SM2.getClass();
                // Reverses the caller's list in place, so items parsed as e1, e2, e3 are shown as
                // e3, e2, e1.
                Collections.reverse(list);
                ArrayList<EpisodeItem> arrayList2 = episeod_Activity_SM2.episodes;
                // The diff is computed while episodes still holds the old items. The callback
                // receives that list object itself, so clearing it first would change the old side
                // of the diff.
                DiffCallback episodeDiffCallback = new DiffCallback(4, arrayList2, list);
                androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = HtmlParser.calculateDiff(episodeDiffCallback);
                arrayList2.clear();
                arrayList2.addAll(list);
                diffResult.dispatchUpdatesTo(episeod_Activity_SM2.episodeAdapter);
                // The empty view shows only when the replaced list has no items.
                if (!arrayList2.isEmpty()) {
                    episeod_Activity_SM2.emptyView.setVisibility(8);
                } else {
                    episeod_Activity_SM2.emptyView.setVisibility(0);
                }
                episeod_Activity_SM2.episodeAdapter.notifyDataSetChanged();

                // The progress bar hides and the list shows only after the data is in place, and
                // then the list scrolls back to the top.
                episeod_Activity_SM2.progressBar.setVisibility(8);
                episeod_Activity_SM2.episodeList.setVisibility(0);
                episeod_Activity_SM2.episodeList.scrollToPosition(0);
                return;
            case 9:
                ResultDispatcher episodeFetchInfoCallback = (ResultDispatcher) obj3;
                List list2 = (List) obj2;
                Episeod_Activity_SM episeod_Activity_SM3 = (Episeod_Activity_SM) episodeFetchInfoCallback.target;
                // Unlike cases 8 and 10, this case hides the progress bar before the list is
                // replaced.
                episeod_Activity_SM3.progressBar.setVisibility(8);
                Collections.reverse(list2);
                ArrayList arrayList3 = episeod_Activity_SM3.episodes;
                DiffCallback episodeDiffCallback2 = new DiffCallback(4, arrayList3, list2);
                androidx.recyclerview.widget.DiffUtil.DiffResult diffResult2 = HtmlParser.calculateDiff(episodeDiffCallback2);
                arrayList3.clear();
                arrayList3.addAll(list2);
                diffResult2.dispatchUpdatesTo(episeod_Activity_SM3.episodeAdapter);
                if (!arrayList3.isEmpty()) {
                    episeod_Activity_SM3.emptyView.setVisibility(8);
                } else {
                    episeod_Activity_SM3.emptyView.setVisibility(0);
                }
                episeod_Activity_SM3.episodeAdapter.notifyDataSetChanged();
                episeod_Activity_SM3.episodeList.setVisibility(0);
                episeod_Activity_SM3.episodeList.scrollToPosition(0);
                return;
            case 10:
                androidx.appcompat.widget.EpisodeScreenHolder episodeFetchInfoCallback2 = (androidx.appcompat.widget.EpisodeScreenHolder) obj3;
                List list3 = (List) obj2;
                Episeod_Activity_SM episeod_Activity_SM4 = (Episeod_Activity_SM) episodeFetchInfoCallback2.screen;
                int smReloadState = Episeod_Activity_SM.DEFAULT_STATE;
                episeod_Activity_SM4.getClass();
                Collections.reverse(list3);
                ArrayList arrayList4 = episeod_Activity_SM4.episodes;
                DiffCallback episodeDiffCallback3 = new DiffCallback(4, arrayList4, list3);
                androidx.recyclerview.widget.DiffUtil.DiffResult diffResult3 = HtmlParser.calculateDiff(episodeDiffCallback3);
                arrayList4.clear();
                arrayList4.addAll(list3);
                diffResult3.dispatchUpdatesTo(episeod_Activity_SM4.episodeAdapter);
                // Same rule as case 8: the new list decides whether the empty view shows.
                episeod_Activity_SM4.emptyView.setVisibility(list3.isEmpty() ? 0 : 8);
                episeod_Activity_SM4.episodeAdapter.notifyDataSetChanged();
                episeod_Activity_SM4.progressBar.setVisibility(8);
                episeod_Activity_SM4.episodeList.setVisibility(0);
                episeod_Activity_SM4.episodeList.scrollToPosition(0);
                return;
            case 11:
                TaggedCallback taggedCallback = (TaggedCallback) obj3;
                PageData pageData6 = (PageData) obj2;
                // Cases 11 and 17 cast the tagged callback's target to the info screen and apply
                // the page data to it.
                Info_Activity_SM info_Activity_SM = (Info_Activity_SM) taggedCallback.target;
                int infoSmState = Info_Activity_SM.DEFAULT_STATE;
                info_Activity_SM.applyData(pageData6);
                return;
            case 12:
                ResultDispatcher cineScoreHomeDataCallback = (ResultDispatcher) obj3;
                AppState cineScoreHomeData = (AppState) obj2;
                Info_Activity_SM info_Activity_SM2 = (Info_Activity_SM) cineScoreHomeDataCallback.target;
                int infoSmHomeState = Info_Activity_SM.DEFAULT_STATE;
                info_Activity_SM2.getClass();
                Log.d("wecima_home", cineScoreHomeData.wecima);
                // The wecima string is logged, then handed to a task posted on the UI thread.
                info_Activity_SM2.runOnUiThread(new ErrorHandlerTask(info_Activity_SM2, cineScoreHomeData.wecima, 27));
                return;
            case 13:
                ServerCallback serverCallback = (ServerCallback) obj3;
                PageData pageData7 = (PageData) obj2;
                serverCallback.getClass();
                int serverSmState = Server_Activity_SM.INITIAL_VALUE;
                serverCallback.activity.applyConfig(pageData7);
                return;
            case 14:
                UiCallback uiCallback = (UiCallback) obj3;
                AppState appState3 = (AppState) obj2;
                uiCallback.getClass();
                int wecimaHomeCode = app.home3.HomeFragment.DEFAULT_CODE;
                app.home3.HomeFragment homeFragment2 = uiCallback.fragment;
                homeFragment2.getClass();
                Log.d("wecima_home", appState3.wecima);
                if (homeFragment2.getActivity() != null) {
                    // Same attach check as case 4, here for the wecima field.
                    homeFragment2.getActivity().runOnUiThread(new DispatchTask(homeFragment2, appState3.wecima, 13));
                    return;
                }
                return;
            case 15:
                UiCallback uiCallback4 = (UiCallback) obj3;
                PageData pageData8 = (PageData) obj2;
                uiCallback4.getClass();
                int wecimaConfigCode = app.home3.HomeFragment.DEFAULT_CODE;
                uiCallback4.fragment.applySettings(pageData8);
                return;
            case 16:
                ResultDispatcher resultDispatcher5 = (ResultDispatcher) obj3;
                PageData pageData9 = (PageData) obj2;
                CategoryFragment categoryFragment = (CategoryFragment) resultDispatcher5.target;
                int categoryState = CategoryFragment.DEFAULT_STATE;
                categoryFragment.applyConfig(pageData9);
                return;
            case 17:
                TaggedCallback taggedCallback3 = (TaggedCallback) obj3;
                PageData pageData10 = (PageData) obj2;
                Info_Activity_SO info_Activity_SO = (Info_Activity_SO) taggedCallback3.target;
                int infoSoState = Info_Activity_SO.DEFAULT_STATE;
                info_Activity_SO.applyData(pageData10);
                return;
            case 18:
                ResultDispatcher cineScoreHomeDataCallback3 = (ResultDispatcher) obj3;
                AppState cineScoreHomeData3 = (AppState) obj2;
                Info_Activity_SO info_Activity_SO2 = (Info_Activity_SO) cineScoreHomeDataCallback3.target;
                int infoSoHomeState = Info_Activity_SO.DEFAULT_STATE;
                info_Activity_SO2.getClass();
                Log.d("seedrama_home", cineScoreHomeData3.seeDrama);
                info_Activity_SO2.runOnUiThread(new DispatchTask(info_Activity_SO2, cineScoreHomeData3.seeDrama, 19));
                return;
            case 19:
                PosterHolder posterHolder = (PosterHolder) obj3;
                PageData pageData11 = (PageData) obj2;
                posterHolder.getClass();
                int serverSoIndex = Server_Activity_SO.ZERO_INDEX;
                posterHolder.activity.applyConfig(pageData11);
                return;
            case 20:
                ResultDispatcher resultDispatcher6 = (ResultDispatcher) obj3;
                PageData pageData12 = (PageData) obj2;
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) resultDispatcher6.target;
                episodeAdapter.getClass();
                // Same order as case 2: ad unit id first, then the load.
                episodeAdapter.adUnitId = pageData12.interstitial1AdId;
                episodeAdapter.loadInterstitialAd();
                return;
            case 21:
                AdHolderUe adHolderUe = (AdHolderUe) obj3;
                BaseActivity baseActivity3 = (BaseActivity) obj2;
                adHolderUe.getClass();
                ((MyApplication) baseActivity3.getApplication()).loadRewardedAd(adHolderUe.adapter.adUnitId);
                return;
            case 22:
                SourceCallback catalogCallback = (SourceCallback) obj3;
                AppState appState7 = (AppState) obj2;
                catalogCallback.getClass();
                int dramaHomeIndex = app.browse2.HomeFragment.DEFAULT_INDEX;
                app.browse2.HomeFragment homeFragment3 = catalogCallback.fragment;
                homeFragment3.getClass();
                Log.d("seedrama_home", appState7.seeDrama);
                if (homeFragment3.getActivity() != null) {
                    // Same attach check as case 4, for the seeDrama field.
                    homeFragment3.getActivity().runOnUiThread(new ActionRunnable(homeFragment3, appState7.seeDrama, 0));
                    return;
                }
                return;
            case 23:
                SourceCallback catalogCallback5 = (SourceCallback) obj3;
                PageData pageData13 = (PageData) obj2;
                catalogCallback5.getClass();
                int dramaDetailsIndex = app.browse2.HomeFragment.DEFAULT_INDEX;
                catalogCallback5.fragment.applyDetails(pageData13);
                return;
            case 24:
                ResultDispatcher resultDispatcher7 = (ResultDispatcher) obj3;
                PageData pageData14 = (PageData) obj2;
                app.browse2.SearchDialogFragment searchDialogFragment2 = (app.browse2.SearchDialogFragment) resultDispatcher7.target;
                int searchSpan = app.browse2.SearchDialogFragment.DEFAULT_SPAN;
                searchDialogFragment2.bindDetails(pageData14);
                return;
            case 25:
                Episeod_Activity_SV episeod_Activity_SV = (Episeod_Activity_SV) obj3;
                Handler handler2 = (Handler) obj2;
                int svFetchState = Episeod_Activity_SV.DEFAULT_STATE;
                episeod_Activity_SV.getClass();
                StringBuilder sb3 = new StringBuilder();
                try {
                    // Same cached-file read as case 7, with a different file name and the same
                    // error handling.
                    FileInputStream openFileInput2 = episeod_Activity_SV.openFileInput("cached_response_sv.txt");
                    BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(openFileInput2, StandardCharsets.UTF_8));
                    while (true) {
                        String readLine2 = bufferedReader2.readLine();
                        if (readLine2 == null) {
                            break;
                        }
                        sb3.append(readLine2);
                    }
                    bufferedReader2.close();
                    openFileInput2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String string3 = sb3.toString();
                System.out.println("html : " + string3);
                HtmlDocument document = HtmlParser.parse(string3);
                // Each anchor in the season tab list stands for one season.
                HtmlElements seasonLinks = document.select("div.seasons-wrapper div.seasons-selection ul.idTabs li a");
                // These three lists are filled in step, one entry per season at the same index:
                // the display label, the full season URL (baseUrl plus href), and the raw href.
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                // Preferences named SpinnerPrefs, private to the app. The same object is handed on
                // to the spinner setup.
                SharedPreferences sharedPreferences = episeod_Activity_SV.getSharedPreferences("SpinnerPrefs", Context.MODE_PRIVATE);
                // season link that was chosen last time, if any
                String string4 = sharedPreferences.getString(episeod_Activity_SV.spinnerKey, null);
                int size2 = seasonLinks.size();
                for (int seasonIndex = 0; seasonIndex < size2; seasonIndex++) {
                    String seasonHref = seasonLinks.elementAt(seasonIndex).attr("href");
                    // Labels pair with links by position among all b elements inside the links.
                    // Each link is therefore expected to hold one b element, in order.
                    String seasonLabel = seasonLinks.select("b").elementAt(seasonIndex).text();
                    System.out.println("detail_season : " + episeod_Activity_SV.baseUrl + seasonHref);
                    // Each label is a fixed prefix joined to the season text by RegexUtils.concat.
                    arrayList5.add(new SeasonItem(RegexUtils.concat("الموسم ", seasonLabel)));
                    arrayList6.add(episeod_Activity_SV.baseUrl + seasonHref);
                    arrayList7.add(seasonHref);
                    // The saved value is compared with the full URL. With baseUrl B and hrefs h0
                    // and h1, a saved B+h1 gives selectedSeason 1. If more than one link matches,
                    // the last one wins.
                    if (string4 != null && string4.equals(episeod_Activity_SV.baseUrl + seasonHref)) {
                        selectedSeason = seasonIndex;
                    }
                }
                // Hands the lists, the chosen index, the preferences and the parsed document to
                // the spinner setup, which runs on the Handler's thread.
                handler2.post(new EpisodeSpinnerSetup(episeod_Activity_SV, arrayList5, selectedSeason, arrayList6, sharedPreferences, arrayList7, document));
                return;
            case 26:
                TaggedCallback taggedCallback6 = (TaggedCallback) obj3;
                PageData pageData15 = (PageData) obj2;
                Info_Activity_SV info_Activity_SV = (Info_Activity_SV) taggedCallback6.target;
                int infoSvState = Info_Activity_SV.DEFAULT_STATE;
                info_Activity_SV.getClass();
                // Domain and key are stored before the task is posted, so both are set when it
                // runs on the UI thread.
                info_Activity_SV.eiskDomain = pageData15.eisk;
                info_Activity_SV.eiskKey = pageData15.allowedCategoriesSv;
                Log.d("eisk_domin", info_Activity_SV.eiskDomain);
                info_Activity_SV.runOnUiThread(new DispatchRunnable(info_Activity_SV, 24));
                return;
            case 27:
                ResultDispatcher eiskHomeDataCallback = (ResultDispatcher) obj3;
                AppState eiskHomeData = (AppState) obj2;
                Info_Activity_SV info_Activity_SV2 = (Info_Activity_SV) eiskHomeDataCallback.target;
                int infoSvHomeState = Info_Activity_SV.DEFAULT_STATE;
                info_Activity_SV2.getClass();
                Log.d("eisk_home", eiskHomeData.eisk);
                info_Activity_SV2.runOnUiThread(new ActionRunnable(info_Activity_SV2, eiskHomeData.eisk, 6));
                return;
            case 28:
                VideoLinkResolver videoLinkResolver = (VideoLinkResolver) obj3;
                PageData pageData16 = (PageData) obj2;
                videoLinkResolver.getClass();
                int serverSvFlag = Server_Activity_SV.DEFAULT_FLAG;
                videoLinkResolver.activity.applyCachedConfig(pageData16);
                return;
            // Any caseId not matched above ends here, so an out-of-range id is treated as this ad
            // case and casts payload to a dispatcher.
            default:
                ResultDispatcher resultDispatcher8 = (ResultDispatcher) obj3;
                PageData pageData17 = (PageData) obj2;
                EiskScreen eiskScreen = (EiskScreen) resultDispatcher8.target;
                eiskScreen.getClass();
                // The payload must be a dispatcher whose target is an EiskScreen. The ad unit id
                // (kept in baseUrl) is set before loadAd.
                eiskScreen.adUnitId = pageData17.interstitial1AdId;
                eiskScreen.loadAd();
                return;
        }
    }
}
