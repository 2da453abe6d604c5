/*
 * Runnable that shows a long Arabic retry-error toast in the context of the RewardedAdLoaderUe
 * held as the ResourceHolder's second value. Both variants show the identical message, so variant
 * does not change the result.
 */
package app.ui.media;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class ServerErrorToastRunnable implements Runnable {
    public final ResourceHolder owner;
    public final int variant;

    public ServerErrorToastRunnable(ResourceHolder ctx, int i) {
        this.variant = i;
        this.owner = ctx;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                Toast.makeText(((RewardedAdLoaderUe) this.owner.second).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((RewardedAdLoaderUe) this.owner.second).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
                return;
        }
    }
}
