/*
 * Runnable that shows a long error toast using the context of the RewardedAdLoaderGf held in the
 * resource holder's second field. Every mode shows the same message.
 */
package ui.adapters;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class DownloadErrorToastTask implements Runnable {
    public final int mode;
    public final ResourceHolder holder;

    public DownloadErrorToastTask(ResourceHolder resourceHolder, int i11) {
        this.mode = i11;
        this.holder = resourceHolder;
    }

    public final void run() {
        int i11 = this.mode;
        ResourceHolder resourceHolder = this.holder;
        switch (i11) {
            case 0:
                // second must be a RewardedAdLoaderGf, or the cast throws. Toasts need the main
                // thread, so run this on the UI thread.
                Toast.makeText(((RewardedAdLoaderGf) resourceHolder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((RewardedAdLoaderGf) resourceHolder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
