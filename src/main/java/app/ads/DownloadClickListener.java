/*
 * Handles a tap in a server-choice dialog. It sends the selected MediaItem either to an external
 * video player or to a download manager app, then dismisses the dialog. The constructor used sets
 * the branch: the (adapter, activity, position, dialog) form sets mode 0 for the player, and the
 * (adapter, position, activity, dialog) form sets mode 1 for the download manager. Both read the
 * item at index from the owning ServerListAdapter. The player branch also uses the packageName,
 * className, appName and lastClickTime that loadRewardedAd fills from the shared config.
 */
package app.ads;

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

import androidx.emoji2.text.ServerActionTask;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import app.adapter.DownloadClickAction;
import app.data.MediaItem;
import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;

public final class DownloadClickListener implements View.OnClickListener {
    public final ServerListAdapter owner;
    /**
     * Position in owner.items of the chosen server, fixed when the listener is created.
     */
    public final int index;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    public DownloadClickListener(ServerListAdapter adapter, int position, BaseActivity baseActivity, AlertDialog dialog) {
        mode = 1;
        this.owner = adapter;
        index = position;
        activity = baseActivity;
        this.dialog = dialog;
    }

    /**
     * 0 launches the configured player and any other value the download manager; only the
     * constructors set it.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String packageName = owner.packageName;
                boolean installed;
                // Check whether the external player is installed
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // and that exception sets the installed flag to false.
                    activity.getPackageManager().getApplicationInfo(packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (installed) {
                    long currentClickTime = SystemClock.elapsedRealtime();
                    // lastClickTime lives on the adapter, so the guard covers every row of that
                    // adapter. Example: taps at 5000 ms and 5600 ms give an elapsed time of 600,
                    // so only the first launches.
                    long elapsedTime = currentClickTime - owner.lastClickTime;

                    // Ignore repeated clicks within one second
                    if (elapsedTime > 1000) {
                        owner.lastClickTime = currentClickTime;
                        Intent playerIntent = new Intent();
                        // Names the exact activity from the config, so the intent goes to that
                        // component directly without resolution or a chooser.
                        playerIntent.setComponent(new ComponentName(owner.packageName, owner.className));
                        // The item's id field is used as the stream URI, with a wildcard MIME
                        // type.
                        playerIntent.setDataAndType(Uri.parse(((MediaItem) owner.items.get(index)).id), "*/*");
                        StringBuilder titleBuilder = new StringBuilder();
                        // The title is assembled in titleBuilder from the item's type, a space,
                        // and the thumb field of the item that appendAndGet returns from
                        // owner.items at index.
                        String extra = titleBuilder.append(((MediaItem) LogRequestDialogUtils.appendAndGet(titleBuilder,
                                ((MediaItem) owner.items.get(index)).type, " ", owner.items, index)).thumb)
                                .toString();
                        playerIntent.putExtra("title", extra);
                        // The item's category field is sent as the headers extra, and a fixed
                        // user-agent string goes alongside it.
                        extra = ((MediaItem) owner.items.get(index)).category;
                        playerIntent.putExtra("headers", extra);
                        extra = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
                        playerIntent.putExtra("userAgent", extra);
                        playerIntent.putExtra("secure_uri", true);
                        // If the target activity is missing or not exported, the tap does nothing
                        // instead of crashing.
                        try {
                            activity.startActivity(playerIntent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            // The configured activity is missing from the player or not exported
                        }
                    }
                } else {
                    // Not installed: a custom message dialog embeds appName in its text, and its
                    // OK button hands the package name to DownloadClickAction.
                    packageName = owner.packageName;
                    String appName = owner.appName;
                    Dialog messageDialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(messageDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                    TextView okView = messageDialog.findViewById(R.id.message_ok);
                    okView.setText("\u062a\u062d\u0645\u064a\u0644");
                    TextView cancelView = messageDialog.findViewById(R.id.message_cancel);
                    String message = "\u0644\u0644\u0645\u0634\u0627\u0647\u062f\u0629 \u0648\u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0642\u0645 \u0628\u062a\u062b\u0628\u064a\u062a \u0645\u0634\u063a\u0644 " + appName + " \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a";
                    ((TextView) messageDialog.findViewById(R.id.text_txt_custom)).setText(message);
                    okView.setOnClickListener(new DownloadClickAction(packageName, activity, 6));
                    LogRequestDialogUtils.showWithCancelButton(messageDialog, 10, cancelView);
                }

                // Runs on every mode-0 tap, including one dropped by the one-second guard.
                this.dialog.dismiss();
                break;
            default:
                // Mode 1: a VIEW intent with a video MIME type, aimed at a fixed class in the
                // download manager's package.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaItem) owner.items.get(index)).id), "video/*");
                intent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");

                StringBuilder titleBuilder = new StringBuilder();
                String title = titleBuilder.append(((MediaItem) LogRequestDialogUtils.appendAndGet(titleBuilder,
                                ((MediaItem) owner.items.get(index)).type, " ", owner.items, index))
                        .thumb).toString();
                intent.putExtra("title", title);

                // The same empty Bundle is attached under two header keys.
                Bundle bundle = new Bundle();
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                // The referer and Cookie extras both take the item's category value.
                String referer = ((MediaItem) owner.items.get(index)).category;
                intent.putExtra("referer", referer);

                String cookie = ((MediaItem) owner.items.get(index)).category;
                intent.putExtra("Cookie", cookie);
                intent.putExtra("secure_uri", true);
                try {
                    // The launch itself is posted to the UI thread as a ServerActionTask carrying
                    // the adapter, activity and intent.
                    activity.runOnUiThread(new ServerActionTask(25, owner, activity, intent));
                } catch (ActivityNotFoundException e) {
                    ServerListAdapter.showDownloadDialog(activity);
                }
                dialog.dismiss();
                break;
        }

    }

    public DownloadClickListener(ServerListAdapter adapter, BaseActivity baseActivity, int position, AlertDialog dialog) {
        mode = 0;
        this.owner = adapter;
        activity = baseActivity;
        index = position;
        this.dialog = dialog;
    }

}
