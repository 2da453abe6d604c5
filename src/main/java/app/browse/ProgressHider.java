package app.browse;

import app.listeners.ResultDispatcher;

/**
 * Hides the progress view of the screen held by a {@link ResultDispatcher}.
 */
public final class ProgressHider implements Runnable {
    public final int tag;
    public final ResultDispatcher target;

    /**
     * @param target holds the screen whose progress view is hidden
     * @param tag    selects the callback to run
     */
    public ProgressHider(ResultDispatcher target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(tag) {
            case 0:
            ((ProgressHolder) target.target).progressView.setVisibility(8);
            break;

            default:
            ((ProgressHolder) target.target).progressView.setVisibility(8);
            break;
        }
    }
}
