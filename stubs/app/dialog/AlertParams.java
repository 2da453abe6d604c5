package app.dialog;

import android.content.DialogInterface;

// Stand-in: AppCompat's AlertController.AlertParams state that app.dialog.ItemClickListener kind 0
// (AppCompat's list-item click, merged in by R8) reads.
/** The list dialog's item listener, and whether a click keeps the dialog open. */
public final class AlertParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpen;
}
