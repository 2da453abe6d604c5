/*
 * Runs after a LoadListener error for any nonzero type: it hides the fragment's progress view
 * first, then switches the fragment to its error state.
 */
package app.search2;

import android.view.View;

public final class DismissProgressTask implements Runnable {
    public final int type;
    public final LoadListener listener;

    public DismissProgressTask(LoadListener loadListener, int type) {
        this.type = type;
        this.listener = loadListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.fragment.progressAnimation.setVisibility(View.GONE); // إخفاء البروجرس
        HomeFragment.showErrorState(this.listener.fragment); // حالة الفشل
    }
}
