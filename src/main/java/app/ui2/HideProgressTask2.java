/*
 * UI-thread Runnable that hides the loading animation and shows the retry layout for its
 * callback's fragment.
 */
package app.ui2;

import android.view.View;

public final class HideProgressTask2 implements Runnable {
    public final int mode;
    public final MovieHomeCallback callback;
    public HideProgressTask2(MovieHomeCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
    @Override
    public final  void run() {
        // Every mode value takes this one branch.
        switch (mode) {
            case 0:
            default:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(callback.fragment);
                break;
        }
    }
}
