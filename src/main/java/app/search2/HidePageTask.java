/*
 * Runs after a LoadListener error for type 0; its body does the same as DismissProgressTask,
 * hiding progress before showing the fragment's error state.
 */
package app.search2;

import android.view.View;

public final class HidePageTask implements Runnable {
    public final int type;
    public final LoadListener listener;

    public HidePageTask(LoadListener loadListener, int type) {
        this.type = type;
        this.listener = loadListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.fragment.progressAnimation.setVisibility(View.GONE); // إخفاء التحميل عند الفشل
        HomeFragment.showErrorState(this.listener.fragment); // حالة الفشل
    }
}
