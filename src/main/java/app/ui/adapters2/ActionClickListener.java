/*
 * Handles a tap on one entry of ServerListAdapter's list. Mode 0 starts VideoPlayerActivity
 * directly. Any other mode first checks that the external player package is installed: if it is,
 * an implicit intent goes to that player, and if not, a dialog offers to get it. Both launch paths
 * pass the entry's uri, name, eps, save and referer as extras. They also share the adapter's
 * lastItemId as the time of the last launch, so a tap within one second of a launch is ignored.
 */
package app.ui.adapters2;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import app.adapter.DownloadClickAction;
import app.adapter.ServerListAdapter;
import app.dialog.BaseActivity;
import model.ServerEntrySe;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final ServerListAdapter host;
    /**
     * Position in host.items that is read on each tap. It is fixed when the listener is built and
     * is not looked up again.
     */
    public final int index;

    /**
     * Mode 0 opens the built-in player; any other value hands off to an external app whose package
     * name is in packageName.
     */
    public ActionClickListener(ServerListAdapter adapter, int index, int mode) {
        this.mode = mode;
        this.host = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (mode) { case 0:
                ServerListAdapter self = host;
                int pos = index;
                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime only moves forward. Example: after a launch at 5000 ms, a tap at
                // 5800 ms gives 800, which is not over 1000, so nothing happens; a tap at 6100 ms
                // launches again.
                if (now - self.lastItemId > 1000) {
                    self.lastItemId = now;
                    Intent i = new Intent(self.context, VideoPlayerActivity.class);
                    i.putExtra("uri", ((ServerEntrySe) self.items.get(pos)).uri);
                    i.putExtra("name", ((ServerEntrySe) self.items.get(pos)).name);
                    i.putExtra("eps", ((ServerEntrySe) self.items.get(pos)).eps);
                    i.putExtra("save", ((ServerEntrySe) self.items.get(pos)).save);
                    i.putExtra("referer", ((ServerEntrySe) self.items.get(pos)).referer);
                    self.context.startActivity(i);
                }
                // return keeps mode 0 from running into the default branch.
                return;
            default: ServerListAdapter self2 = host;
                int pos2 = index;
                // Only works when the tapped view lives in a BaseActivity; any other context makes
                // this cast throw ClassCastException.
                BaseActivity baseActivity = (BaseActivity) v.getContext();
                String packageName = self2.packageName;
                boolean found;
                // getApplicationInfo throws NameNotFoundException when the package is absent, and
                // that exception is the only sign of absence used here.
                try {
                    baseActivity.getPackageManager().getApplicationInfo(packageName, 0);
                    found = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                    found = false;
                }
                if (found) {
                    long now2 = SystemClock.elapsedRealtime();
                    // The debounce applies only once the player is found; the install dialog path
                    // never reads or updates lastItemId.
                    if (now2 - self2.lastItemId > 1000) {
                        self2.lastItemId = now2;
                        String qualityName = ((ServerEntrySe) self2.items.get(pos2)).quality;
                        Intent intent = new Intent();
                        // This is an implicit intent; it relies on the installed app answering the
                        // action held in playerAction.
                        intent.setAction(self2.playerAction);
                        intent.putExtra("uri", ((ServerEntrySe) self2.items.get(pos2)).uri);
                        intent.putExtra("name", ((ServerEntrySe) self2.items.get(pos2)).name);
                        intent.putExtra("eps", ((ServerEntrySe) self2.items.get(pos2)).eps);
                        intent.putExtra("save", ((ServerEntrySe) self2.items.get(pos2)).save);
                        intent.putExtra("referer", ((ServerEntrySe) self2.items.get(pos2)).referer);
                        // The check ignores case. Example: a quality of "mp4" becomes "MP4", which
                        // contains "MP", so check=mp is added; a null quality or "HD" adds
                        // nothing.
                        if (qualityName != null && qualityName.toUpperCase().contains("MP")) {
                            intent.putExtra("check", "mp");
                        }
                        self2.context.startActivity(intent);
                    }
                }else {
                    // When the player isn't installed, the dialog's confirm button passes
                    // packageName to DownloadClickAction.
                    String playerPackage = self2.packageName;
                    String appName = self2.appName;
                    Dialog dialog = LogRequestDialogUtils.newUntitledDialog(baseActivity, R.layout.custom_message);
                    // Sizes the dialog to the full width with wrapped height on a transparent
                    // background.
                    LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                    TextView okButton = dialog.findViewById(R.id.message_ok);
                    okButton.setText("تحميل");
                    TextView cancelButton = dialog.findViewById(R.id.message_cancel);
                    ((TextView) dialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل "+appName+" من جوجل بلاي");
                    okButton.setOnClickListener(new DownloadClickAction(playerPackage,baseActivity,14));
                    LogRequestDialogUtils.showWithCancelButton(dialog, 25, cancelButton);
                }
        }
    }
}
