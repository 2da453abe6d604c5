/*
 * Runnable that takes the Info_Activity_FH stored in callback.target, sets its progress bar to
 * GONE and then passes it to Info_Activity_FH.showContent, the same for every mode. Because it
 * changes views, it belongs on the UI thread, and a target of any other type makes the cast throw.
 */
package app.scrape3;

import android.view.View;

import app.scraper.SourceCallback;

import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;

public final class HideProgressTask implements Runnable {

    public final SourceCallback callback;
    public final int mode;

    public HideProgressTask(SourceCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((Info_Activity_FH) callback.target).progressBar.setVisibility(View.GONE);
                Info_Activity_FH.showContent(((Info_Activity_FH) callback.target));
                break;
            default:
                ((Info_Activity_FH) callback.target).progressBar.setVisibility(View.GONE);
                Info_Activity_FH.showContent(((Info_Activity_FH) callback.target));
                break;
        }

    }
}
