/*
 * Opens a stream link from a ServerAdapter row in an external app when a row button is clicked.
 * Mode 0, chosen by the (owner, activity, position, dialog) constructor, checks that the owner's
 * player package is installed and launches its configured activity with the link, title and
 * headers, or else shows an install prompt. Mode 1, chosen by the (owner, position, activity,
 * dialog) constructor, builds a view intent aimed at a fixed download-manager activity and passes
 * it to an ActionRunner. Both branches read the FiveStringRecord at position in owner.items and
 * end by dismissing the hosting dialog.
 */
package app.servers;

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

import app.adapter.DownloadClickAction;
import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import app.records.FiveStringRecord;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * 0 selects the external-player path in onClick; 1 falls through to the default
     * download-manager branch.
     */
    public final int mode;
    public final ServerAdapter owner;
    public final BaseActivity activity;
    /**
     * Index into owner.items, read only at click time, so the list must still hold a
     * FiveStringRecord at this index when the button is pressed.
     */
    public final int position;
    /**
     * The chooser dialog that is dismissed after either branch runs.
     */
    public final AlertDialog dialog;

    // Hands the link to the IDM download manager
    public DownloadClickListener(ServerAdapter owner1, int position, BaseActivity activity, AlertDialog dialog) {
        this.mode = 1;
        this.owner = owner1;
        this.position = position;
        this.activity = activity;
        this.dialog = dialog;
    }

    // Opens the link in the owner's external player, or offers to install it
    public DownloadClickListener(ServerAdapter owner, BaseActivity activity, int position, AlertDialog dialog) {
        this.mode = 0;
        this.owner = owner;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // getApplicationInfo throws NameNotFoundException when packageName is absent.
                String appPackageName = owner.packageName;
                boolean appInstalled = false;
                try {
                    // Flags of 0 request only the basic ApplicationInfo; reaching the next line is
                    // the sole sign that the package is installed.
                    activity.getPackageManager().getApplicationInfo(appPackageName, 0);
                    appInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // App not installed
                }
                if (appInstalled) {
                    // Ignore repeated clicks within one second
                    long now = SystemClock.elapsedRealtime();
                    // Example: with the last launch at 5000 ms, a click at 5800 ms gives 800 and
                    // does nothing, while a click at 6200 ms launches and stores 6200. The stamp
                    // is set before startActivity, so a failed launch still starts the one-second
                    // window.
                    if (now - owner.loadTimestamp > 1000) {
                        owner.loadTimestamp = now;
                        Intent intent = new Intent();
                        // packageName and className must name an activity in that package, or
                        // startActivity fails.
                        intent.setComponent(new ComponentName(owner.packageName, owner.className));
                        intent.setDataAndType(Uri.parse(((FiveStringRecord) owner.items.get(position)).value1), "*/*");
                        // The title is value4, a space, then value3; a null field appears as the
                        // text null in the title.
                        intent.putExtra("title", "" + ((FiveStringRecord) owner.items.get(position)).value4 + " " + ((FiveStringRecord) owner.items.get(position)).value3);
                        // value5 is passed through unchanged under the headers key for the player
                        // to apply.
                        intent.putExtra("headers", ((FiveStringRecord) owner.items.get(position)).value5);
                        intent.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        intent.putExtra("secure_uri", true);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            // The configured activity is missing from the player or not exported
                        }
                    }
                } else {
                    // App not installed, show install dialog
                    String packageName = owner.packageName;
                    String appName = owner.appName;
                    // This local dialog shadows the field only inside this block, so the dismiss
                    // after the if closes the chooser, not this prompt.
                    Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);

                    TextView btnQuotes = dialog.findViewById(R.id.message_ok);
                    btnQuotes.setText("تحميل");

                    TextView btnCancel = dialog.findViewById(R.id.message_cancel);

                    TextView text = dialog.findViewById(R.id.text_txt_custom);
                    text.setText("للمشاهدة والتحميل قم بتثبيت مشغل " + appName + " من جوجل بلاي");

                    // The confirm button gets a DownloadClickAction holding the package name; this
                    // path has no one-second guard.
                    btnQuotes.setOnClickListener(new DownloadClickAction(packageName, activity, 10));
                    LogRequestDialogUtils.showWithCancelButton(dialog, 18, btnCancel);
                }
                dialog.dismiss();
                break;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(((FiveStringRecord) owner.items.get(position)).value1), "video/*");
                // An explicit class name means no chooser appears and only that one app can
                // receive the intent.
                intent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
                intent.putExtra("title", "" + ((FiveStringRecord) owner.items.get(position)).value4 + " " + ((FiveStringRecord) owner.items.get(position)).value3);
                // The bundle stays empty and the same instance is attached under both header keys;
                // referer and Cookie below both carry value5.
                Bundle headers = new Bundle();
                intent.putExtra(
                        "android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("referer", ((FiveStringRecord) owner.items.get(position)).value5);
                intent.putExtra("Cookie", ((FiveStringRecord) owner.items.get(position)).value5);
                intent.putExtra("secure_uri", true);
                try {
                    // onClick runs on the UI thread, where runOnUiThread executes the runner at
                    // once, so an ActivityNotFoundException it throws lands in this catch and
                    // falls back to ServerAdapter's download dialog.
                    activity.runOnUiThread(new ActionRunner(0, owner, activity, intent));
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }
                // Runs after the fallback as well, so the chooser closes whether or not the launch
                // succeeded.
                dialog.dismiss();
        }
    }
}
