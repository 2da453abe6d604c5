package app.navigation;

import android.os.Bundle;

// Stand-in: a library callback type that app.ui.task.UiDispatchTask's library modes (merged in by R8;
// no call in the app selects them) call; only those modes use it.
/** A custom-tabs session's holder: its callback gets navigation events (mode 3). */
public final class NavigationHolder {
    public final Callback callback;

    public NavigationHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onNavigationEvent(int navigationEvent, Bundle extras);
    }
}
