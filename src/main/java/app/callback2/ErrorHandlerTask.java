/*
 * Applies one of many fixed UI reactions to a target object, choosing the reaction by an integer
 * kind and reading a Serializable payload that is either an exception whose message is printed or
 * a string that is tested. A caller builds it with the object whose screen must change, the
 * payload and the kind, and then runs it. ResponseCallback, for one, hands it to runOnUiThread
 * with kinds 0, 2 or 5 once its retries run out. run casts target and payload to the types that
 * kind expects. It then hides spinners, shows error, offline or retry views, swaps whole layouts,
 * or posts follow-up runnables that receive this task.
 */
package app.callback2;

import android.view.View;
import android.widget.Toast;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.SearchActivity_SA;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;

import app.callback.VideoSourceHandler;

import app.analytics.TaskRunnable;

import app.player.DispatchRunnable;

import app.scrape.ResponseRouter;

import app.scraper2.ResponseHandler;

import app.player.ActivityUiTask;

import app.episode.ActionClickListener;

import app.home2.ListFetchCallback;
import app.home2.HomeFetchCallback;
import app.home2.FragmentCallbacks;

import app.core.PageData;

import app.model.ServerItem;

import java.io.IOException;
import java.io.Serializable;

import net.jalvovia.SourceFetcher;

public final class ErrorHandlerTask implements Runnable {
    /**
     * Branch selector for run. Values 0 to 28 have their own case. Any other value, negative ones
     * included, falls into the default branch, which expects target to be a TaskRunnable wrapping
     * a ResponseRouter whose owner is an Info_Activity_SM.
     */
    public final int kind;
    /**
     * Cast differently per kind: a callback holding a fragment, a router or handler holding an
     * owner, or the activity or fragment itself. A mismatched kind and target fails with
     * ClassCastException only when run executes.
     */
    public final Object target;
    /**
     * A String for kinds 3, 10, 14, 18, 25, 26 and 27, and an IOException or other Exception for
     * the rest. Most branches dereference it, so a null payload throws there.
     */
    public final Serializable payload;

