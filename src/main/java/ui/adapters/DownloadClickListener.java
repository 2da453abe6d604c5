/*
 * Click handler for the two buttons of a server-choice dialog. It turns the server at index in the
 * adapter's servers list into an intent. The constructor overload sets the mode. Mode 0 sends the
 * stream to the external player named by the adapter's packageName and className. If that player
 * is not installed, it shows an install prompt instead. Mode 1 builds a download intent and hands
 * it to ActionRunner. Both modes close the dialog at the end.
 */
package ui.adapters;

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
import app.servers.ActionRunner;
import app.model.ServerInfo;
import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import app.ui.adapters.DialogDismissListener;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import java.util.ArrayList;

public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final RewardedAdLoaderGf adapter;
    public final int index;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    /**
     * Argument order chooses the mode: (adapter, activity, index, dialog) gives 0, the player
     * path.
     */
    public DownloadClickListener(RewardedAdLoaderGf rewardedAdLoaderGf, BaseActivity baseActivity, int i11, AlertDialog delegatingDialog) {
        this.mode = 0;
        this.adapter = rewardedAdLoaderGf;
        this.activity = baseActivity;
        this.index = i11;
        this.dialog = delegatingDialog;
    }

    /**
     * (adapter, index, activity, dialog) gives mode 1, the download path.
     */
    public DownloadClickListener(RewardedAdLoaderGf rewardedAdLoaderGf, int i11, BaseActivity baseActivity, AlertDialog delegatingDialog) {
        this.mode = 1;
        this.adapter = rewardedAdLoaderGf;
        this.index = i11;
        this.activity = baseActivity;
        this.dialog = delegatingDialog;
    }

    public final void onClick(View view) {
        int i11 = this.mode;
        RewardedAdLoaderGf rewardedAdLoaderGf = this.adapter;
        int i12 = this.index;
        AlertDialog delegatingDialog = this.dialog;
        BaseActivity baseActivity = this.activity;
        switch (i11) {
            case 0: {
                // Check whether the configured external player is installed
                boolean installed = false;
                try {
                    baseActivity.getPackageManager().getApplicationInfo(rewardedAdLoaderGf.packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (installed) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Ignore taps less than a second apart
                    if (elapsedRealtime - rewardedAdLoaderGf.lastClickTime > 1000) {
                        rewardedAdLoaderGf.lastClickTime = elapsedRealtime;

                        Intent intent2 = new Intent();
                        // An explicit component sends the intent only to that player activity and
                        // skips the app chooser.
                        intent2.setComponent(new ComponentName(rewardedAdLoaderGf.packageName, rewardedAdLoaderGf.className));
                        ArrayList list = rewardedAdLoaderGf.servers;
                        // The entry's name field is used as the stream URI; the wildcard type lets
                        // the player decide the format.
                        intent2.setDataAndType(Uri.parse(((ServerInfo) list.get(i12)).name), "*/*");

                        StringBuilder builder = new StringBuilder();
                        intent2.putExtra("title",
                                builder.append(((ServerInfo) LogRequestDialogUtils.appendAndGet(builder, ((ServerInfo) list.get(i12)).type, " ", list, i12)).image).toString());
                        // The entry's description field travels as the player's headers extra.
                        intent2.putExtra("headers", ((ServerInfo) list.get(i12)).description);

                        // A fixed desktop-browser user agent is sent whatever the entry holds.
                        intent2.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        intent2.putExtra("secure_uri", true);

                        try {
                            baseActivity.startActivity(intent2);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            // The configured activity is missing from the player or not exported
                        }
                    }
                } else {
                    // Not installed: show a dialog naming appName. Its confirm button gets the
                    // package name through DownloadClickAction 18, and its cancel button
                    // dismisses.
                    String string = rewardedAdLoaderGf.packageName;
                    String str = rewardedAdLoaderGf.appName;
                    Dialog messageDialog = LogRequestDialogUtils.newUntitledDialog(baseActivity, R.layout.custom_message);
                    // Full width, wrapped height and a transparent background; the final true is
                    // passed to the helper.
                    LogRequestDialogUtils.setUpDialogWindow(messageDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);

                    TextView textView = (TextView) messageDialog.findViewById(R.id.message_ok);
                    TextView textView2 = (TextView) messageDialog.findViewById(R.id.message_cancel);
                    ((TextView) messageDialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل " + str + " من جوجل بلاي");

                    textView.setText("تحميل");
                    textView.setOnClickListener(new DownloadClickAction(string, baseActivity, 18));
                    textView2.setOnClickListener(new DialogDismissListener(messageDialog, 1));
                    messageDialog.show();
                }
                // Runs on both branches and also after a tap dropped by the one-second guard, so
                // the chooser always closes.
                delegatingDialog.dismiss();
                return;
            }

            // Download path; index must be a valid position in servers, or get throws
            // IndexOutOfBoundsException.
            default: {
                rewardedAdLoaderGf.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                ArrayList list = rewardedAdLoaderGf.servers;
                intent.setDataAndType(Uri.parse(((ServerInfo) list.get(i12)).name), "video/*");
                // Targets a fixed component of an outside download-manager package by class name.
                intent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");

                StringBuilder builder = new StringBuilder();
                intent.putExtra("title",
                        builder.append(((ServerInfo) LogRequestDialogUtils.appendAndGet(builder, ((ServerInfo) list.get(i12)).type, " ", list, i12)).image).toString());

                Bundle bundle = new Bundle();
                // The same Bundle object is attached under both header keys.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                // description is sent as both the referer and the Cookie value.
                intent.putExtra("referer", ((ServerInfo) list.get(i12)).description);
                intent.putExtra("Cookie", ((ServerInfo) list.get(i12)).description);

                intent.putExtra("secure_uri", true);

                try {
                    // The intent is not started here. ActionRunner 14 receives the adapter,
                    // activity and intent and runs on the UI thread.
                    baseActivity.runOnUiThread(new ActionRunner(14, rewardedAdLoaderGf, baseActivity, intent));
                } catch (ActivityNotFoundException e) {
                    RewardedAdLoaderGf.showInstallDialog(baseActivity);
                }
                // Dismissed after the runner is queued, whether or not it has started yet.
                delegatingDialog.dismiss();
                return;
            }
        }
    }
}
