package androidx.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;

import app.analytics.TaskRunnable2;
import app.callback.ResponseHandler2;
import app.scraper.SourceCallback;

/**
 * A reaction to a network answer on the UI thread: a failure notice, or the BN info screen's next
 * step (R8 merged these runnables into one class); kind picks the job:
 * <ul>
 * <li>25: a request of a ResponseHandler2 (target) failed: tell the user on its activity (data);</li>
 * <li>28: the BN info page answered with an error status: show the Info screen's error layout
 * (target: the SourceCallback of Info_Activity_BN);</li>
 * <li>29: the BN site is not switched off: go on with the Info screen (target: the TaskRunnable2
 * whose owner is Info_Activity_BN).</li>
 * </ul>
 */
public final class InfoScreenTask implements Runnable {
    public final Object target;
    public final int kind;

    public InfoScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                Activity activity = (Activity) ((ResponseHandler2) target).data;
                Toast.makeText(activity, "تعذر الاتصال بالخادم", Toast.LENGTH_SHORT).show();
                return;
            }
            case 28:
                Info_Activity_BN.showError((Info_Activity_BN) ((SourceCallback) target).target);
                return;
            default:
                // 29
                Info_Activity_BN.loadInfo((Info_Activity_BN) ((TaskRunnable2) target).owner);
        }
    }
}
