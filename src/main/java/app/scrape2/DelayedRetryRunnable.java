/*
 * Retry step for one delayed search: when run, it calls the target's searchCoolcima with one fewer
 * attempt, twice the delay and the same query.
 */
package app.scrape2;

public final class DelayedRetryRunnable implements Runnable {
    public final SearchFragment target;
    public final int attempt;
    public final int delay;
    public final String query;

    public DelayedRetryRunnable(SearchFragment target, int attempt, int delay, String query) {
        this.target = target;
        this.attempt = attempt;
        this.delay = delay;
        this.query = query;
    }

    @Override
    public void run() {
        target.searchCoolcima(attempt - 1, delay * 2, query);
    }
}
