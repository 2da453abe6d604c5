/*
 * Handles a tap on one choice in the chooser dialog for a server item of a RewardedServerAdapter.
 * It hands the item's stream URL to an external app and then dismisses the dialog. The constructor
 * that is used picks the branch. The one taking (adapter, activity, position, dialog) targets the
 * adapter's own player component, and the one taking (adapter, position, activity, dialog) builds
 * a VIEW intent for a fixed download-manager class. Both branches read the item at position from
 * the adapter's items list, so position must be a valid index into it.
 */
package app.landario;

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

import java.util.ArrayList;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 launches the adapter's configured player, and any other
     * value (only 1 is set here) builds the download-manager intent.
     */
    public final int kind;
    /**
     * Supplies the item list, the player's packageName, className and appName, and the
     * lastRequestTime shared by all listeners of that adapter.
     */
    public final RewardedServerAdapter owner;
    public final int position;
    public final BaseActivity context;
    public final AlertDialog dialog;

    /**
     * Sets kind 1, so taps take the default branch; only the parameter order (position before
     * activity) tells this constructor apart from the kind-0 one.
     */
    public DownloadClickListener(RewardedServerAdapter rewardedServerAdapter, int position, BaseActivity baseActivity, AlertDialog chooserDialog) {
        this.kind = 1;
        this.owner = rewardedServerAdapter;
        this.position = position;
        this.context = baseActivity;
        this.dialog = chooserDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        AlertDialog chooserDialog = this.dialog;
        RewardedServerAdapter rewardedServerAdapter = this.owner;
        BaseActivity baseActivity = this.context;
        switch (kind) {
            case 0:
                String str = rewardedServerAdapter.packageName;
                boolean installed = false;
                // getApplicationInfo throws NameNotFoundException when packageName is not
                // installed. The catch leaves installed false.
                try {
                    baseActivity.getPackageManager().getApplicationInfo(str, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (installed) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Throttles launches through the adapter-wide lastRequestTime, using the
                    // monotonic elapsedRealtime. With a launch at 5000 ms, a tap at 5600 ms is 600
                    // ms later and is ignored, while one at 6100 ms launches again. An ignored tap
                    // still falls through to dismiss the dialog.
                    if (elapsedRealtime - rewardedServerAdapter.lastRequestTime > 1000) {
                        rewardedServerAdapter.lastRequestTime = elapsedRealtime;
                        Intent intent = new Intent();
                        // Explicit component built from packageName and className, so only that
                        // activity can receive the intent; if it is absent or not exported the
                        // catch below swallows the error.
                        intent.setComponent(new ComponentName(rewardedServerAdapter.packageName, rewardedServerAdapter.className));
                        ArrayList arrayList = rewardedServerAdapter.items;
                        intent.setDataAndType(Uri.parse(((ServerItem) arrayList.get(position)).url), "*/*");
                        StringBuilder sb2 = new StringBuilder();
                        // appendAndGet receives sb2, the item's cate, a space, and the list with
                        // position, and returns an item whose prefix is then appended; the result
                        // becomes the title extra.
                        sb2.append(((ServerItem) LogRequestDialogUtils.appendAndGet(sb2, ((ServerItem) arrayList.get(position)).cate, " ", arrayList, position)).prefix);
                        intent.putExtra("title", sb2.toString());
                        // The item's headers value is passed as is, together with a fixed desktop
                        // user agent.
                        intent.putExtra("headers", ((ServerItem) arrayList.get(position)).headers);
                        intent.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        intent.putExtra("secure_uri", true);
                        try {
                            baseActivity.startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            // The configured activity is missing from the player or not exported
                        }
                    }
                } else {
                    String str2 = rewardedServerAdapter.packageName;
                    String str3 = rewardedServerAdapter.appName;
                    // If the player is missing, a message dialog names it by appName. Its confirm
                    // button opens DownloadClickAction for the package packageName.
                    Dialog messageDialog = LogRequestDialogUtils.newUntitledDialog(baseActivity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(messageDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                    TextView textView = (TextView) messageDialog.findViewById(R.id.message_ok);
                    textView.setText("تحميل");
                    TextView textView2 = (TextView) messageDialog.findViewById(R.id.message_cancel);
                    ((TextView) messageDialog.findViewById(R.id.text_txt_custom)).setText("للمشاهدة والتحميل قم بتثبيت مشغل " + str3 + " من جوجل بلاي");
                    textView.setOnClickListener(new DownloadClickAction(str2, baseActivity, 16));
                    LogRequestDialogUtils.showWithCancelButton(messageDialog, 28, textView2);
                }
                // Reached after a launch, after a throttled tap and after the install prompt
                // alike, so the chooser closes in each case.
                chooserDialog.dismiss();
                return;
            default:
                rewardedServerAdapter.getClass();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                ArrayList arrayList2 = rewardedServerAdapter.items;
                intent2.setDataAndType(Uri.parse(((ServerItem) arrayList2.get(position)).url), "video/*");
                intent2.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
                StringBuilder sb3 = new StringBuilder();
                sb3.append(((ServerItem) LogRequestDialogUtils.appendAndGet(sb3, ((ServerItem) arrayList2.get(position)).cate, " ", arrayList2, position)).prefix);
                intent2.putExtra("title", sb3.toString());
                // One empty Bundle is attached under both header keys, while the item's headers
                // string is sent as both referer and Cookie.
                Bundle bundle = new Bundle();
                intent2.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent2.putExtra("headers", bundle);
                intent2.putExtra("referer", ((ServerItem) arrayList2.get(position)).headers);
                intent2.putExtra("Cookie", ((ServerItem) arrayList2.get(position)).headers);
                intent2.putExtra("secure_uri", true);
                try {
                    // onClick runs on the UI thread, so runOnUiThread executes the ActionRunner
                    // immediately. An ActivityNotFoundException thrown from it reaches the catch,
                    // which shows the install prompt.
                    baseActivity.runOnUiThread(new ActionRunner(12, rewardedServerAdapter, baseActivity, intent2));
                } catch (ActivityNotFoundException unused2) {
                    RewardedServerAdapter.showInstallPrompt(baseActivity);
                }
                chooserDialog.dismiss();
                return;
        }
    }

    /**
     * Sets kind 0, the branch that checks for the adapter's player package and launches it or
     * prompts to install it.
     */
    public DownloadClickListener(RewardedServerAdapter rewardedServerAdapter, BaseActivity baseActivity, int position, AlertDialog chooserDialog) {
        this.kind = 0;
        this.owner = rewardedServerAdapter;
        this.context = baseActivity;
        this.position = position;
        this.dialog = chooserDialog;
    }
}
