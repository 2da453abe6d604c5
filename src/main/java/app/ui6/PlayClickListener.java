/*
 * Handles a tap that sends the ServerItem at position in RewardedAdLoaderMe to an external app,
 * then dismisses the AlertDialog passed in. The constructor overload fixes the mode. Mode 0
 * launches the player named by the adapter's packageName and className if that package is
 * installed, and otherwise shows a prompt to install it. Mode 1 builds a video ACTION_VIEW intent
 * for a fixed external download app and runs it through ActionRunner on the UI thread. In both
 * modes, the item's url and prefix plus title feed the intent.
 */
package app.ui6;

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
import app.model.ServerItem;

public final class PlayClickListener implements View.OnClickListener {
    public final RewardedAdLoaderMe adapter;
    public final AlertDialog dialog;
    public final BaseActivity activity;
    public final int position;
    /**
     * The constructors are the only place this is set. The overload with position second gives 1
     * and the one with activity second gives 0, so the two differ only in parameter order.
     */
    public final int mode;

    public PlayClickListener(RewardedAdLoaderMe adapter, int position, BaseActivity activity, AlertDialog dialog) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                boolean isAppInstalled = false;
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed, so reaching the next line means it is installed.
                    packageManager.getApplicationInfo(adapter.packageName, 0);
                    isAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // Package not found
                }

                if (isAppInstalled) {
                    long lastClickTime = SystemClock.elapsedRealtime();
                    // This is a one-second debounce kept in adapter.lastClickTime. For example,
                    // taps at 5000 ms and 5600 ms of uptime start the player once, and a tap at
                    // 6100 ms starts it again. elapsedRealtime is not affected by wall-clock
                    // changes.
                    if (lastClickTime - adapter.lastClickTime > 1000) {
                        adapter.lastClickTime = lastClickTime;
                        Intent sh = new Intent();
                        sh.setComponent(new ComponentName(adapter.packageName, adapter.className));
                        sh.setDataAndType(Uri.parse(((ServerItem) adapter.items.get(position)).url), "*/*");
                        // The title is prefix, a space, then title; for example, prefix "EP" and
                        // title "12" give "EP 12".
                        sh.putExtra("title", ((ServerItem) adapter.items.get(position)).prefix + " " + ((ServerItem) adapter.items.get(position)).title);
                        sh.putExtra("headers", ((ServerItem) adapter.items.get(position)).headers);
                        sh.putExtra("userAgent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        sh.putExtra("secure_uri", true);
                        activity.startActivity(sh);
                    }
                } else {
                   String packageName = adapter.packageName;
                    String txt = adapter.appName;
                    {
                        // This local dialog shadows the AlertDialog field inside the block, so the
                        // dismiss() after the block still closes the field.
                        final Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                        final TextView ok = dialog.findViewById(R.id.message_ok);
                        ok.setText("تحميل");
                        final TextView cancel = dialog.findViewById(R.id.message_cancel);
                        final TextView textView = dialog.findViewById(R.id.text_txt_custom);
                        textView.setText("للمشاهدة والتحميل قم بتثبيت مشغل "+txt+" من جوجل بلاي");
                        // The OK button hands the package name to DownloadClickAction mode 13;
                        // cancel is set up by showWithCancelButton.
                        ok.setOnClickListener(new DownloadClickAction(packageName,activity,13));
                        LogRequestDialogUtils.showWithCancelButton(dialog, 23, cancel);
                    }
                }
                // The AlertDialog closes whether the player started, the tap was debounced, or the
                // install prompt opened.
                dialog.dismiss();
                break;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(((ServerItem) adapter.items.get(position)).url), "video/*");
                intent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
                intent.putExtra("title", ((ServerItem) adapter.items.get(position)).prefix + " " + ((ServerItem) adapter.items.get(position)).title);
                // The same empty Bundle is sent under both header keys, while the ServerItem
                // headers string goes into referer and Cookie.
                Bundle headersBundle = new Bundle();
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headersBundle);
                intent.putExtra("headers", headersBundle);
                intent.putExtra("referer", ((ServerItem) adapter.items.get(position)).headers);
                intent.putExtra("Cookie", ((ServerItem) adapter.items.get(position)).headers);
                intent.putExtra("secure_uri", true);

                try {
                    // onClick already runs on the UI thread, so runOnUiThread runs the
                    // ActionRunner at once. An ActivityNotFoundException thrown inside it
                    // therefore reaches this catch.
                    activity.runOnUiThread(new ActionRunner(5, adapter, activity, intent));
                } catch (ActivityNotFoundException e) {
                    RewardedAdLoaderMe.showInstallDialog(activity);
                }

                dialog.dismiss();
                break;
        }
        }

    public PlayClickListener(RewardedAdLoaderMe adapter, BaseActivity activity, int position, AlertDialog dialog) {
        this.mode = 0;
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }
    }
