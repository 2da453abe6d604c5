package app.intent;

import android.content.Intent;

// Stand-in: a library callback type that app.ui.task.UiDispatchTask's library modes (merged in by R8;
// no call in the app selects them) call; only those modes use it.
/** Receives an intent with its request code (mode 7). */
public interface IntentCallback {
    void handleIntent(int code, Intent intent);
}
