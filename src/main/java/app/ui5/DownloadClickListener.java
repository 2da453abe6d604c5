/*
 * Handles the buttons of a server choice dialog for one row of VideoListAdapter; which constructor
 * built the listener decides the mode. Mode 0 hands the row's stream to an external player whose
 * package, activity and display name come from the adapter's configuration. If that package is not
 * installed, mode 0 instead shows a dialog offering to install it. Mode 1 builds a VIEW Intent for
 * a fixed download manager activity and posts it to the UI thread through ServerActionTask. Both
 * modes read the row's AnimeDetails at the stored position and close the dialog afterwards.
 */
package app.ui5;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.ServerActionTask;

import app.adapter.DownloadClickAction;
import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import app.model3.AnimeDetails;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoListAdapter adapter;
    public final BaseActivity activity;
    public final int position;
    public final AlertDialog dialog;


    /**
     * Builds a mode 0 listener for the external player. The two constructors differ only in
     * argument order, and that order is how Java tells them apart.
     */
    public DownloadClickListener(VideoListAdapter adapter, BaseActivity activity, int intValue, AlertDialog dialog) {
        this.mode = 0;
        this.adapter = adapter;
        this.activity = activity;
        this.position = intValue;
        this.dialog = dialog;
    }

    /**
     * Builds a mode 1 listener for the download manager.
     */
    public DownloadClickListener(VideoListAdapter adapter, int position, BaseActivity context, AlertDialog dialog) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode){
            case 0:
                String packageName = this.adapter.packageName;

                boolean isAppInstalled;
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // and that exception is how installation is detected here.
                    this.activity.getPackageManager().getApplicationInfo(packageName, 0);
                    isAppInstalled = true;
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    isAppInstalled = false;
                }

                if (isAppInstalled) {
                    long now = android.os.SystemClock.elapsedRealtime();
                    // Throttles launches: a tap within 1000 ms of the last launch, measured on the
                    // elapsedRealtime clock, is ignored. For example, with lastAdTime 5000, a tap
                    // at 5800 does nothing, while a tap at 6200 launches and stores 6200.
                    if (now - this.adapter.lastAdTime > 1000L) {
                        VideoListAdapter ada = this.adapter;
                        ada.lastAdTime = now;
                        Intent serviceIntent1 = new Intent();
                        ada = this.adapter;
                        // An explicit component sends the Intent straight to the configured player
                        // activity, with no chooser.
                        serviceIntent1.setComponent(new ComponentName(ada.packageName, ada.className));
                        ada = this.adapter;
                        int i = this.position;
                        // The row's id is parsed as the stream URI, with a wildcard MIME type.
                        serviceIntent1.setDataAndType(Uri.parse(((AnimeDetails) ada.items.get(i)).id), "*/*");
                        ada = this.adapter;
                        StringBuilder stringBuilder = new StringBuilder();
                        // The title extra is assembled in one StringBuilder. appendAndGet receives
                        // the builder with the row's genres and a space separator, and the
                        // imageUrl of the item it returns is appended last.
                        serviceIntent1.putExtra("title", stringBuilder.append(((AnimeDetails) LogRequestDialogUtils.appendAndGet(stringBuilder, ((AnimeDetails) ada.items.get(i)).genres, " ", ada.items, i)).imageUrl).toString());
                        ada = this.adapter;
                        serviceIntent1.putExtra("headers", ((AnimeDetails) ada.items.get(i)).detailUrl);
                        serviceIntent1.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        serviceIntent1.putExtra("secure_uri", true);
                        try {
                            activity.startActivity(serviceIntent1);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            // The configured activity is missing from the player or not exported
                        }
                    }
                } else {
                    // When the player is not installed, an install prompt naming the configured
                    // player is shown. Its confirm button gets a DownloadClickAction carrying the
                    // package name.
                    packageName = this.adapter.packageName;
                    String appName = this.adapter.appName;
                    Dialog infoDialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(infoDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                    TextView message_ok = infoDialog.findViewById(R.id.message_ok);
                    message_ok.setText("تحميل");
                    TextView message_cancel = infoDialog.findViewById(R.id.message_cancel);


                    TextView text_txt_custom = infoDialog.findViewById(R.id.text_txt_custom);
                    text_txt_custom.setText("للمشاهدة والتحميل قم بتثبيت مشغل " + appName + " من جوجل بلاي");
                    message_ok.setOnClickListener(new DownloadClickAction(packageName,activity,  8));
                    LogRequestDialogUtils.showWithCancelButton(infoDialog, 13, message_cancel);
                }
                // The dialog is dismissed on every mode 0 path, including throttled taps and the
                // not-installed prompt.
                this.dialog.dismiss();
                return;
            default:
                int pos = this.position;
                VideoListAdapter ada = this.adapter;
                Intent serviceIntent = new Intent("android.intent.action.VIEW");
                serviceIntent.setDataAndType(Uri.parse(((AnimeDetails) ada.items.get(pos)).id), "video/*");
                // setClassName pins the Intent to one fixed download manager activity, so no other
                // installed app receives it.
                serviceIntent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
                StringBuilder titleBuilder = new StringBuilder();
                serviceIntent.putExtra("title", titleBuilder.append(((AnimeDetails) LogRequestDialogUtils.appendAndGet(titleBuilder, ((AnimeDetails) ada.items.get(pos)).genres, " ", ada.items, pos)).imageUrl).toString());
                // The same empty Bundle is passed under both header keys.
                Bundle bundle = new Bundle();
                serviceIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                serviceIntent.putExtra("headers", bundle);
                serviceIntent.putExtra("referer", ((AnimeDetails) ada.items.get(pos)).detailUrl);
                serviceIntent.putExtra("Cookie", ((AnimeDetails) ada.items.get(pos)).detailUrl);
                serviceIntent.putExtra("secure_uri", true);
                try {
                    // The Intent is handed, with the adapter and activity, to a ServerActionTask
                    // run on the UI thread rather than started directly here.
                    this.activity.runOnUiThread(new ServerActionTask
                            (28, ada, activity, serviceIntent));
                } catch (ActivityNotFoundException e) {
                    VideoListAdapter.showInstallDialog(activity);
                }
                this.dialog.dismiss();
                return;
        }

    }
}
