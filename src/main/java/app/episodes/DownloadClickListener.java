/*
 * Handles a tap on a chooser dialog entry for one server row: it sends that row's link to an
 * external player or to the 1DM download manager, then dismisses the dialog. The constructor used
 * sets kind: the (adapter, int, activity, dialog) form sets 1 and the (adapter, activity, int,
 * dialog) form sets 0. Both paths read the FiveStringHolder at position from adapter.items, using
 * value1 as the link and value5 as header data. The player package, class and name come from
 * fields that ServerAdapter.loadRewardedAd copies from the config.
 */
package app.episodes;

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

import app.adapter.DownloadClickAction;
import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import app.holders.FiveStringHolder;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

public final class DownloadClickListener implements View.OnClickListener {
    // 0 opens the configured external player, otherwise the link goes to 1DM
    public final int kind;
    public final BaseActivity context;
    public final ServerAdapter adapter;
    public final int position;
    /**
     * The chooser dialog, dismissed at the end of both branches whatever the outcome.
     */
    public final AlertDialog sheet;

    /**
     * Putting the int before the activity selects kind 1, the 1DM path.
     */
    public DownloadClickListener(ServerAdapter serverAdapter, int i, BaseActivity baseActivity, AlertDialog chooserDialog) {
        this.kind = 1;
        this.adapter = serverAdapter;
        this.position = i;
        this.context = baseActivity;
        this.sheet = chooserDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        AppCompatDialog delegatingDialog = this.sheet;
        ServerAdapter serverAdapter = this.adapter;
        BaseActivity baseActivity = this.context;
        switch (i) {
            case 0:
                boolean installed = false;
                // getApplicationInfo throws NameNotFoundException when the package is not
                // installed, leaving installed false.
                try {
                    baseActivity.getPackageManager().getApplicationInfo(serverAdapter.packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (!installed) {
                    String str = serverAdapter.appName;
                    String str2 = serverAdapter.packageName;
                    // Not installed: the message names the player by appName, and the
                    // button action gets packageName.
                    Dialog createDialog = LogRequestDialogUtils.newUntitledDialog(baseActivity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(createDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                    TextView textView = (TextView) createDialog.findViewById(R.id.message_ok);
                    textView.setText("تحميل");
                    TextView textView2 = (TextView) createDialog.findViewById(R.id.message_cancel);
                    ((TextView) createDialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل " + str + " من جوجل بلاي");
                    textView.setOnClickListener(new DownloadClickAction(str2, baseActivity, 5));
                    LogRequestDialogUtils.showWithCancelButton(createDialog, 8, textView2);
                } else {
                    // ignore repeated taps within one second
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // lastClickTime is stored on the adapter, so the window is shared by all rows.
                    // For example, taps at 5000 ms and 5800 ms give a gap of 800, which is not
                    // above 1000, so the second tap is dropped.
                    if (elapsedRealtime - serverAdapter.lastClickTime > 1000) {
                        serverAdapter.lastClickTime = elapsedRealtime;
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(serverAdapter.packageName, serverAdapter.className));
                        intent.setDataAndType(Uri.parse(((FiveStringHolder) serverAdapter.items.get(i2)).value1), "*/*");
                        StringBuilder sb = new StringBuilder();
                        // The title is built by LogRequestDialogUtils.appendAndGet from value4 and
                        // a space, then the value3 of the holder that call returns is appended.
                        intent.putExtra("title", sb.append(((FiveStringHolder) LogRequestDialogUtils.appendAndGet(sb, ((FiveStringHolder) serverAdapter.items.get(i2)).value4, " ", serverAdapter.items, i2)).value3).toString());
                        intent.putExtra("headers", ((FiveStringHolder) serverAdapter.items.get(i2)).value5);
                        intent.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        intent.putExtra("secure_uri", true);
                        try {
                            baseActivity.startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            // The configured activity is missing from the player or not exported
                        }
                    }
                }
                // Runs whether the player launched, the launch threw, or the install prompt was
                // shown.
                delegatingDialog.dismiss();
                return;
            default:
                serverAdapter.getClass();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setDataAndType(Uri.parse(((FiveStringHolder) serverAdapter.items.get(i2)).value1), "video/*");
                // An explicit class in the 1DM package, so only that downloader can receive the
                // link.
                intent2.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
                StringBuilder sb2 = new StringBuilder();
                intent2.putExtra("title", sb2.append(((FiveStringHolder) LogRequestDialogUtils.appendAndGet(sb2, ((FiveStringHolder) serverAdapter.items.get(i2)).value4, " ", serverAdapter.items, i2)).value3).toString());
                Bundle bundle = new Bundle();
                // The same empty Bundle goes under both header keys, while value5 is sent as both
                // the referer and the Cookie.
                intent2.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent2.putExtra("headers", bundle);
                intent2.putExtra("referer", ((FiveStringHolder) serverAdapter.items.get(i2)).value5);
                intent2.putExtra("Cookie", ((FiveStringHolder) serverAdapter.items.get(i2)).value5);
                intent2.putExtra("secure_uri", true);
                try {
                    // onClick runs on the UI thread, so runOnUiThread executes ServerActionTask
                    // (kind 23) at once. An ActivityNotFoundException it throws therefore reaches
                    // this catch and shows the 1DM install prompt.
                    baseActivity.runOnUiThread(new ServerActionTask(23, serverAdapter, baseActivity, intent2));
                } catch (ActivityNotFoundException unused2) {
                    ServerAdapter.showInstallDialog(baseActivity);
                }
                delegatingDialog.dismiss();
                return;
        }
    }

    public DownloadClickListener(ServerAdapter serverAdapter, BaseActivity baseActivity, int i, AlertDialog chooserDialog) {
        this.kind = 0;
        this.adapter = serverAdapter;
        this.context = baseActivity;
        this.position = i;
        this.sheet = chooserDialog;
    }
}
