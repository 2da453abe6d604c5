/*
 * Runnable that shows a fixed Arabic error message as a long toast, in the context of the
 * VideoListAdapter stored as the ResourceHolder's second value. Both modes show the same toast,
 * and the cast requires that value to be a VideoListAdapter.
 */
package app.ui5;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class ServerErrorToast implements Runnable {
    public final int mode;
    public final ResourceHolder owner;


    public ServerErrorToast(ResourceHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                Toast.makeText(
                        ((VideoListAdapter) this.owner.second).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(
                        ((VideoListAdapter) this.owner.second).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
        }
    }
}
