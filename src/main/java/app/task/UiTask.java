/*
 * Runs one small piece of UI-side work chosen by an integer kind, acting on a target object with
 * an argument. The work includes forwarding player events to listeners, turning a cached HTML
 * response into episode entries, handing fetched PageData or AppState to activities and fragments,
 * refreshing a RecyclerView with a computed diff, loading ads and resolving a stream URL. The
 * constructor only stores the three values, and run casts target and argument to the types each
 * case expects, so a creator must pair each kind with matching objects or a ClassCastException
 * follows. Several branches hand their final step to the UI thread through runOnUiThread or a
 * Handler.
 */
package app.task;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.lanrivex.see.Server_BN.Activity.Episeod_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;
import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_MO.MyApplication;


import app.ui.adapter.InterstitialAdCallback;
import app.ui.adapter.EpisodeAdapter;

import episodes.EpisodeEntry;

import bnscreens.ActionHandler;

import app.fragments2.HomeFragment;
import app.fragments2.MediaFetchCallback;
import app.fragments2.SearchDialogFragment;



import app.ui2.MovieHomeCallback;

import app.media.sources.DelayedTask;

import data.records.EpisodeRecord;

import ads.InitTask;
import ads.ServerSourcesCallback;

import app.callback3.ResponseRunnable;
import app.callback3.ResultHandler;

import app.dialog.BaseActivity;

import app.core.AppState;
import app.core.PageData;

import app.model4.StreamInfo;

import helpers.HtmlParser;

import html.HtmlElement;

import htmlselect.HtmlElements;

import playerlistener.PlayerListener;

import playerview.PlayerCore;
import playerview.Preconditions2;

import app.callback.ResponseHandler2;

import app.scraper.SourceCallback;

import app.analytics.TaskRunnable2;

