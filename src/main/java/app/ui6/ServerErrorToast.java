/*
 * Shows a long toast with an Arabic error message asking the user to try again. It uses the
 * context of the RewardedAdLoaderMe reached through the ResourceHolder's second field, and both
 * modes show the same text.
 */
package app.ui6;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class ServerErrorToast implements Runnable {
    public final ResourceHolder owner;
    public final int mode;

    public ServerErrorToast(ResourceHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The cast requires owner.second to be a RewardedAdLoaderMe; anything else throws
                // ClassCastException.
                Toast.makeText(((RewardedAdLoaderMe) owner.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(((RewardedAdLoaderMe) owner.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
        }
    }

}
