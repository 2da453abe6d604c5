/*
 * Runnable that hides the info activity's loader and then calls Info_Activity_SV.loadContent on
 * it, whatever kind is. The activity is read from the dispatcher's holder field, which must be an
 * Info_Activity_SV or the cast throws ClassCastException.
 */
package app.extractor3;

import android.view.View;

import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;

import app.listeners.ResultDispatcher;

public final class InfoDismissTask implements Runnable {

    public final int kind;
    public final ResultDispatcher owner;

    public InfoDismissTask(ResultDispatcher task, int v) {
        this.kind = v;
        owner = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((Info_Activity_SV) owner.holder).loader.setVisibility(View.GONE);
                Info_Activity_SV.loadContent((Info_Activity_SV) owner.holder);
                break;

             default:
                 ((Info_Activity_SV) owner.holder).loader.setVisibility(View.GONE);
                 Info_Activity_SV.loadContent((Info_Activity_SV) owner.holder);

                 break;

        }
    }
}