import app.callbacks.DispatchRunnable;
import app.callbacks.ExtractionResultHandler;
import uitasks.ItemDiffCallback;
import app.callbacks.ResultDispatcher;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class UiTask implements Runnable {
    /**
     * Selects the branch in run: 0 through 28 each have their own case, and any other value falls
     * to the default branch.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on, cast per case to a player wrapper, an activity, a fragment
     * callback or an adapter callback.
     */
    public final Object target;

    /**
     * Payload for the branch, such as a player event, a Handler, PageData, AppState, a list of new
     * items, an activity or a URL String.
     */
    public final Object argument;

    /**
     * The second parameter becomes kind and the third becomes argument, so callers pass (target,
     * kind, argument) in that order.
     */
    public UiTask(final Object target, final int task, final Object executor) {
        this.kind = task;
        this.target = target;
        this.argument = executor;
    }

    @Override
    public final void run() {
        // Every case ends with return, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 share one shape: target is a PlayerWrapper whose core is cast to
                // PlayerCore, and argument is the event payload, null-checked with Preconditions2
                // before any listener is touched.
                PlayerWrapper this$0 = (PlayerWrapper) this.target;
                HomeOwnerBase playbackRate = (HomeOwnerBase) this.argument;
                Preconditions2.checkParam(this$0, "this$0");
                Preconditions2.checkParam(playbackRate, "$playbackRate");
                PlayerCore pl = (PlayerCore) this$0.core;
                Iterator<PlayerListener> it2 = pl.getListeners().iterator();
                while (it2.hasNext()) {
                    PlayerListener listener = it2.next();
                    PlayerHandle instance = pl.getInstance();
                    Objects.requireNonNull(listener);
                    Preconditions2.checkParam(instance, "youTubePlayer");

                }
                return;
            case 1:
                PlayerWrapper this$02 = (PlayerWrapper) this.target;
                AlertParams playerState = (AlertParams) this.argument;
                Preconditions2.checkParam(this$02, "this$0");
                Preconditions2.checkParam(playerState, "$playerState");
                PlayerCore pl2 = (PlayerCore) this$02.core;
                Iterator<PlayerListener> it3 = pl2.getListeners().iterator();
                while (it3.hasNext()) {
                    PlayerListener listener2 = it3.next();
                    // Each registered listener gets the player instance and the new state, in the
                    // iteration order of getListeners.
                    listener2.onPlayerStateChanged(pl2.getInstance(), playerState);
                }
                return;
            case 2:
                PlayerWrapper this$03 = (PlayerWrapper) this.target;
                detailToken playerError = (detailToken) this.argument;
                Preconditions2.checkParam(this$03, "this$0");
                Preconditions2.checkParam(playerError, "$playerError");
                PlayerCore pl3 = (PlayerCore) this$03.core;
                Iterator<PlayerListener> it4 = pl3.getListeners().iterator();
                while (it4.hasNext()) {
                    PlayerListener listener3 = it4.next();
                    // Same fan-out as kind 1, but each listener receives the error payload through
                    // onPlayerError.
                    listener3.onPlayerError(pl3.getInstance(), playerError);
                }
                return;
            case 3:
                // Reads a cached HTML response, builds episode entries on the activity, then posts
                // the list refresh through the supplied Handler so it runs on that Handler's
                // thread.
                Episeod_Activity_BN ep = (Episeod_Activity_BN) this.target;
                Handler handler = (Handler) this.argument;
                // getClass serves as a null check: a null activity throws NullPointerException
                // here rather than later.
                ep.getClass();
                StringBuilder response = new StringBuilder();
                try {
                    // openFileInput reads from the app's private files directory; a missing file
                    // or a read failure lands in the catch, leaving response empty or partly
                    // filled, and parsing still goes ahead.
                    FileInputStream fis = ep.openFileInput("cached_response_bn.txt");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine drops line terminators, so the lines are joined with no
                        // separator.
                        response.append(line);
                    }
                    bufferedReader.close();
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String html = response.toString();

                System.out.println("html : " + html);
                HtmlElement doc = HtmlParser.parse(html);

                // Two selections are paired by index: titleSelector elements supply the href used
                // as the detail link, and adsUrl elements supply the text used as the title; the
                // loop runs for the size of the first selection.
                HtmlElements episodes = doc.select(ep.titleSelector);
                HtmlElements urlEps = doc.select(ep.adsUrl);
                for (int i = 0; i < episodes.size(); i++) {
                    String titleEps = urlEps.item(i).text();
                    String detailEps = episodes.item(i).attr("href");

                    // A link without "https:" is treated as relative and joined to baseUrl with a
                    // slash; for example baseUrl B and href "ep/12" give B + "/ep/12". A link
                    // already holding "https:" is kept as it is.
                    if (detailEps != null && !detailEps.contains("https:")) {
                        // Adjust the URL to be absolute if it's relative
                        detailEps = ep.baseUrl + "/" + detailEps;
                    }
                    Log.d("title_eps", titleEps);
                    Log.d("Detail_Eps", detailEps);
                    String temp = ep.retryButton;
                    // retryButton is passed as both the fourth and the sixth constructor argument.
                    ep.episodes.add(new EpisodeEntry(titleEps, detailEps, ep.episodeLabel, temp, ep.dnsLayout, temp, ep.siteUrl));
                }

                // Posted only after the loop, so the refresh task (code 26) sees every entry added
                // above.
                handler.post(new androidx.activity.BnListUpdateTask(ep, 26));
                return;
            case 4:
                ActionHandler actionHandler = (ActionHandler) this.target;
                PageData siteConfig = (PageData) this.argument;
                actionHandler.getClass();
                // Passes the page configuration straight to the handler's activity.
                actionHandler.activity.applyConfig(siteConfig);
                return;
            case 5:
                ActionHandler actionHandler2 = (ActionHandler) this.target;
                AppState appstate = (AppState) this.argument;
                actionHandler2.getClass();
                Activity activity = actionHandler2.activity;
                // Throws NullPointerException if the handler holds no activity, before any text is
                // read or posted.
                Objects.requireNonNull(activity);
                String text = appstate.arabicToons;
                Log.d("arabictoons_home", text);
                // The logged text is handed to TaskRunnable2 with code 10 on the activity's UI
                // thread.
                activity.runOnUiThread(new TaskRunnable2(activity, 10, text));
                return;
            case 6:
                SourceCallback sc = (SourceCallback) this.target;
                PageData result = (PageData) this.argument;
                // The callback's target must be a Server_Activity_BN, which applies the fetched
                // result itself.
                Server_Activity_BN bn = (Server_Activity_BN) sc.target;
                bn.applyResult(result);
                return;
            case 7:
                MediaFetchCallback mediaFetchCallback = (MediaFetchCallback) this.target;
                AppState appstate3 = (AppState) this.argument;
                mediaFetchCallback.getClass();
                HomeFragment homef = mediaFetchCallback.owner;
                Objects.requireNonNull(homef);
                String text3 = appstate3.arabicToons;
                Log.d("arabictoons_home", text3);
                // getActivity returns null once the fragment is detached; in that case nothing is
                // posted and the text is dropped.
                if (homef.getActivity() != null) {
                    homef.getActivity().runOnUiThread(new TaskRunnable2(homef, 14, text3));
                    return;
                }
                return;
            case 8:
                MediaFetchCallback mediaFetchCallback2 = (MediaFetchCallback) this.target;
                result = (PageData) this.argument;
                mediaFetchCallback2.getClass();
                HomeFragment homef2 = mediaFetchCallback2.owner;
                // Hands the fetched page data to the owning HomeFragment without switching
                // threads.
                homef2.applyHomeData(result);
                return;
            case 9:
                DelayedTask sf = (DelayedTask) this.target;
                result = (PageData) this.argument;
                SearchDialogFragment scd = ((SearchDialogFragment) sf.target);
                // The delayed task's target must be the search dialog, which takes the domain data
                // from the result.
                scd.applyDomainData(result);
                return;
            case 10:
                SourceCallback epCallback = (SourceCallback) this.target;
                List newSubtitles = (List) this.argument;
                Episeod_Activity_BO upc = (Episeod_Activity_BO) epCallback.target;
                // The first call creates the adapter over upc.items and attaches it; later calls
                // reuse it and call notifyDataSetChanged before the diff below is dispatched.
                if (upc.adapter == null) {
                    upc.adapter = new app.adapter.EpisodeAdapter(upc, upc.items, 1);
                    upc.recyclerView.setAdapter(upc.adapter);
                } else {
                    upc.adapter.notifyDataSetChanged();
                }

                // Layout manager and fixed size are set again on every call, not only when the
                // adapter is created.
                upc.recyclerView.setLayoutManager(upc.layoutManager);
                upc.recyclerView.setHasFixedSize(true);
                // Calculate the differences
                DiffUtil.DiffResult diffResult = app.parser.HtmlParser.calculateDiff(new ItemDiffCallback(0, upc.items, newSubtitles));

                // Clear the old items and add the new items
                upc.items.clear();
                upc.items.addAll(newSubtitles);

                // Dispatch the updates to the adapter
                diffResult.dispatchUpdatesTo(upc.adapter);

                // Update visibility based on whether items are empty
                if (!upc.items.isEmpty()) {
                    // The empty view is shown only when the new list has no items.
                    upc.emptyView.setVisibility(View.GONE);
                } else {
                    upc.emptyView.setVisibility(View.VISIBLE);
                }

                // Progress is hidden and the list shown in both cases, then scrolled back to the
                // first row.
                upc.progressView.setVisibility(View.GONE);
                upc.recyclerView.setVisibility(View.VISIBLE);
                upc.recyclerView.scrollToPosition(0);
                return;
            case 11:
                DelayedTask df = (DelayedTask) this.target;
                result = (PageData) this.argument;
                Info_Activity_BO inf = (Info_Activity_BO) df.target;
                // Hands the result to the info screen, which applies it itself.
                inf.applyPageData(result);
                return;
            case 12:
                SourceCallback sc2 = (SourceCallback) this.target;
                AppState appstate2 = (AppState) this.argument;
                Info_Activity_BO inf2 = (Info_Activity_BO) sc2.target;
                inf2.getClass();
                String jsontext = appstate2.movieWitcher;

                Log.d("site_moviewitcher", jsontext);
                // The movieWitcher text goes to TaskRunnable2 with code 26 on the info activity's
                // UI thread.
                inf2.runOnUiThread(new TaskRunnable2(inf2, 26, jsontext));


                return;
            case 13:
                DelayedTask tf = (DelayedTask) this.target;
                result = (PageData) this.argument;
                List_Activity_BO ltc = (List_Activity_BO) tf.target;
                // The list activity applies the result to its own list.
                ltc.applyList(result);
                return;
            case 14:
                ExtractionResultHandler esh = (ExtractionResultHandler) this.target;
                result = (PageData) this.argument;
                esh.getClass();
                Server_Activity_BO esb = esh.activity;
                // The server activity shows the sources in the result.
                esb.showSources(result);
                return;
            case 15:
                MovieHomeCallback mg2 = (MovieHomeCallback) this.target;
                AppState appstate4 = (AppState) this.argument;
                mg2.getClass();
                app.ui2.HomeFragment homef3 = mg2.fragment;
                Objects.requireNonNull(homef3);
                String jsontext3 = appstate4.movieWitcher;

                Log.d("witcher_home", jsontext3);
                // As in kind 7, a detached fragment gets nothing, and the text goes to
                // ResultDispatcher code 7 only while an activity is attached.
                if (homef3.getActivity() != null) {
                    homef3.getActivity().runOnUiThread(new ResultDispatcher(homef3, jsontext3, 7));
                    return;
                }
                return;


            case 16:
                MovieHomeCallback mg22 = (MovieHomeCallback) this.target;
                result = (PageData) this.argument;
                mg22.getClass();
                app.ui2.HomeFragment homef22 = mg22.fragment;
                // Applies the result to the second home fragment's configuration.
                homef22.applyConfig(result);
                return;
            case 17:
                DelayedTask sf2 = (DelayedTask) this.target;
                result = (PageData) this.argument;
                app.ui2.SearchDialogFragment s2 = (app.ui2.SearchDialogFragment) sf2.target;
                // The search dialog applies the server configuration from the result.
                s2.applyServerConfig(result);
                return;
            case 18:
                // Same flow as kind 3, but it reads a different cache file, uses fixed selectors
                // and builds EpisodeRecord items, then posts DispatchRunnable code 3.
                Episeod_Activity_CM ep2 = (Episeod_Activity_CM) this.target;
                Handler handler2 = (Handler) this.argument;
                ep2.getClass();
                StringBuilder response2 = new StringBuilder();
                try {
                    FileInputStream fis = ep2.openFileInput("cached_response_cm.txt");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        response2.append(line);
                    }
                    bufferedReader.close();
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String html2 = response2.toString();

                System.out.println("html : " + html2);
                HtmlElement doc2 = HtmlParser.parse(html2);
                // Select elements
                HtmlElements elements2 = doc2.select("ul.episodes__list li.box__xs__2");


                for (int i = 0; i < elements2.size(); i++) {

                    // Each pass selects every anchor and every episode-number div under all
                    // matched items and takes the i-th, so links and titles line up with items
                    // only when each item holds exactly one of each.
                    String detailEps = elements2.select("a").item(i).attr("href");
                    String titleEps = elements2.select("div.epi__num").item(i).text();


                    Log.d("detail2", detailEps);
                    Log.d("name", titleEps);
                    String temp2 = ep2.retryButton;
                    // retryButton fills both the fourth and the sixth argument, as in kind 3.
                    ep2.items.add(new EpisodeRecord(titleEps, detailEps, ep2.episodeLabel, temp2, ep2.dnsLayout, temp2));
                }

                // Posted after every record is added, so the dispatched update sees the whole
                // list.
                handler2.post(new DispatchRunnable(ep2, 3));

                return;
            case 19:

                SourceCallback sc3 = (SourceCallback) this.target;
                result = (PageData) this.argument;
                Info_Activity_CM inf3 = (Info_Activity_CM) sc3.target;
                inf3.getClass();
                String domain = result.coolcima;
                // The chained assignment sets baseUrl first and then networkToken, so both hold
                // the same domain before the follow-up task (code 20) runs.
                inf3.networkToken = inf3.baseUrl = domain;
                Log.d("coolcima_domin", domain);
                inf3.runOnUiThread(new app.actions.UiTaskRunnable(inf3, 20));
                return;
            case 20:
                DelayedTask df2 = (DelayedTask) this.target;
                AppState appstate5 = (AppState) this.argument;
                Info_Activity_CM inf32 = (Info_Activity_CM) df2.target;
                inf32.getClass();
                // Reads the coolCima field of AppState, a different field from PageData's coolcima
                // used in kinds 19 and 21.
                String jsontext5 = appstate5.coolCima;

                Log.d("coolcima_home", jsontext5);
                // The home text goes to ResultDispatcher code 17 on the info activity's UI thread.
                inf32.runOnUiThread(new ResultDispatcher(inf32, jsontext5, 17));
                return;
            case 21:
                ServerSourcesCallback sc4 = (ServerSourcesCallback) this.target;
                result = (PageData) this.argument;
                Server_Activity_CM srv = sc4.activity;
                srv.getClass();
                // siteUrl and referer are both set to the same value before InitTask code 0 is
                // queued, so that task sees the new values.
                srv.siteUrl = result.coolcima;
                srv.referer = result.coolcima;
                srv.runOnUiThread(new InitTask(srv, 0));
                return;
            case 22:
                SourceCallback epCallback2 = (SourceCallback) this.target;
                result = (PageData) this.argument;
                EpisodeAdapter ptc = (EpisodeAdapter) epCallback2.target;
                // The ad unit id must be set before loadInterstitialAd, which runs right after and
                // on the same thread.
                ptc.adUnitId = result.interstitial1AdId;
                ptc.loadInterstitialAd();
                return;
            case 23:
                InterstitialAdCallback ah = (InterstitialAdCallback) this.target;
                BaseActivity ba2 = (BaseActivity) this.argument;
                ah.getClass();
                // The activity's Application must be MyApplication, or this cast throws.
                MyApplication mya = (MyApplication) ba2.getApplication();
                // The rewarded ad uses the ad unit id held by the callback's owner, not one
                // carried by the argument.
                String adUnitId = ah.owner.adUnitId;
                mya.loadRewardedAd(adUnitId);
                return;
            case 24:
                ResultHandler rs = (ResultHandler) this.target;
                AppState appstate6 = (AppState) this.argument;
                rs.getClass();
                app.callback3.HomeFragment hf = rs.fragment;
                Objects.requireNonNull(hf);
                String jsontext6 = appstate6.coolCima;

                Log.d("coolcima_home", jsontext6);
                // Only posts while the fragment is attached, sending the text to ResultDispatcher
                // code 29.
                if (hf.getActivity() != null) {
                    hf.getActivity().runOnUiThread(new ResultDispatcher(hf, jsontext6, 29));
                    return;
                }
                return;


            case 25:
                ResultHandler rs3 = (ResultHandler) this.target;
                result = (PageData) this.argument;
                rs3.getClass();
                app.callback3.HomeFragment hf3 = rs3.fragment;
                // Hands the page data to the fragment held by the result handler.
                hf3.applyPageData(result);
                return;
            case 26:
                SourceCallback sc5 = (SourceCallback) this.target;
                result = (PageData) this.argument;
                app.callback3.SearchDialogFragment s = (app.callback3.SearchDialogFragment) sc5.target;
                // The callback's target must be the search dialog, which applies the page data
                // itself.
                s.applyPageData(result);
                return;
            case 27:
                SourceCallback sc6 = (SourceCallback) this.target;
                result = (PageData) this.argument;
                Info_Activity_DS inf4 = (Info_Activity_DS) sc6.target;
                // The info activity shows the fetched page.
                inf4.showPage(result);
                return;
            case 28:
                DelayedTask sf3 = (DelayedTask) this.target;
                AppState appstate7 = (AppState) this.argument;
                Info_Activity_DS inf5 = (Info_Activity_DS) sf3.target;
                inf5.getClass();
                String jsontext7 = appstate7.dramaSlayer;
                Log.d("dramaslayera_home", jsontext7);
                // The dramaSlayer text goes to ResponseRunnable code 7 on the info activity's UI
                // thread.
                inf5.runOnUiThread(new ResponseRunnable(inf5, jsontext7, 7));
                return;
            default:
                // Fallback for every unmatched kind: target must be Server_Activity_DS and
                // argument a URL String.
                Server_Activity_DS servf = (Server_Activity_DS) this.target;
                String url = (String) this.argument;
                servf.getClass();
                try {
                    // Keeps what follows the last slash and strips every "?"; for example a URL
                    // ending "/abc?x" gives "abcx". With no slash, lastIndexOf returns -1, so the
                    // whole string is kept.
                    String newUrl = url.substring(url.lastIndexOf("/") + 1).replace("?", "");

                    // A resolver built from the activity's dataPath and playerUrl turns the
                    // extracted id into a playable URL.
                    String newUrlYT = new ResponseHandler2(servf.dataPath, servf.playerUrl).resolve(newUrl);
                    System.out.println("Vinovo URL: " + newUrlYT);

                    // The entry carries the resolved URL, a fixed server label, the episode
                    // number, the title and the original URL.
                    servf.videoItems.add(new StreamInfo(newUrlYT, "سيرفر : VN", servf.episodeNumber, servf.title, url));
                    // The UI is refreshed only after the new entry is in videoItems.
                    servf.refreshUi();
                } catch (Exception e) {
                    // Any failure, including a null URL or a resolver error, is logged, and no
                    // entry is added.
                    e.printStackTrace();
                    System.out.println("ErrorVinovo: " + e.getMessage());
                }

        }
    }
}
