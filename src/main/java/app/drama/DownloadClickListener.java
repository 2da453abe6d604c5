/*
 * Handles a tap on one link in a chooser dialog that lists a ServerAdapter's VideoLink items. The
 * two constructors differ only in argument order, and that order sets the mode. Mode 0 sends the
 * link to an external player named by the adapter's packageName and className, or offers to
 * install that player. Mode 1 sends the link to a fixed external download manager activity. In
 * every path the chooser dialog is dismissed after the tap.
 */
package app.drama;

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
import app.drama.model.VideoLink;
import app.servers.ActionRunner;

import java.util.ArrayList;

public final class DownloadClickListener implements View.OnClickListener {
    public final ServerAdapter owner;
    public final int position;
    public final int mode;
    public final BaseActivity context;
    public final AlertDialog dialog;

    /**
     * With the activity before the position, the listener is built in mode 0, the external player.
     */
    public DownloadClickListener(ServerAdapter serverAdapter, BaseActivity baseActivity, int i, AlertDialog chooserDialog) {
        this.mode = 0;
        this.owner = serverAdapter;
        this.position = i;
        this.context = baseActivity;
        this.dialog = chooserDialog;
    }

    /**
     * With the position before the activity, the listener is built in mode 1, the download
     * manager.
     */
    public DownloadClickListener(ServerAdapter serverAdapter, int i, BaseActivity baseActivity, AlertDialog chooserDialog) {
        this.mode = 1;
        this.owner = serverAdapter;
        this.position = i;
        this.context = baseActivity;
        this.dialog = chooserDialog;
    }


    @Override
    public final void onClick(View view) {

        int i = this.mode;
        int i2 = this.position;
        AlertDialog delegate = this.dialog;
        ServerAdapter adapter = this.owner;
        BaseActivity baseActivity = this.context;

        // Mode 0 opens the link in the configured external player, otherwise it goes to the download manager.
        switch (i) {
        case 0:
            boolean isInstalled = false;
            String packageName = adapter.packageName;
            // getApplicationInfo throws NameNotFoundException when the package named by packageName
            // is absent. That leaves isInstalled false and leads to the install prompt.
            try {
                baseActivity.getPackageManager().getApplicationInfo(packageName, 0);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (isInstalled) {
                long clickTime = SystemClock.elapsedRealtime();
                long timeDiff = clickTime - adapter.lastTimestamp;
                // Taps within 1000 ms of the last accepted tap are ignored. lastTimestamp lives on
                // the adapter, so all listeners of that adapter share the window. Example: with
                // the last tap accepted at 5000, a tap at 5800 gives 800 and is skipped, while one
                // at 6100 gives 1100 and opens the player. The chooser is dismissed in both cases.
                if (timeDiff > 1000) {
                    adapter.lastTimestamp = clickTime;
                    Intent intent = new Intent();
                    // packageName is the package and className the class, so the intent targets
                    // that exact activity.
                    intent.setComponent(new ComponentName(adapter.packageName, adapter.className));
                    ArrayList<VideoLink> items = adapter.items;
                    // position indexes adapter.items directly, so it must still be a valid index
                    // when the tap arrives.
                    intent.setDataAndType(Uri.parse(items.get(i2).url), "*/*");
                    StringBuilder title = new StringBuilder();
                    String item = items.get(i2).thumbnail;
                    // The title extra is whatever the builder holds after appendAndGet receives it
                    // with the thumbnail value and a space, followed by the poster field of the
                    // item that call returns.
                    title.append(LogRequestDialogUtils.appendAndGet(title, item, " ", items, i2).poster);
                    intent.putExtra("title", title.toString());
                    // The item's referer is passed as the headers extra and a fixed desktop
                    // browser user agent as userAgent, for the player to send with its requests.
                    intent.putExtra("headers", items.get(i2).referer);
                    intent.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                    intent.putExtra("secure_uri", true);
                    // If the target activity is missing or not exported, the error is swallowed
                    // and the tap only dismisses the chooser.
                    try {
                        baseActivity.startActivity(intent);
                    } catch (ActivityNotFoundException | SecurityException e) {
                        // The configured activity is missing from the player or not exported
                    }
                }

                delegate.dismiss();
                return;
            } else {

                // packageName serves both as the package checked above and as the value given to
                // the download action. appName only fills the message text.
                String playerPackage = adapter.packageName;
                String playerName = adapter.appName;
                // The install prompt uses the custom_message layout at full width on a transparent
                // background. Its OK button passes playerPackage to DownloadClickAction kind 12,
                // and showWithCancelButton wires the cancel button.
                Dialog dialog = LogRequestDialogUtils.newUntitledDialog(baseActivity, R.layout.custom_message);
                LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                TextView ok = (TextView)dialog.findViewById(R.id.message_ok);
                ok.setText("تحميل");
                TextView cancel = (TextView)dialog.findViewById(R.id.message_cancel);
                ((TextView)dialog.findViewById(R.id.text_txt_custom))
                        .setText("للمشاهدة والتحميل قم بتثبيت مشغل " + playerName + " من جوجل بلاي");
                ok.setOnClickListener(new DownloadClickAction(playerPackage, baseActivity,12));
                LogRequestDialogUtils.showWithCancelButton(dialog, 21,  cancel);
            }

            // The chooser is dismissed and the install prompt stays open on screen.
            delegate.dismiss();
            return;
        default:

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(adapter.items.get(i2).url), "video/*");
            intent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
            StringBuilder s1 = new StringBuilder();
            String thumbnail = adapter.items.get(i2).thumbnail;
            s1.append(LogRequestDialogUtils.appendAndGet(s1, thumbnail, " ", adapter.items, i2).poster);
            intent.putExtra("title", s1.toString());

            // The same empty Bundle goes in as both header extras, and the item's referer is sent
            // twice, as referer and as Cookie.
            Bundle bundle = new Bundle();
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
            intent.putExtra("headers", bundle);
            intent.putExtra("referer", adapter.items.get(i2).referer);
            intent.putExtra("Cookie", adapter.items.get(i2).referer);
            intent.putExtra("secure_uri", true);

            try {

            // The launch is posted to the UI thread as ActionRunner kind 2, together with the
            // adapter, the activity and the intent.
            baseActivity.runOnUiThread(new ActionRunner(2, adapter, baseActivity, intent));

            } catch (ActivityNotFoundException ignored) {
                ServerAdapter.showDownloadDialog(baseActivity);
            }


            delegate.dismiss();
        }
    }
}
