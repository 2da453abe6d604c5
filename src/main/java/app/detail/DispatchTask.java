package app.detail;

import android.app.Activity;

import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;

import app.callback2.ErrorHandlerTask;
import app.callback2.FetchListener;
import app.callback2.SearchDialogFragment;
import app.core.AppState;
import app.core.PageData;
import app.drama.AdDismissCallback;
import app.drama.DramaScreen;
import app.listeners.ResultDispatcher;
import app.player.InfoPopulateTask;
import app.player.SourceFetchCallback;

/**
 * Main-thread step after a config (PageData) or remove-site (AppState) fetch, merged by R8; kind
 * picks the case. Written here: 4 the PM info screen checks its remove-site marker; 5 the PM servers
 * screen applies the config; 8/9 the PM home tab takes the state/config; 10 the PM search sheet
 * applies the config; 16/17 the PO home tab takes the state/config; the dramaworld (RO) cases —
 * 19 Info_Activity_RO gets its domain and episode paths, then InfoPopulateTask 0;
 * 21 Server_Activity_RO applies the config; 22 DramaScreen takes the interstitial unit and loads it;
 * 23 after a rewarded ad the next one is loaded; 24 the RO home tab checks the remove-site marker
 * (ErrorHandlerTask 3); 25 the RO home tab applies the config; 26 the RO search sheet applies it.
 * The other kinds its callers select (2, 6, 7, 11, 29: PO, SA, MP… screens) belong to
 * flows of other parts and are not written here yet.
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public DispatchTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // PM info screen (app.listeners.ResultDispatcher 6): as Info_Activity_PM.loadDetails with a held state.
                com.lanrivex.see.Server_PM.Activity.Info_Activity_PM info = (com.lanrivex.see.Server_PM.Activity.Info_Activity_PM) ((ResultDispatcher) owner).target;
                info.runOnUiThread(new app.scrape2.RequestResultRunnable(info, 19, ((AppState) payload).topCinema));
                return;
            }
            case 5:
                ((app.listener.ServerActivityHolder) owner).activity.applyConfig((PageData) payload);
                return;
            case 8:
                ((app.browse.FragmentResultHandler) owner).fragment.fetchScrapeReyadiah((AppState) payload);
                return;
            case 9:
                ((app.browse.FragmentResultHandler) owner).fragment.fetchDetailsDomain((PageData) payload);
                return;
            case 10:
                ((app.browse.ProgressHolder) ((ResultDispatcher) owner).target).applyConfig((PageData) payload);
                return;
            case 16: {
                // PO home tab (app.ui.NetworkCallbacks): as HomeFragment.loadHomeContent with a held state.
                app.ui.HomeFragment fragment = ((app.ui.NetworkCallbacks) owner).fragment;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new app.browse.ActionRunner(fragment, ((AppState) payload).appsAnime, 12));
                }
                return;
            }
            case 17:
                ((app.ui.NetworkCallbacks) owner).fragment.applyDomainConfig((PageData) payload);
                return;
            case 19: {
                Info_Activity_RO activity = (Info_Activity_RO) ((ResultDispatcher) owner).holder;
                PageData pageData = (PageData) payload;
                activity.resolvedUrl = pageData.dramaworld;
                activity.referer = pageData.pathepisodeRo;
                activity.cookie = pageData.pathcodeRo;
                activity.runOnUiThread(new InfoPopulateTask(activity, 0));
                return;
            }
            case 21:
                ((SourceFetchCallback) owner).activity.applyConfig((PageData) payload);
                return;
            case 22: {
                DramaScreen screen = (DramaScreen) ((ResultDispatcher) owner).holder;
                screen.adUnitId = ((PageData) payload).interstitial1AdId;
                screen.loadInterstitialAd();
                return;
            }
            case 23: {
                Activity activity = (Activity) payload;
                AdDismissCallback callback = (AdDismissCallback) owner;
                ((MyApplication) activity.getApplication()).loadRewardedAd(callback.adapter.adUnitId);
                return;
            }
            case 24: {
                FetchListener listener = (FetchListener) owner;
                new ErrorHandlerTask(listener.fragment, ((AppState) payload).dramaWorld, 3).run();
                return;
            }
            case 25:
                ((FetchListener) owner).fragment.applyRemoteConfig((PageData) payload);
                return;
            case 26:
                ((SearchDialogFragment) ((ResultDispatcher) owner).holder).applyRemoteConfig((PageData) payload);
                return;
            default:
                return;
        }
    }
}
