package app.watch;

/**
 * The FH watch-link step that ClickDispatcher 24 reads: the task holding the FH info screen and
 * the watch link found on its page.
 */
public final class WatchLinkTask {
    public final Object task;
    public final Object watchLink;

    public WatchLinkTask(Object task, Object watchLink) {
        this.task = task;
        this.watchLink = watchLink;
    }
}
