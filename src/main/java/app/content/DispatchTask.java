/*
 * Runs one of many small UI reactions, chosen by `kind`, mostly after a network load has failed:
 * it prints the error held in `target`, hides a loading indicator on the screen reached through
 * `context`, and for some kinds also shows an offline panel with a retry listener, an error layout
 * or a toast. Callbacks such as ResponseCallback pass themselves as `context` and post the task
 * through runOnUiThread, so its view changes happen on the main thread. Each kind expects fixed
 * runtime types for `context` and `target`, and a mismatched pair fails with a ClassCastException
 * inside run.
 */
package app.content;

import android.widget.Toast;

import app.core.PageData;
import app.episode.ActionClickListener;
import app.extractor3.CallbackRunnable;
import app.home.FetchCallback;
import app.home.GenreListCallback;
import app.home.PosterListCallback;
import app.scrape.ResponseRouter;
import app.ui.handlers.NetworkResponseCallback;


import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;


import net.jalvovia.SourceFetcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;





public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction; any value without its own case falls
     * to the empty default.
     */
    public final int kind;

    /**
     * The object each branch casts to reach its views: a callback holding an owner or fragment for
     * most kinds, an Info_Activity_ZO for kind 7, and an app.home.HomeFragment for kind 15.
     */
    public final Object context;
    /**
     * An IOException or Exception whose message is printed, or for kinds 7 and 15 a String checked
     * for the text "movizhome"; unlike the other fields it is not final.
     */
    public Object target;

    // The (entry, adapter) constructor of kind 24 is called by no first-commit code; its adapter classes are not in the first commit.

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Cast to IOException, so a poster of kind 0 must wrap any other failure;
                // ResponseCallback wraps a JSONException this way before posting.
                System.out.println(((IOException) this.target).getMessage());
                ResponseCallback responseCallback = (ResponseCallback) this.context;
                // 8 is View.GONE and 0 is View.VISIBLE, so the spinner is hidden before the
                // offline container is shown.
                responseCallback.owner.loadingAnimation.setVisibility(8);
                HomeFragment homeFragment = responseCallback.owner;
                homeFragment.offlineContainer.setVisibility(0);
                // The retry listener is built with mode 1 for the same fragment and replaces any
                // click listener set on the button earlier.
                homeFragment.retryButton.setOnClickListener(new FragmentRetryClickListener(homeFragment, 1));
                break;
            }
            case 1: {
                System.out.println(((IOException) this.target).getMessage());
                // Same steps as kind 0, but the fragment is reached through a ContentCallback's
                // `fragment` field instead of a ResponseCallback's `owner`.
                ContentCallback contentCallback = (ContentCallback) this.context;
                contentCallback.fragment.loadingAnimation.setVisibility(8);
                HomeFragment homeFragment = contentCallback.fragment;
                homeFragment.offlineContainer.setVisibility(0);
                homeFragment.retryButton.setOnClickListener(new FragmentRetryClickListener(homeFragment, 1));
                break;
            }
            case 2: {
                System.out.println(((IOException) this.target).getMessage());
                ((ResponseCallback) this.context).owner.loadingAnimation.setVisibility(8);
                break;
            }
            case 3: {
                System.out.println(((IOException) this.target).getMessage());
                ((ContentCallback) this.context).fragment.loadingAnimation.setVisibility(8);
                break;
            }
            case 4: {
                System.out.println(((IOException) this.target).getMessage());
                ((SearchDialogFragment) ((NetworkResponseCallback) this.context).owner).loadingAnimation.setVisibility(8);
                break;
            }
            case 5: {
                System.out.println(((IOException) this.target).getMessage());
                // Kinds 5 and 6 hand the owning Info_Activity_ZO to its static showLoadError and
                // differ only in whether target is cast to IOException or to the wider Exception.
                Info_Activity_ZO.showLoadError((Info_Activity_ZO) ((ResponseRouter) this.context).owner);
                break;
            }
            case 6: {
                System.out.println(((Exception) this.target).getMessage());
                Info_Activity_ZO.showLoadError((Info_Activity_ZO) ((ResponseRouter) this.context).owner);
                break;
            }
            case 7: {
                // When the String contains "movizhome" the whole content view is replaced by the
                // error_info layout and nothing else runs; otherwise a CallbackRunnable of kind 22
                // wrapping this task is posted to the activity's UI thread.
                if (((String) this.target).contains("movizhome")) {
                    ((Info_Activity_ZO) this.context).setContentView(R.layout.error_info);
                    break;
                }
                ((Info_Activity_ZO) this.context).runOnUiThread(new CallbackRunnable(this, 22));
                break;
            }
            case 8: {
                System.out.println(((IOException) this.target).getMessage());
                NetworkResponseCallback networkResponseCallback = (NetworkResponseCallback) this.context;
                ((List_Activity_ZO) networkResponseCallback.owner).showTitle.setVisibility(8);
                ((List_Activity_ZO) networkResponseCallback.owner).detailUrl.setVisibility(8);
                List_Activity_ZO listActivity = (List_Activity_ZO) networkResponseCallback.owner;
                listActivity.offlineContainer.setVisibility(0);
                listActivity.retryButton.setOnClickListener(new ActionClickListener(listActivity, 28));
                break;
            }
            case 9: {
                // Identical to kind 8 except that target may be any Exception, not only an
                // IOException.
                System.out.println(((Exception) this.target).getMessage());
                NetworkResponseCallback networkResponseCallback = (NetworkResponseCallback) this.context;
                ((List_Activity_ZO) networkResponseCallback.owner).showTitle.setVisibility(8);
                ((List_Activity_ZO) networkResponseCallback.owner).detailUrl.setVisibility(8);
                List_Activity_ZO listActivity = (List_Activity_ZO) networkResponseCallback.owner;
                listActivity.offlineContainer.setVisibility(0);
                listActivity.retryButton.setOnClickListener(new ActionClickListener(listActivity, 28));
                break;
            }
            case 10: {
                System.out.println(((IOException) this.target).getMessage());
                ResponseRouter responseRouter = (ResponseRouter) this.context;
                ((SearchActivity_ZO) responseRouter.owner).progressView.setVisibility(8);
                // A long toast is shown on the search activity right after its progress view is
                // hidden.
                Toast.makeText((SearchActivity_ZO) responseRouter.owner, "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0627\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649", Toast.LENGTH_LONG).show();
                break;
            }
            case 11: {
                System.out.println(((IOException) this.target).getMessage());
                // Kind 11 only prints the message and touches no view.
                break;
            }
            case 12: {
                System.out.println(((IOException) this.target).getMessage());
                ((PosterListCallback) this.context).fragment.loadingAnimation.setVisibility(8);
                break;
            }
            case 13: {
                System.out.println(((IOException) this.target).getMessage());
                ((GenreListCallback) this.context).fragment.loadingAnimation.setVisibility(8);
                break;
            }
            case 14: {
                System.out.println(((IOException) this.target).getMessage());
                ((PosterListCallback) this.context).fragment.loadingAnimation.setVisibility(8);
                break;
            }
            case 15: {
                if (((String) this.target).contains("movizhome")) {
                    // In this branch the offline container is shown with fixed text and the
                    // error_image drawable while the spinner and retry button are hidden, so this
                    // screen offers no retry.
                    app.home.HomeFragment homeFragment = (app.home.HomeFragment) this.context;
                    homeFragment.offlineContainer.setVisibility(0);
                    homeFragment.offlineText.setText("\u0646\u0642\u0648\u0645 \u062d\u0627\u0644\u064a\u0627 \u0628\u0627\u062c\u0631\u0627\u0621 \u0635\u064a\u0627\u0646\u0629 \u0644\u0647\u0630\u0627 \u0633\u064a\u0631\u0641\u0631 ,\u062c\u0631\u0628 \u0633\u064a\u0631\u0641\u0631 \u0622\u062e\u0631");
                    homeFragment.loadingAnimation.setVisibility(8);
                    homeFragment.errorIcon.setImageResource(R.drawable.error_image);
                    homeFragment.retryButton.setVisibility(8);
                    break;
                }
                app.home.HomeFragment homeFragment = (app.home.HomeFragment) this.context;
                // PageData is read from the application object's interstitialListener field; a
                // non-null value is applied directly, while null creates a SourceFetcher and calls
                // connectWhenReady with a FetchCallback of kind 1 bound to this fragment.
                PageData pageData = ((MyApplication) homeFragment.getActivity().getApplication()).interstitialListener;
                if (pageData != null) {
                    homeFragment.applyConfig(pageData);
                    break;
                } else {
                    new SourceFetcher(null).connectWhenReady(new FetchCallback(homeFragment, 1));
                    break;
                }
            }
            case 16: {
                System.out.println(((IOException) this.target).getMessage());
                GenreListCallback genreListCallback = (GenreListCallback) this.context;
                genreListCallback.fragment.loadingAnimation.setVisibility(8);
                // After hiding the loading animation, kinds 16 to 19 call showRetryView
                // of the movizhome home fragment.
                app.home.HomeFragment.showRetryView(genreListCallback.fragment);
                break;
            }
            case 17: {
                // Kinds 16 and 17 differ only in the exception type cast for printing, and kinds
                // 18 and 19 repeat the pair through a PosterListCallback.
                System.out.println(((Exception) this.target).getMessage());
                GenreListCallback genreListCallback = (GenreListCallback) this.context;
                genreListCallback.fragment.loadingAnimation.setVisibility(8);
                app.home.HomeFragment.showRetryView(genreListCallback.fragment);
                break;
            }
            case 18: {
                System.out.println(((IOException) this.target).getMessage());
                PosterListCallback posterListCallback = (PosterListCallback) this.context;
                posterListCallback.fragment.loadingAnimation.setVisibility(8);
                app.home.HomeFragment.showRetryView(posterListCallback.fragment);
                break;
            }
            case 19: {
                System.out.println(((Exception) this.target).getMessage());
                PosterListCallback posterListCallback = (PosterListCallback) this.context;
                posterListCallback.fragment.loadingAnimation.setVisibility(8);
                app.home.HomeFragment.showRetryView(posterListCallback.fragment);
                break;
            }
            case 20: {
                System.out.println(((IOException) this.target).getMessage());
                ((GenreListCallback) this.context).fragment.loadingAnimation.setVisibility(8);
                break;
            }
            case 21: {
                System.out.println(((IOException) this.target).getMessage());
                ((app.home.SearchDialogFragment) ((NetworkResponseCallback) this.context).owner).loadingAnimation.setVisibility(8);
                break;
            }
            // Kinds 22 and 23 were gRPC internal code (AtomicBackoff, OutlierDetectionLoadBalancer),
            // kind 24 an adapter hand-off no first-commit call makes, kind 25 a null-check stub of a
            // library class, and the default branch kotlinx.coroutines' LimitedDispatcher worker:
            // R8 had merged them here and no first-commit call posts those kinds.
            default:
                // Kinds 22 to 25 and any other value land here and do nothing, so an unknown kind
                // is ignored rather than raising an error.
                break;
        }
    }

    /**
     * Stores the three values as given; whether context and target have the types the kind needs
     * is only tested by the casts in run.
     */
    public DispatchTask(Object context, int kind, Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }
}
