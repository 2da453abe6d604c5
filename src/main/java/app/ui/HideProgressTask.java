/*
 * UI-thread task that hides the home fragment's progress animation and shows its retry layout;
 * both modes run the same steps. NetworkCallbacks in mode 0 posts it with mode 1 from onError,
 * after checking that the fragment still has an activity.
 */
package app.ui;

import android.view.View;

public final class HideProgressTask implements Runnable {
  public final NetworkCallbacks networkCallbacks;
  public final int        mode;

  public HideProgressTask(NetworkCallbacks networkCallbacks, int i) {

    this.mode = i;
    this.networkCallbacks = networkCallbacks;
  }

  @Override
  public void run() {


    switch (mode) {

      case 0:

        // ❌ إخفاء مؤشر التحميل
        networkCallbacks.fragment.progressAnimation.setVisibility(View.GONE);
        // ✅ أظهر واجهة إعادة المحاولة
        HomeFragment.showRetryLayout(networkCallbacks.fragment);

        break;
      default:

        // ❌ إخفاء مؤشر التحميل
        networkCallbacks.fragment.progressAnimation.setVisibility(View.GONE);
        // ✅ أظهر واجهة إعادة المحاولة
        HomeFragment.showRetryLayout(networkCallbacks.fragment);


        break;
    }
  }
}
