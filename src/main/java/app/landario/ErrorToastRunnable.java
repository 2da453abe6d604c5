/*
 * Shows a long toast saying an error occurred and asking the user to try again. It uses the
 * context of the RewardedServerAdapter held as the ResourceHolder's second value, and both kinds
 * show the same text. Being a Runnable, it can be posted to the UI thread, where the toast is
 * shown.
 */
package app.landario;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class ErrorToastRunnable implements Runnable {
    public final int kind;
    public final ResourceHolder holder;

    public ErrorToastRunnable(ResourceHolder resourceHolder, int kind) {
        this.kind = kind;
        this.holder = resourceHolder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ResourceHolder resourceHolder = this.holder;
        switch (kind) {
            case 0:
                Toast.makeText(((RewardedServerAdapter) resourceHolder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((RewardedServerAdapter) resourceHolder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
