package app.content;

import android.widget.Toast;

import app.adapter.AnimeListAdapter;
import app.adapter.ListEntry;
import app.adapter.ServerItemHolder;
import app.anime.AnimeEntry;
import app.core.PageData;
import app.episode.ActionClickListener;
import app.extractor3.CallbackRunnable;
import app.home.FetchCallback;
import app.home.GenreListCallback;
import app.home.PosterListCallback;
import app.scrape.ResponseRouter;
import app.ui.handlers.NetworkResponseCallback;

import b8.b0_2;

import com.google.android.material.datepicker.w_2;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;

import app.scheduling.q_2;

import net.jalvovia.SourceFetcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

import jf.i0_2;

import app.rpc.internal.l_2;
import app.rpc.internal.m_2;

import m7.z_2;

import rf.h_2;
import rf.i_2;

/**
 * One Runnable type whose behaviour is chosen by kind. What context and target must be depends on
 * the kind, and a mismatch fails with ClassCastException only when run() executes. target stays
 * mutable because the default kind swaps in each next queued task.
 */
public final class DispatchTask implements Runnable {
    public final int kind;

    public final Object context;
    public Object target;

    /**
     * Always kind 24: the adapter is context and the entry is target, which is what case 24 casts
     * them to.
     */
    public DispatchTask(AnimeEntry entry, AnimeListAdapter adapter) {
        this.kind = 24;
        this.target = entry;
        this.context = adapter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                System.out.println(((IOException) this.target).getMessage());
                ResponseCallback responseCallback = (ResponseCallback) this.context;
                responseCallback.owner.loadingAnimation.setVisibility(8);
                HomeFragment homeFragment = responseCallback.owner;
                homeFragment.offlineContainer.setVisibility(0);
                // Unlike kinds 2 and 3, kinds 0 and 1 also show the offline container and wire the
                // retry button, not only hide the loading animation.
                homeFragment.retryButton.setOnClickListener(new FragmentRetryClickListener(homeFragment, 1));
                break;
            }
            case 1: {
                System.out.println(((IOException) this.target).getMessage());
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
                Info_Activity_ZO.showLoadError((Info_Activity_ZO) ((ResponseRouter) this.context).owner);
                break;
            }
            case 6: {
                System.out.println(((Exception) this.target).getMessage());
                Info_Activity_ZO.showLoadError((Info_Activity_ZO) ((ResponseRouter) this.context).owner);
                break;
            }
            case 7: {
                // A target containing "movizhome" swaps in the error layout. Any other target goes
                // through CallbackRunnable kind 22 on the UI thread.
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
                Toast.makeText((SearchActivity_ZO) responseRouter.owner, "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0627\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649", 1).show();
                break;
            }
            case 11: {
                System.out.println(((IOException) this.target).getMessage());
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
                // A "movizhome" target shows the offline container with a fixed message and hides
                // the retry button, so this path offers no retry.
                if (((String) this.target).contains("movizhome")) {
                    app.home.HomeFragment homeFragment = (app.home.HomeFragment) this.context;
                    homeFragment.offlineContainer.setVisibility(0);
                    homeFragment.offlineText.setText("\u0646\u0642\u0648\u0645 \u062d\u0627\u0644\u064a\u0627 \u0628\u0627\u062c\u0631\u0627\u0621 \u0635\u064a\u0627\u0646\u0629 \u0644\u0647\u0630\u0627 \u0633\u064a\u0631\u0641\u0631 ,\u062c\u0631\u0628 \u0633\u064a\u0631\u0641\u0631 \u0622\u062e\u0631");
                    homeFragment.loadingAnimation.setVisibility(8);
                    homeFragment.errorIcon.setImageResource(R.drawable.error_image);
                    homeFragment.retryButton.setVisibility(8);
                    break;
                }
                app.home.HomeFragment homeFragment = (app.home.HomeFragment) this.context;
                PageData pageData = ((MyApplication) homeFragment.getActivity().getApplication()).interstitialListener;
                // A PageData already held by the application is applied directly. Only when it is
                // absent is a new SourceFetcher started, and FetchCallback continues from there.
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
                ((SearchDialogFragment) ((NetworkResponseCallback) this.context).owner).loadingAnimation.setVisibility(8);
                break;
            }
            case 22: {
                // doubles the saved value and logs only if no other caller changed it meanwhile
                l_2 state = (l_2) this.target;
                long savedValue = state.a;
                // Math.max keeps the old value if doubling overflows. Example: 5 becomes 10, but
                // for a value above Long.MAX_VALUE / 2 the doubled long is negative, so the old
                // value is kept.
                long newValue = Math.max(2L * savedValue, savedValue);
                m_2 backoff = state.b;
                if (backoff.b.compareAndSet(savedValue, newValue)) {
                    m_2.c.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.a, Long.valueOf(newValue)});
                }
                break;
            }
            case 23: {
                // periodic outlier check: rotate call counters, eject by success rate / failure percentage, then release expired ejections
                rf.m_2 balancer = (rf.m_2) this.context;
                // balancer.i is taken once here. Every ejection and release in this pass uses this
                // same time.
                balancer.i = ((aa.f_2) balancer.f).F();
                for (rf.g_2 tracker : (Collection<rf.g_2>) ((rf.m_2) this.context).c.B.values()) {
                    tracker.c.a();
                    i0_2 previousCounter = tracker.b;
                    // The two counters trade places: the old c becomes b, and the old b becomes c
                    // after c.a() was called on it.
                    tracker.b = tracker.c;
                    tracker.c = previousCounter;
                }
                i_2 config = (i_2) this.target;
                p9.i0_2 algorithmsBuilder = new p9.i0_2();
                // When both configs are set, the config.e check (mode 1, the default branch below)
                // runs before the config.f check (mode 0).
                if (config.e != null) {
                    algorithmsBuilder.N(new h_2(config, 1));
                }
                if (config.f != null) {
                    algorithmsBuilder.N(new h_2(config, 0));
                }
                p9.a_2 algorithms = algorithmsBuilder.R().listIterator(0);
                while (algorithms.hasNext()) {
                    rf.l_2 algorithm = (rf.l_2) algorithms.next();
                    rf.m_2 owner = (rf.m_2) this.context;
                    z_2 trackers = owner.c;
                    long detectionTime = owner.i;
                    h_2 ejection = (h_2) algorithm;
                    int mode = ejection.a;
                    i_2 ejectionConfig = ejection.b;
                    switch (mode) {
                        case 0: {
                            ArrayList candidates = rf.m_2.g(trackers, ejectionConfig.f.d);
                            int size = candidates.size();
                            o.a_2 failureConfig = ejectionConfig.f;
                            // The candidates.size() != 0 test keeps the loops below from running
                            // on an empty list when the configured minimum c is 0.
                            if (size >= failureConfig.c.intValue() && candidates.size() != 0) {
                                for (rf.g_2 tracker : (ArrayList<rf.g_2>) candidates) {
                                    // The cap is checked before each tracker, so ejections stop as
                                    // soon as trackers.c() reaches ejectionConfig.d, even in the
                                    // middle of the list.
                                    if (trackers.c() >= ejectionConfig.d.intValue()) {
                                        break;
                                    }
                                    if (tracker.c() < failureConfig.d.intValue()) {
                                        continue;
                                    }
                                    // a is a percentage. Example: a = 85 gives 0.85, so a tracker
                                    // with c.b = 9 and c() = 10 (0.9) is over the threshold, and
                                    // w_2.b(100) must also fall below b.
                                    double threshold = failureConfig.a.intValue() / 100.0;
                                    if ((double) tracker.c.b.get() / tracker.c() > threshold && w_2.b(100) < failureConfig.b.intValue()) {
                                        tracker.b(detectionTime);
                                    }
                                }
                            }
                            continue;
                        }
                        default: {
                            ArrayList candidates = rf.m_2.g(trackers, ejectionConfig.e.d);
                            int size = candidates.size();
                            o.a_2 successConfig = ejectionConfig.e;
                            // The same empty-list guard applies here. Without it, mean would be
                            // 0.0 / 0 (NaN).
                            if (size >= successConfig.c.intValue() && candidates.size() != 0) {
                                ArrayList<Double> successRates = new ArrayList<Double>();
                                for (rf.g_2 tracker : (ArrayList<rf.g_2>) candidates) {
                                    successRates.add(Double.valueOf((double) ((AtomicLong) tracker.c.a).get() / tracker.c()));
                                }
                                double sum = 0.0;
                                for (Double rate : successRates) {
                                    sum += rate;
                                }
                                double mean = sum / successRates.size();
                                double squaredDeviations = 0.0;
                                for (Double rate : successRates) {
                                    double deviation = rate - mean;
                                    squaredDeviations += deviation * deviation;
                                }
                                // a is scaled by 1/1000 and multiplies the population standard
                                // deviation. Example: rates 0.9, 0.9 and 0.6 give mean 0.8 and
                                // deviation about 0.141. With a = 1900 the threshold is 0.8 -
                                // 0.141 * 1.9, about 0.531, so 0.6 stays.
                                double threshold = mean - Math.sqrt(squaredDeviations / successRates.size()) * (successConfig.a.intValue() / 1000.0F);
                                for (rf.g_2 tracker : (ArrayList<rf.g_2>) candidates) {
                                    if (trackers.c() >= ejectionConfig.d.intValue()) {
                                        break;
                                    }
                                    if ((double) ((AtomicLong) tracker.c.a).get() / tracker.c() < threshold
                                            && w_2.b(100) < successConfig.b.intValue()) {
                                        tracker.b(detectionTime);
                                    }
                                }
                            }
                            continue;
                        }
                    }
                }
                rf.m_2 owner = (rf.m_2) this.context;
                z_2 trackerMap = owner.c;
                Long detectionStart = owner.i;
                for (rf.g_2 tracker : (Collection<rf.g_2>) trackerMap.B.values()) {
                    if (!tracker.d()) {
                        int multiplier = tracker.e;
                        // For trackers where d() is false, e counts down by one per pass and never
                        // goes below zero.
                        if (multiplier == 0) {
                            multiplier = 0;
                        } else {
                            multiplier--;
                        }
                        tracker.e = multiplier;
                    }
                    if (tracker.d()) {
                        long now = detectionStart;
                        long maxEjection = Math.max(tracker.a.b.longValue(), tracker.a.c.longValue());
                        long ejectedAt = tracker.d;
                        // An ejected tracker is released once now passes ejectedAt + min(b * e,
                        // max(b, c)). Example: b = 30000, c = 300000 and e = 3 give min(90000,
                        // 300000) = 90000.
                        if (now > Math.min(tracker.a.b.longValue() * tracker.e, maxEjection) + ejectedAt) {
                            tracker.e();
                        }
                    }
                }
                break;
            }
            case 24: {
                ((ServerItemHolder) ((AnimeListAdapter) this.context)).submit((ListEntry) this.target);
                break;
            }
            case 25: {
                ((q_2) this.target).getClass();
                ((ig.r_2) this.context).getClass();
                throw null;
            }
            default: {
                // runs queued tasks; after 16 it hands itself back to the dispatcher when that one asks for it
                int defaultMaxTasksPerRun = 0;
                lh.f_2 dispatcher;
                do {
                    try {
                        ((Runnable) this.target).run();
                    }
                    catch (Throwable throwable) {
                        // A throwing task is handed to b0_2.y instead of propagating, so the tasks
                        // queued after it still run.
                        b0_2.y(tg.j_2.A, throwable);
                    }
                    dispatcher = (lh.f_2) this.context;
                    Runnable runnable = dispatcher.f0();
                    // The loop ends as soon as the dispatcher has no next task.
                    if (runnable == null) {
                        return;
                    }
                    this.target = runnable;
                } while (++defaultMaxTasksPerRun < 16 || !dispatcher.C.W());
                dispatcher.C.T(dispatcher, this);
                return;
            }
        }
    }

    public DispatchTask(Object context, int kind, Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }
}
