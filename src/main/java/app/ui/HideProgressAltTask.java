/*
 * UI-thread task that hides the home fragment's progress animation and shows its retry layout;
 * both modes run the same steps. NetworkCallbacks posts it with mode 1 from onError when its own
 * mode is not 0, reaching the fragment through that NetworkCallbacks.
 */
package app.ui;

import android.view.View;

public final class HideProgressAltTask implements Runnable {
  public final NetworkCallbacks networkCallbacks;
  public final int        mode;

  public HideProgressAltTask(NetworkCallbacks networkCallbacks, int i) {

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