    /**
     * Values are stored as given and nothing is checked until run casts them; note the argument
     * order differs from the field order.
     */
    public ErrorHandlerTask(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // Each kind belongs to one caller and decides how target and payload are cast.
    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Serializable payload = this.payload;
        switch (kind) {
            case 0:
                // Kinds 0, 1, 2, 6, 16, 17 and 23 only print the message and hide the loading
                // animation (8 is View.GONE). Kinds 0 and 2 are what ResponseCallback posts for
                // its kinds 0 and 1.
                System.out.println(((IOException) payload).getMessage());
                ((ResponseCallback) target).fragment.loadingAnimation.setVisibility(8);
                return;
            case 1:
                System.out.println(((IOException) payload).getMessage());
                ((CatalogCallback) target).fragment.loadingAnimation.setVisibility(8);
                return;
            case 2:
                System.out.println(((IOException) payload).getMessage());
                ((ResponseCallback) target).fragment.loadingAnimation.setVisibility(8);
                return;
            case 3: {
                String s = (String) payload;
                // A payload containing "dramaworld" shows the fixed maintenance notice with the
                // error image and hides both the spinner and the retry button, leaving the user no
                // retry on this screen.
                if (s.contains("dramaworld")) {
                    SeriesFragment home = (SeriesFragment) target;
                    home.emptyStateLayout.setVisibility(View.VISIBLE);
                    home.notInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    home.loadingAnimation.setVisibility(View.GONE);
                    home.errorImage.setImageResource(R.drawable.error_image);
                    home.retryButton.setVisibility(View.GONE);
                } else {
                    SeriesFragment home = (SeriesFragment) target;
                    int i = SeriesFragment.INITIAL_FLAG;
                    // Otherwise it reads the PageData cached on MyApplication. When that value is
                    // present it is applied at once, and only when it is null is a new
                    // SourceFetcher started, with a FetchListener of kind 1 passed to
                    // connectWhenReady.
                    PageData page = ((MyApplication) home.getActivity().getApplication()).interstitialListener;
                    if (page != null) {
                        home.applyRemoteConfig(page);
                        return;
                    }
                    new SourceFetcher(null).connectWhenReady(new FetchListener(home, 1));
                }
                return;
            }
            case 4:
                System.out.println(((IOException) payload).getMessage());
                CatalogCallback catalog = (CatalogCallback) target;
                catalog.fragment.loadingAnimation.setVisibility(View.GONE);
                // Cases 4 and 5 do what 1 and 0 do and also call showRetryButton so the load can
                // be started again. Kind 5 is the one ResponseCallback posts for its default kind.
                SeriesFragment.showRetryButton(catalog.fragment);
                return;
            case 5:
                System.out.println(((IOException) payload).getMessage());
                ResponseCallback response = (ResponseCallback) target;
                response.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(response.fragment);
                return;
            case 6:
                System.out.println(((IOException) payload).getMessage());
                ((CatalogCallback) target).fragment.loadingAnimation.setVisibility(8);
                return;
            case 7:
                System.out.println(((IOException) payload).getMessage());
                ((SearchDialogFragment) ((ResponseRouter) target).owner).loadingAnimation.setVisibility(8);
                return;
            case 8:
                System.out.println(((IOException) payload).getMessage());
                // Kinds 8 and 9 react identically. Kind 9 accepts any Exception as payload, where
                // kind 8 requires an IOException.
                Info_Activity_SA.showLoadError((Info_Activity_SA) ((ResponseHandler) target).owner);
                return;
            case 9:
                System.out.println(((Exception) payload).getMessage());
                Info_Activity_SA.showLoadError((Info_Activity_SA) ((ResponseHandler) target).owner);
                return;
            case 10: {
                String s = (String) payload;
                // A payload containing "animeslayer" replaces the whole activity layout with
                // error_info. Any other string posts DispatchRunnable kind 10, handing it this
                // task.
                if (s.contains("animeslayer")) {
                    ((Info_Activity_SA) target).setContentView(R.layout.error_info);
                    return;
                } else {
                    ((Info_Activity_SA) target).runOnUiThread(new DispatchRunnable(this, 10));
                    return;
                }
            }
            case 11: {
                // Cases 11 and 12 hide the title and detail views and show errorLayout (0 is
                // View.VISIBLE). They also set the retry button's listener to ActionClickListener
                // kind 9 on the same activity, replacing any earlier listener. Case 12 accepts any
                // Exception.
                System.out.println(((IOException) payload).getMessage());
                ResponseRouter router = (ResponseRouter) target;
                ((List_Activity_SA) router.owner).showTitle.setVisibility(8);
                ((List_Activity_SA) router.owner).detailUrl.setVisibility(8);
                ((List_Activity_SA) router.owner).errorLayout.setVisibility(0);
                ((List_Activity_SA) router.owner).retryButton.setOnClickListener(new ActionClickListener((List_Activity_SA) router.owner, 9));
                return;
            }
            case 12: {
                System.out.println(((Exception) payload).getMessage());
                ResponseRouter router = (ResponseRouter) target;
                ((List_Activity_SA) router.owner).showTitle.setVisibility(8);
                ((List_Activity_SA) router.owner).detailUrl.setVisibility(8);
                ((List_Activity_SA) router.owner).errorLayout.setVisibility(0);
                ((List_Activity_SA) router.owner).retryButton.setOnClickListener(new ActionClickListener((List_Activity_SA) router.owner, 9));
                return;
            }
            case 13:
                System.out.println(((IOException) payload).getMessage());
                ResponseHandler handler = (ResponseHandler) target;
                ((SearchActivity_SA) handler.owner).progressView.setVisibility(8);
                // Hides the progress view and shows a long toast with a fixed retry request.
                // Unlike the list cases, no retry control is wired here.
                Toast.makeText((SearchActivity_SA) handler.owner, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            case 14: {
                Server_Activity_SA sa = (Server_Activity_SA) target;
                String s = (String) payload;
                // The payload string is passed as both the first and the last ServerItem argument,
                // next to a fixed label and the activity's episodeNumber and title.
                // runOnMainThread is called after the add, so items already holds the new entry
                // when it runs.
                sa.items.add(new ServerItem(s, "سيرفر :  PX", sa.episodeNumber, sa.title, s));
                sa.runOnMainThread();
                return;
            }
            case 15:
                System.out.println(((IOException) payload).getMessage());
                // Kind 15 only prints the message and touches no UI.
                return;
            case 16:
                System.out.println(((IOException) payload).getMessage());
                ((ListFetchCallback) target).fragment.loadingAnimation.setVisibility(8);
                return;
            case 17:
                System.out.println(((IOException) payload).getMessage());
                ((HomeFetchCallback) target).fragment.loadingAnimation.setVisibility(8);
                return;
            case 18: {
                String s = (String) payload;
                // Mirrors case 3 for app.home2.HomeFragment, except that the maintenance branch is
                // triggered by "animeslayer". The fallback uses applyConfig and a
                // FragmentCallbacks of kind 1.
                if (s.contains("animeslayer")) {
                    app.home2.HomeFragment home = (app.home2.HomeFragment) target;
                    home.offlineLayout.setVisibility(0);
                    home.noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    home.loadingAnimation.setVisibility(8);
                    home.errorIcon.setImageResource(R.drawable.error_image);
                    home.retryButton.setVisibility(8);
                } else {
                    app.home2.HomeFragment home2 = (app.home2.HomeFragment) target;
                    int i2 = app.home2.HomeFragment.DEFAULT_STATE;
                    PageData page2 = ((MyApplication) home2.getActivity().getApplication()).interstitialListener;
                    if (page2 != null) {
                        home2.applyConfig(page2);
                        return;
                    }
                    new SourceFetcher(null).connectWhenReady(new FragmentCallbacks(home2, 1));
                }
                return;
            }
            case 19:
                System.out.println(((IOException) payload).getMessage());
                ListFetchCallback callback = (ListFetchCallback) target;
                callback.fragment.loadingAnimation.setVisibility(8);
                // Cases 19 to 22 hide the loading animation and call showOfflineView on the
                // callback's fragment. Kinds 20 and 22 accept any Exception.
                app.home2.HomeFragment.showOfflineView(callback.fragment);
                return;
            case 20:
                System.out.println(((Exception) payload).getMessage());
                ListFetchCallback callback2 = (ListFetchCallback) target;
                callback2.fragment.loadingAnimation.setVisibility(8);
                app.home2.HomeFragment.showOfflineView(callback2.fragment);
                return;
            case 21:
                System.out.println(((IOException) payload).getMessage());
                HomeFetchCallback homeCallback = (HomeFetchCallback) target;
                homeCallback.fragment.loadingAnimation.setVisibility(8);
                app.home2.HomeFragment.showOfflineView(homeCallback.fragment);
                return;
            case 22:
                System.out.println(((Exception) payload).getMessage());
                HomeFetchCallback homeCallback2 = (HomeFetchCallback) target;
                homeCallback2.fragment.loadingAnimation.setVisibility(8);
                app.home2.HomeFragment.showOfflineView(homeCallback2.fragment);
                return;
            case 23:
                System.out.println(((IOException) payload).getMessage());
                ((ListFetchCallback) target).fragment.loadingAnimation.setVisibility(8);
                return;
            case 24:
                System.out.println(((IOException) payload).getMessage());
                ((app.home2.SearchDialogFragment) ((ResponseHandler) target).owner).loadingAnimation.setVisibility(8);
                return;
            case 25:
                // Here the target is a VideoSourceHandler whose own target field holds the
                // activity, and the payload string is forwarded unchanged.
                Episeod_Activity_SM.handleResult((Episeod_Activity_SM) ((VideoSourceHandler) target).target, (String) payload);
                return;
            case 26:
                Episeod_Activity_SM sm = (Episeod_Activity_SM) target;
                // Posts ActivityUiTask kind 5 first and then calls handleResult directly. If run
                // is already on the UI thread, Activity.runOnUiThread executes the posted task
                // immediately, so it finishes before handleResult starts.
                sm.runOnUiThread(new ActivityUiTask(this, 5));
                Episeod_Activity_SM.handleResult(sm, (String) payload);
                return;
            case 27:
                String s5 = (String) payload;
                // Counterpart of case 10 for Info_Activity_SM: "wecima" swaps in error_info, and
                // any other string posts DispatchRunnable kind 23.
                if (s5.contains("wecima")) {
                    ((Info_Activity_SM) target).setContentView(R.layout.error_info);
                    return;
                } else {
                    ((Info_Activity_SM) target).runOnUiThread(new DispatchRunnable(this, 23));
                    return;
                }
            case 28:
                System.out.println(((IOException) payload).getMessage());
                // Kind 28 and the default both call showLoadError. The default reaches the
                // activity through one extra TaskRunnable wrapper and accepts any Exception.
                Info_Activity_SM.showLoadError((Info_Activity_SM) ((ResponseRouter) target).owner);
                return;
            default:
                System.out.println(((Exception) payload).getMessage());
                Info_Activity_SM.showLoadError((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner);
                return;
        }
    }
}
