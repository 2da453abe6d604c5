/*
 * Handles taps on the two buttons of a watch-or-download chooser for one entry of a
 * ServerAdapter's servers list. The constructor used fixes mode. Mode 0 opens the entry in the app
 * named by the adapter's packageName and className, or offers to install that app. Any other mode
 * sends the entry to a fixed handler class through a VIEW intent. Both paths use the entry's title
 * as the data Uri and then close the chooser.
 */
package app.ui.adapter;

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

import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import app.adapter.DownloadClickListener;
import data.records.MediaEntry;

import java.util.ArrayList;

public final class DownloadOptionClickListener implements View.OnClickListener {
  /**
   * Set only by the constructors: the activity-then-index order gives 0 and the
   * index-then-activity order gives 1. onClick treats every non-zero value as the download path.
   */
  public final int mode;
  public final ServerAdapter owner;
  /**
   * Position in owner.servers. It must still be valid when the tap happens, or get(index) throws.
   */
  public final int index;
  public final BaseActivity activity;
  /**
   * The chooser that holds the tapped button; onClick dismisses it once its branch has run.
   */
  public final AlertDialog dialog;

  public DownloadOptionClickListener(ServerAdapter serverAdapter, BaseActivity baseActivity, int i, AlertDialog chooserDialog) {
    this.mode = 0;
    this.owner = serverAdapter;
    this.activity = baseActivity;
    this.index = i;
    this.dialog = chooserDialog;
  }

  public DownloadOptionClickListener(ServerAdapter serverAdapter, int i, BaseActivity baseActivity, AlertDialog chooserDialog) {
    this.mode = 1;
    this.owner = serverAdapter;
    this.index = i;
    this.activity = baseActivity;
    this.dialog = chooserDialog;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    int index = this.index;
    AppCompatDialog dialog = this.dialog;
    ServerAdapter adapter = this.owner;
    BaseActivity activity = this.activity;
    switch (mode) {
      case 0:
        String packageName = adapter.packageName;
        // getApplicationInfo throws NameNotFoundException when packageName is not installed, and
        // that is the only way this flag turns false.
        boolean isPackageInstalled = true;
        try {
          activity.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
          isPackageInstalled = false;
        }
        if (isPackageInstalled) {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // Ignores repeated taps within one second
          if (elapsedRealtime - adapter.lastLoadTime > 1000L) {
            // The time is kept on the adapter, not on this listener, so every listener of that
            // adapter shares the one-second window. Example: taps at 5000 ms and 5600 ms start one
            // activity, and a tap at 6100 ms starts another, because 6100 - 5000 = 1100 > 1000.
            adapter.lastLoadTime = elapsedRealtime;
            Intent intent = new Intent();
            // The intent names an explicit component, so only the app checked above can receive
            // it.
            intent.setComponent(new ComponentName(adapter.packageName, adapter.className));
            ArrayList arrayList = adapter.servers;
            intent.setDataAndType(Uri.parse(((MediaEntry) arrayList.get(index)).title), "*/*");
            StringBuilder sb = new StringBuilder();
            // The title extra is whatever appendAndGet leaves in sb, followed by the detailUrl of
            // the MediaEntry that it returns.
            intent.putExtra("title", sb.append(((MediaEntry) LogRequestDialogUtils.appendAndGet(sb, ((MediaEntry) arrayList.get(index)).source, " ", arrayList, index)).detailUrl).toString());
            intent.putExtra("headers", ((MediaEntry) arrayList.get(index)).category);
            intent.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
            intent.putExtra("secure_uri", true);
            activity.startActivity(intent);
          }
        } else {
          String str = adapter.packageName;
          String str2 = adapter.appName;
          // When the app is not installed, a custom message dialog offers to get it, and its
          // cancel view is passed to showWithCancelButton.
          Dialog messageDialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
          LogRequestDialogUtils.setUpDialogWindow(messageDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
          TextView textView = (TextView) messageDialog.findViewById(R.id.message_ok);
          textView.setText("تحميل");
          TextView textView2 = (TextView) messageDialog.findViewById(R.id.message_cancel);
          ((TextView) messageDialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل " + str2 + " من جوجل بلاي");
          // The prompt text names adapter.appName, and its OK button is handed the package
          // name.
          textView.setOnClickListener(new DownloadClickListener(str, activity, 2));
          LogRequestDialogUtils.showWithCancelButton(messageDialog, 2, textView2);
        }
        // Runs on both branches, including a debounced tap that launched nothing.
        dialog.dismiss();
        return;
      default:
        adapter.getClass();
        Intent intent2 = new Intent("android.intent.action.VIEW");
        ArrayList arrayList2 = adapter.servers;
        intent2.setDataAndType(Uri.parse(((MediaEntry) arrayList2.get(index)).title), "video/*");
        intent2.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
        StringBuilder sb2 = new StringBuilder();
        intent2.putExtra("title", sb2.append(((MediaEntry) LogRequestDialogUtils.appendAndGet(sb2, ((MediaEntry) arrayList2.get(index)).source, " ", arrayList2, index)).detailUrl).toString());
        // The same empty Bundle goes under both header keys, and the entry's category string is
        // sent as both referer and Cookie.
        Bundle bundle = new Bundle();
        intent2.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        intent2.putExtra("headers", bundle);
        intent2.putExtra("referer", ((MediaEntry) arrayList2.get(index)).category);
        intent2.putExtra("Cookie", ((MediaEntry) arrayList2.get(index)).category);
        intent2.putExtra("secure_uri", true);
        try {
          // onClick runs on the main thread, so Activity.runOnUiThread runs the task at once. An
          // ActivityNotFoundException that the task throws therefore reaches this catch, which
          // shows the download dialog.
          activity.runOnUiThread(new ServerActionTask(15, adapter, activity, intent2));
        } catch (ActivityNotFoundException unused2) {
          ServerAdapter.showDownloadDialog(activity);
        }
        dialog.dismiss();
        return;
    }
  }
}
