/*
 * Supplies one RxJava scheduler per call through the ScopedProvider get method. The choice is
 * fixed by the caseIndex given to the constructor. get delegates to createScheduler, which
 * switches on the same field. The held SourceFetcher is only dereferenced, never used for the
 * scheduler itself.
 */
package modules;

import b8.CheckHelper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * caseIndex picks the scheduler. 0 gives the computation scheduler and 1 the I/O one. Any other value gives
 * RxAndroid's main-thread one, which throws NullPointerException when it is null.
 */
public final class SchedulerProviderFactory implements
        inject.internal.ScopedProvider {

    /**
     * Read by both get and createScheduler, so the two switches always agree on the branch.
     */
    public final int caseIndex;

    public final SourceFetcher sourceFetcher;

    public SchedulerProviderFactory(SourceFetcher fetcher, int i) {
        this.caseIndex = i;
        this.sourceFetcher = fetcher;
    }

    public final Scheduler createScheduler() {
        int i = caseIndex;
        SourceFetcher fetcher = sourceFetcher;
        switch (i) {
            case 0: {
                // getClass here only forces a NullPointerException when sourceFetcher is null;
                // every branch performs this check before it builds a scheduler.
                fetcher.getClass();
                Scheduler scheduler = Schedulers.computation();
                CheckHelper.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
                return scheduler;
            }
            case 1: {
                fetcher.getClass();
                Scheduler scheduler = Schedulers.io();
                CheckHelper.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
                return scheduler;
            }
            default: {
                fetcher.getClass();
                Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                if (scheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                return scheduler;
            }
        }
    }

    @Override
    public final Object get() {
        // All three branches make the same call; the real selection happens inside
        // createScheduler.
        switch (caseIndex) {
            case 0:
                return this.createScheduler();
            case 1:
                return this.createScheduler();
            default:
                return this.createScheduler();
        }
    }

}
