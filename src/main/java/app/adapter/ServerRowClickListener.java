package app.adapter;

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

import app.dialog.BaseActivity;

/**
 * The choose button of a moviewitcher (BO) or appsanime (PO) server row: mode 0 plays the link in
 * the built-in player, mode 1 hands it to the external player named by the config (package
 * packageName, action actionVideo), or offers to install it. Clicks within one second of the last
 * one are dropped (the same rules as the other server rows, e.g. app.ui4.EpisodeClickListener).
 */
public final class ServerRowClickListener implements View.OnClickListener {
    public final int mode;
    public final ServerListAdapter host;
    /** The extras uri, name, eps, save and referer, read from the row by ServerListAdapter. */
    public final String[] extras;

    public ServerRowClickListener(ServerListAdapter host, int mode, String... extras) {
        this.mode = mode;
        this.host = host;
        this.extras = extras;
    }

    private void putExtras(Intent intent) {
        intent.putExtra("uri", extras[0]);
        intent.putExtra("name", extras[1]);
        intent.putExtra("eps", extras[2]);
        intent.putExtra("save", extras[3]);
        intent.putExtra("referer", extras[4]);
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (mode == 0) {
            if (now - host.lastItemId <= 1000) {
                return;
            }
            host.lastItemId = now;
            Intent intent = new Intent(host.context, VideoPlayerActivity.class);
            putExtras(intent);
            host.context.startActivity(intent);
            return;
        }
        BaseActivity activity = (BaseActivity) view.getContext();
        boolean installed = true;
        try {
            activity.getPackageManager().getApplicationInfo(host.packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            installed = false;
        }
        if (installed) {
            if (now - host.lastItemId > 1000) {
                host.lastItemId = now;
                Intent intent = new Intent();
                intent.setAction(host.playerAction);
                putExtras(intent);
                host.context.startActivity(intent);
            }
            return;
        }
        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        TextView btnOk = dialog.findViewById(R.id.message_ok);
        TextView btnCancel = dialog.findViewById(R.id.message_cancel);
        ((TextView) dialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل " + host.appName + " من جوجل بلاي");
        btnOk.setText("تحميل");
        btnOk.setOnClickListener(new DownloadClickAction(host.packageName, activity, 9));
        LogRequestDialogUtils.showWithCancelButton(dialog, 17, btnCancel);
    }
}
