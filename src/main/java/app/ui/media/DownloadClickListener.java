/*
 * Click handler for the server-choice dialog. It hands the selected VideoItem stream to an
 * external app and then dismisses the dialog. Constructor argument order fixes the mode. Mode 0
 * plays through the player configured in RewardedAdLoaderUe (packageName, className, appName), or
 * offers to install it. Mode 1 builds a VIEW intent for a fixed external download component and
 * launches it through an ActionRunner on the UI thread. Both modes read the stream from
 * adapter.servers at the stored position.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import app.adapter.DownloadClickAction;
import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import app.servers.ActionRunner;
import model.VideoItem;

import java.util.ArrayList;

public final class DownloadClickListener implements View.OnClickListener {
    public final RewardedAdLoaderUe adapter;
    public final int position;
    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    /**
     * Position before activity selects this overload and mode 1, the download path. Activity
     * before position selects the next overload and mode 0, the player path.
     */
    public DownloadClickListener(RewardedAdLoaderUe adapter, int position, BaseActivity activity, AlertDialog dialog) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
        this.dialog = dialog;
    }

    public DownloadClickListener(RewardedAdLoaderUe adapter, BaseActivity activity, int position, AlertDialog dialog) {
        this.mode = 0;
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                {
                    RewardedAdLoaderUe adapter = this.adapter;
                    String pkg = adapter.packageName;
                    BaseActivity activity = this.activity;
                    boolean installed = false;
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // so installed becomes true only if the configured player is present.
                    try {
                        activity.getPackageManager().getApplicationInfo(pkg, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        // player app is not installed
                    }

                    if (installed) {
                        long now = SystemClock.elapsedRealtime();
                        // Debounce: a tap within 1000 ms of the last accepted one launches
                        // nothing, though the dialog is still dismissed below. Example: taps at
                        // 5000 and 5600 ms elapsed launch once, since 600 is not over 1000. A tap
                        // at 6100 launches again, since 1100 is over 1000.
                        if (now - adapter.lastClickTime > 1000L) {
                            adapter.lastClickTime = now;
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(adapter.packageName, adapter.className));
                            ArrayList list = adapter.servers;
                            int pos = this.position;
                            intent.setDataAndType(Uri.parse(((VideoItem) list.get(pos)).url), "*/*");
                            StringBuilder sb = new StringBuilder();
                            // The title extra is the builder's text after
                            // LogRequestDialogUtils.appendAndGet gets the item title, a space, the
                            // list and the position, followed by the subtitle of the VideoItem
                            // that call returns.
                            intent.putExtra("title", sb.append(((VideoItem) LogRequestDialogUtils.appendAndGet(sb, ((VideoItem) list.get(pos)).title, " ", list, pos)).subtitle).toString());
                            intent.putExtra("headers", ((VideoItem) list.get(pos)).headers);
                            intent.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                            intent.putExtra("secure_uri", true);
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                // The configured activity is missing from the player or not exported
                            }
                        }
                    } else {
                        // Player missing: a custom_message dialog names appName. Its OK button
                        // gets a DownloadClickAction (code 15) for the player package, and the
                        // cancel view goes to showWithCancelButton.
                        String playerPackage = adapter.packageName;
                        String appName = adapter.appName;
                        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);

                        TextView okView = (TextView) dialog.findViewById(R.id.message_ok);
                        okView.setText("تحميل");
                        TextView cancelView = (TextView) dialog.findViewById(R.id.message_cancel);
                        ((TextView) dialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل " + appName + " من جوجل بلاي");
                        okView.setOnClickListener(new DownloadClickAction(playerPackage, activity, 15));
                        LogRequestDialogUtils.showWithCancelButton(dialog, 26, cancelView);
                    }
                    // Every mode 0 outcome dismisses the selection dialog, including a debounced
                    // tap and a failed launch.
                    this.dialog.dismiss();
                    return;
                }
            default:
                {
                    RewardedAdLoaderUe adapter = this.adapter;
                    BaseActivity activity = this.activity;
                    adapter.getClass();
                    Intent i = new Intent("android.intent.action.VIEW");
                    ArrayList list = adapter.servers;
                    int pos = this.position;
                    i.setDataAndType(Uri.parse(((VideoItem) list.get(pos)).url), "video/*");
                    i.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
                    StringBuilder b = new StringBuilder();
                    i.putExtra("title", b.append(((VideoItem) LogRequestDialogUtils.appendAndGet(b, ((VideoItem) list.get(pos)).title, " ", list, pos)).subtitle).toString());
                    // One empty Bundle is attached under both header keys. The item's headers
                    // value is sent as the referer and Cookie extras.
                    Bundle bundle = new Bundle();
                    i.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                    i.putExtra("headers", bundle);
                    i.putExtra("referer", ((VideoItem) list.get(pos)).headers);
                    i.putExtra("Cookie", ((VideoItem) list.get(pos)).headers);
                    i.putExtra("secure_uri", true);
                    try {
                        // The launch happens inside ActionRunner code 9, which gets the adapter,
                        // the activity and the finished intent.
                        activity.runOnUiThread(new ActionRunner(9, adapter, activity, i));
                    } catch (ActivityNotFoundException e) {
                        RewardedAdLoaderUe.showInstallDialog(activity);
                    }
                    this.dialog.dismiss();
                    return;
                }
        }
    }
}
