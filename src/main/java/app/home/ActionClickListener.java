/*
 * Dispatches a click by the action code fixed at construction: code 0 dismisses a
 * SearchDialogFragment, and any other code opens the system wireless settings screen from the
 * activity held by a ServerNetworkRunnable's holder.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.runner.ServerNetworkRunnable;

import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SearchDialogFragment) obj).dismiss();
                return;
            default:
                // Only this branch is guarded, so a failed cast or a missing settings screen is
                // printed and the click is dropped.
                try {
                    ((Server_Activity_FO) ((ServerNetworkRunnable) obj).holder.target).startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
