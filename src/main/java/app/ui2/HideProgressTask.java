/*
 * Runnable that runs on the UI thread after a failed load: it hides the loading animation and
 * shows the fragment's retry layout.
 */
package app.ui2;

import android.view.View;

public final class HideProgressTask implements Runnable {
    public final int mode;
    public final MovieHomeCallback callback;
    public HideProgressTask(MovieHomeCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
    @Override
    public final  void run() {
        // Mode 0, mode 1 and any other value all run the same two steps.
        switch (mode) {
            case 0:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(callback.fragment);
                break;
            case 1:
            default:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(callback.fragment);
                break;
        }
    }
}
