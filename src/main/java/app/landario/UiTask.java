/*
 * Carries one callback body per actionType and runs it when posted, for example through
 * runOnUiThread. Each case casts extra and state to the types that case expects. It then either
 * hands a configuration value to a screen or fragment, sets screen fields and posts a further
 * runnable to that screen's UI thread, or asks MyApplication to load a rewarded ad. Cases 0 and 8
 * are the rewarded-ad reload steps, and case 8 mirrors case 0 with a different ad unit source.
 */
package app.landario;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.browse2.ActionRunnable;
import app.dialog.BaseActivity;
import app.content.DispatchTask;
import app.core.AppState;
import app.core.PageData;
import app.extractor3.CallbackRunnable;
import app.home.FetchCallback;
import app.search2.CallbackAdapter;
import app.search2.LoadListener;
import app.home.SearchDialogFragment;
import ui.adapters.AdHolderGf;
import ui.adapters.MoviesScreen;
import app.runnables.TaggedCallback;
import app.server.ServerListCallback;
import app.server.ServerSetupRunnable;

import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/**
 * Runnable that performs one of several screen callbacks, chosen by {@code actionType}, using the
 * owning object ({@code extra}) and a payload ({@code state}).
 */
public final class UiTask implements Runnable {

    /**
     * Selects the branch in run; the caller must pair it with matching extra and state objects,
     * because a wrong pairing fails with ClassCastException at the cast.
     */
    public final int actionType;
    public final Object extra;
    public final Object state;

    public UiTask(Object extra, int actionType, Object state) {
        this.actionType = actionType;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                // Load the next rewarded ad for the adapter's ad unit.
                final AdDismissCallback cb = (AdDismissCallback) this.extra;
                // AdDismissCallback passes its activity as state for this case.
                final Activity app = (BaseActivity) this.state;
                String cfgState = cb.owner.adUnitId;
                // The cast requires the app's Application class to be MyApplication.
                MyApplication mApp = (MyApplication) app.getApplication();
                mApp.loadRewardedAd(cfgState);
                break;
            case 1:
                // Log the home value and pass it to the fragment on its UI thread.
                LoadListener cl1 = (LoadListener) this.extra;
                AppState st1 = (AppState) this.state;
                Fragment destination = cl1.fragment;
                String s1 = st1.eisk;
                Log.d("eisk_home", s1);
                // getActivity is null once the fragment is detached; the value is then logged but
                // dropped.
                if (destination.getActivity() != null) {
                    destination.getActivity().runOnUiThread(new ActionRunnable(destination, s1, 16));
                }
                break;
            case 2:
                // Pass the page payload to the home fragment, which builds the UI from it.
                LoadListener cl2 = (LoadListener) this.extra;
                PageData root = (PageData) this.state;
                cl2.fragment.applyPageData(root);
                break;
            case 3:
                // Hands the PageData straight to the search dialog; the cast assumes the adapter's
                // target is a SearchDialogFragment.
                CallbackAdapter h = (CallbackAdapter) this.extra;
                PageData r = (PageData) this.state;
                SearchDialogFragment target4 = (SearchDialogFragment) h.target;
                target4.applyConfig(r);
                break;
            case 4:
                final TaggedCallback hc = (TaggedCallback) this.extra;
                final PageData rr = (PageData) this.state;
                Info_Activity_ZO info1 = (Info_Activity_ZO) hc.target;
                String domain = rr.movizhome;
                // The domain is written before the CallbackRunnable is posted, so it is already
                // set when that runnable runs on the UI thread.
                info1.domain = domain;
                Log.d("movizhome_domin", domain);
                info1.runOnUiThread(new CallbackRunnable(info1, 21));
                break;
            case 5:
                final CallbackAdapter ht3 = (CallbackAdapter) this.extra;
                final AppState appi2 = (AppState) this.state;
                Info_Activity_ZO infoZO3 = (Info_Activity_ZO) ht3.target;
                String home1 = appi2.movizHome;
                Log.d("movizhome_home", home1);
                // Unlike case 4, the value travels as a DispatchTask argument instead of a field
                // on the activity.
                infoZO3.runOnUiThread(new DispatchTask(infoZO3, 7, home1));
                break;
            case 6:
                ServerListCallback sld = (ServerListCallback) this.extra;
                PageData data4 = (PageData) this.state;
                Server_Activity_ZO serverActivity = sld.activity;
                // The same movizhome value is stored in both fields before ServerSetupRunnable is
                // posted.
                serverActivity.serverBase = data4.movizhome;
                serverActivity.domain = data4.movizhome;
                serverActivity.runOnUiThread(new ServerSetupRunnable(serverActivity, 1));
                break;
            case 7:
                final TaggedCallback sc = (TaggedCallback) this.extra;
                final PageData tags3 = (PageData) this.state;
                MoviesScreen slidMovie3 = (MoviesScreen) sc.target;
                slidMovie3.adUnitId = tags3.interstitial1AdId;
                // The interstitial loads right after its unit id is set, on the thread running this task.
                slidMovie3.loadInterstitialAd();
                break;
            case 8:
                final AdHolderGf dialog7 = (AdHolderGf) this.extra;
                final Activity dialogActivity7 = (BaseActivity) this.state;
                ((MyApplication) dialogActivity7.getApplication()).loadRewardedAd(dialog7.adapter.rewardAdUnitId);
                break;
            case 9:
                FetchCallback l = (FetchCallback) this.extra;
                AppState appState = (AppState) this.state;
                Fragment fc = l.fragment;
                String home = appState.movizHome;
                Log.d("movizhome_home", home);
                // As in case 1, a detached fragment means the logged value is not forwarded.
                if (fc.getActivity() != null) {
                    fc.getActivity().runOnUiThread(new DispatchTask(fc, 15, home));
                }
                break;
            case 10:
                FetchCallback l2 = (FetchCallback) this.extra;
                PageData data = (PageData) this.state;
                // Calls the fragment directly, with no thread hop of its own.
                l2.fragment.applyConfig(data);
                break;
            default:
                // Takes every unmatched actionType, so an unexpected value still needs a
                // TaggedCallback with a SearchDialogFragment target.
                TaggedCallback tc = (TaggedCallback) this.extra;
                PageData feedData = (PageData) this.state;
                SearchDialogFragment feedTarget = (SearchDialogFragment) tc.target;
                feedTarget.applyConfig(feedData);
                break;
        }
    }
}
