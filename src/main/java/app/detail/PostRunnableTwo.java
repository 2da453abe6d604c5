/*
 * Hides the loading animation of the ServerSearchDialog held as the dispatcher's target. Both
 * branches do the same, so every kind value gives this result.
 */
package app.detail;

import android.view.View;

import app.ads.ResultDispatcher;

public final class PostRunnableTwo implements Runnable {
    public final int kind;
    public final ResultDispatcher dispatcher;

    public PostRunnableTwo(ResultDispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ServerSearchDialog) this.dispatcher.target).loadingAnimation.setVisibility(View.GONE);
                return;
            default:
                ((ServerSearchDialog) this.dispatcher.target).loadingAnimation.setVisibility(View.GONE);
        }
    }
}
