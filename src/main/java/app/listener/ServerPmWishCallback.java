package app.listener;

import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

/**
 * The PM server screen's holder that app.scrape2.UiTask mode 28 (and its default) reads to hide
 * the screen's progress view. No first-commit call creates it; it holds only that screen.
 */
public final class ServerPmWishCallback {
    public final Server_Activity_PM activity;

    public ServerPmWishCallback(Server_Activity_PM activity) {
        this.activity = activity;
    }
}
