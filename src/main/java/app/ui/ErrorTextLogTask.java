package app.ui;

import android.util.Log;

/**
 * UI step merged by R8; kind picks the case. Kind 5 (ServerLinkCallback.onNotice): the extractor's
 * error text is logged.
 */
public final class ErrorTextLogTask implements Runnable {
    public final String message;
    public final int kind;

    public ErrorTextLogTask(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.e("Error", String.valueOf(message));
    }
}
