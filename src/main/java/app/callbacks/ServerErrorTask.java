/*
 * Ends or aborts loading on the Server_Activity_BO held in a ServerTaskHandler's fourth field.
 * Kinds 0 and 2 call onLoadFinished, and kind 1 only hides the progress view. Any other value
 * hides the progress view and shows a long toast asking the user to try again. The target must be
 * a Server_Activity_BO, or the cast fails.
 */
package app.callbacks;

import android.widget.Toast;

import app.media.sources.ServerTaskHandler;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

public final class ServerErrorTask implements Runnable {
    public final int kind;
    public final ServerTaskHandler holder;

    public ServerErrorTask(ServerTaskHandler serverTaskHandler, int i) {
        this.kind = i;
        this.holder = serverTaskHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_BO.onLoadFinished((Server_Activity_BO) this.holder.fourth);
                return;
            case 1:
                ((Server_Activity_BO) this.holder.fourth).progressView.setVisibility(8);
                return;
            case 2:
                Server_Activity_BO.onLoadFinished((Server_Activity_BO) this.holder.fourth);
                return;
            default:
                ((Server_Activity_BO) this.holder.fourth).progressView.setVisibility(8);
                Toast.makeText((Server_Activity_BO) this.holder.fourth,
                        "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG)
                        .show();
                return;
        }
    }
}
