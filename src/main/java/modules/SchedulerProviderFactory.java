package modules;

import b8.b0_2;

/**
 * caseIndex picks the scheduler. 0 gives mg.e_2.a and 1 gives mg.e_2.b. Any other value gives
 * uf.c_2.a, which throws NullPointerException when it is null.
 */
public final class SchedulerProviderFactory implements
        oa.b_2 {

    public final int caseIndex;

    public final SourceFetcher sourceFetcher;

    public SchedulerProviderFactory(SourceFetcher fetcher, int i) {
        this.caseIndex = i;
        this.sourceFetcher = fetcher;
    }

    public final tf.q_2 createScheduler() {
        int i = caseIndex;
        SourceFetcher fetcher = sourceFetcher;
        switch (i) {
            case 0: {
                fetcher.getClass();
                tf.q_2 scheduler = mg.e_2.a;
                b0_2.h(scheduler, "Cannot return null from a non-@Nullable @Provides method");
                return scheduler;
            }
            case 1: {
                fetcher.getClass();
                tf.q_2 scheduler = mg.e_2.b;
                b0_2.h(scheduler, "Cannot return null from a non-@Nullable @Provides method");
                return scheduler;
            }
            default: {
                fetcher.getClass();
                tf.q_2 scheduler = uf.c_2.a;
                if (scheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                return scheduler;
            }
        }
    }

    @Override
    public final Object get() {
        // All branches are alike because createScheduler does the selection by caseIndex.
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
