/*
 * Handles list item clicks for two targets chosen by kind. For kind 0 it calls the alert's item
 * listener and dismisses the dialog unless keepOpen is set. Any other kind moves a spinner to the
 * clicked position and closes its popup.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.q0_2;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object parent;

    public ItemClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.parent = obj2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                AlertParams alertParams = (AlertParams) this.owner;
                DialogInterface.OnClickListener onClickListener = alertParams.onClickListener;
                AlertController alertController = (AlertController) this.parent;
                // The item listener must be set for kind 0, or this throws NullPointerException.
                // It gets the dialog and the clicked position.
                onClickListener.onClick(alertController.dialog, i);
                if (!alertParams.keepOpen) {
                    alertController.dialog.dismiss();
                    return;
                }
                return;
            default:
                q0_2 popup = (q0_2) this.owner;
                // The selection is set before performItemClick, so a listener sees the new
                // position; the popup is dismissed whether or not a listener exists.
                popup.spinner.setSelection(i);
                AdapterView adapterView2 = popup.spinner;
                if (adapterView2.getOnItemClickListener() != null) {
                    adapterView2.performItemClick(view, i, popup.adapter.getItemId(i));
                }
                popup.dismiss();
                return;
        }
    }
}
