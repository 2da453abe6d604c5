/*
 * Dismisses the dialog it holds when the bound view is tapped; modes 0 and 1 and every other value
 * take this same action.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // mode only picks a branch, and every branch does the same thing.
        switch (mode) {
            case 0:
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
