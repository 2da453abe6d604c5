package app.ui7;

import android.widget.Toast;

import ui.color.ResourceHolder;

/**
 * Shows the generic error toast in the link adapter's context.
 * Both variants show the same message.
 */
public final class ServerToastRunnable implements Runnable {

    public final int variant;
    public final ResourceHolder owner;

    public ServerToastRunnable(ResourceHolder owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void run() {
        String message;
        // Both branches give the same text, so variant does not change the message.
        switch (variant) {
            case 0:  message = "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى"; break;
            default: message = "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى"; break;
        }
        // owner.second must be a LinkAdapter, or the cast throws.
        Toast.makeText(((LinkAdapter) owner.second).context,
                message, Toast.LENGTH_LONG).show();
    }
}
