/*
 * Handles a tap on a server row in one of two ways, chosen by mode. Mode 0 starts the built-in
 * VideoPlayerActivity. Any other mode first checks whether the adapter's named external package is
 * installed: if it is, an implicit intent is sent with the adapter's player action; if not, an
 * install prompt dialog is shown. Both launch paths pass the same five extras, and both use a
 * shared timestamp on the adapter to drop taps that come too quickly.
 */
package app.ui4;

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
import app.detail2.ItemDetails;
import app.adapter.ServerListAdapter;

import app.dialog.BaseActivity;

public final class EpisodeClickListener implements View.OnClickListener {
    /**
     * 0 launches the in-app player; any other value goes through the external-player path.
     */
    public final int mode;
    public final ServerListAdapter host;
    public final int position;
    public EpisodeClickListener(ServerListAdapter host, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        ServerListAdapter host = this.host;
        switch (mode) {
            case 0: {
                long now = SystemClock.elapsedRealtime();
                // Ignore repeated clicks within one second
                if (now - host.lastItemId <= 1000) {
                    return;
                }
                host.lastItemId = now;
                Intent intent = new Intent(host.context, VideoPlayerActivity.class);
                // The keys do not match the ItemDetails field names: uri comes from title, name
                // from category, eps from image, save from id and referer from description.
                intent.putExtra("uri", ((ItemDetails) host.items.get(position)).title);
                intent.putExtra("name", ((ItemDetails) host.items.get(position)).category);
                intent.putExtra("eps", ((ItemDetails) host.items.get(position)).image);
                intent.putExtra("save", ((ItemDetails) host.items.get(position)).id);
                intent.putExtra("referer", ((ItemDetails) host.items.get(position)).description);
                host.context.startActivity(intent);
                return;
            }
            default: {
                // The cast throws if the clicked view is not hosted in a BaseActivity.
                BaseActivity activity = (BaseActivity) view.getContext();
                String pkgPrimary = host.packageName;
                boolean isPrimaryInstalled = true;
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent;
                    // this probe uses it only for that purpose.
                    activity.getPackageManager().getApplicationInfo(pkgPrimary, 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                    isPrimaryInstalled = false;
                }
                if (isPrimaryInstalled) {
                    long now = SystemClock.elapsedRealtime();
                    // A debounced tap in this branch gives no feedback and reaches the final
                    // return.
                    if (now - host.lastItemId > 1000) {
                        host.lastItemId = now;
                        Intent intent = new Intent();
                        // The intent is matched by action only, so startActivity throws
                        // ActivityNotFoundException if no installed app handles that action.
                        intent.setAction(host.playerAction);
                        intent.putExtra("uri", ((ItemDetails) host.items.get(position)).title);
                        intent.putExtra("name", ((ItemDetails) host.items.get(position)).category);
                        intent.putExtra("eps", ((ItemDetails) host.items.get(position)).image);
                        intent.putExtra("save", ((ItemDetails) host.items.get(position)).id);
                        intent.putExtra("referer", ((ItemDetails) host.items.get(position)).description);
                        host.context.startActivity(intent);
                        return;
                    }
                } else {
                    // External player missing: ask the user to install it
                    String pkgPrimary2 = host.packageName;
                    String playerName = host.appName;
                    Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                    TextView btnOk = dialog.findViewById(R.id.message_ok);
                    TextView btnCancel = dialog.findViewById(R.id.message_cancel);
                    ((TextView) dialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل " + playerName + " من جوجل بلاي");
                    btnOk.setText("تحميل");
                    // The OK button gets a DownloadClickAction for the missing package; the dialog
                    // is then shown with the helper wiring the cancel button.
                    btnOk.setOnClickListener(new DownloadClickAction(pkgPrimary2, activity, 9));
                    LogRequestDialogUtils.showWithCancelButton(dialog, 17, btnCancel);
                    return;
                }
                return;
            }
        }
    }
}
