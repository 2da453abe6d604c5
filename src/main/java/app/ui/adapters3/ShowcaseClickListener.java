/*
 * Handles one button of a server chooser dialog for one row of ServerListAdapter, reading that
 * row's StreamInfo at a stored index. The watch path checks that the configured player package
 * exists. If it does, it starts the player through a debounce shared by all instances; if not, it
 * builds an install prompt. The download path targets a fixed activity and falls back to the
 * adapter's own install dialog. Each completed path ends by dismissing the chooser.
 */
package app.ui.adapters3;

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

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import app.adapter.DownloadClickAction;
import app.dialog.BaseActivity;
import app.model4.StreamInfo;

/**
 * Watch/download buttons of the DS server chooser dialog (app.ui.adapter.PositionClickListener
 * case 1), in the form of the other servers' DownloadClickListeners. The constructor taking the
 * activity before the position is the watch action (mode 0): the external player named by the
 * adapter's config (packageName, className and appName). The
 * other is the download action (mode 1): the 1DM downloader. Both dismiss the dialog.
 * The DS rows are StreamInfo(url, quality, episode number, title, referer) as Server_Activity_DS
 * adds them.
 */
public final class ShowcaseClickListener implements View.OnClickListener {
    public final ServerListAdapter owner;
    /**
     * Position captured when the dialog was built; onClick reads owner.items at it with no bounds
     * check, so the list must keep that entry while the dialog is open.
     */
    public final int index;
    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final int mode;
    /** Shared by every row's watch button: repeated taps within one second are ignored. */
    public static long lastClickTime;

    /**
     * The argument order alone selects the mode, activity before position meaning watch. Swapping
     * the two arguments at a call site turns the button into the download action.
     */
    public ShowcaseClickListener(ServerListAdapter adapter, BaseActivity baseActivity, int position, AlertDialog dialog) {
        this.mode = 0;
        this.owner = adapter;
        this.activity = baseActivity;
        this.index = position;
        this.dialog = dialog;
    }

    public ShowcaseClickListener(ServerListAdapter adapter, int position, BaseActivity baseActivity, AlertDialog dialog) {
        this.mode = 1;
        this.owner = adapter;
        this.index = position;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StreamInfo item = (StreamInfo) owner.items.get(index);
        String title = item.referer + " " + item.cookie;
        if (mode == 0) {
            boolean installed;
            try {
                // getApplicationInfo throws NameNotFoundException when no such package is
                // installed; only the exception matters here, and the returned info is unused.
                activity.getPackageManager().getApplicationInfo(owner.packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            if (installed) {
                long now = SystemClock.elapsedRealtime();
                // Example: with lastClickTime 0 and now 5000 the tap passes and stores 5000. A tap
                // at 5800 gives a gap of 800, not above 1000, so it is dropped without feedback,
                // yet the dialog below is still dismissed.
                if (now - lastClickTime > 1000) {
                    lastClickTime = now;
                    Intent playerIntent = new Intent();
                    // An explicit component targets exactly the configured player activity, so the
                    // system shows no app chooser for the stream URL.
                    playerIntent.setComponent(new ComponentName(owner.packageName, owner.className));
                    playerIntent.setDataAndType(Uri.parse(item.url), "*/*");
                    playerIntent.putExtra("title", title);
                    playerIntent.putExtra("headers", item.userAgent);
                    playerIntent.putExtra("userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                    playerIntent.putExtra("secure_uri", true);
                    activity.startActivity(playerIntent);
                }
            } else {
                // When the player package is missing, a custom message dialog replaces the launch.
                // Its OK view gets a DownloadClickAction for owner.packageName (variant 6), and
                // its cancel view is passed to showWithCancelButton.
                Dialog messageDialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                LogRequestDialogUtils.setUpDialogWindow(messageDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                TextView okView = messageDialog.findViewById(R.id.message_ok);
                okView.setText("\u062a\u062d\u0645\u064a\u0644");
                TextView cancelView = messageDialog.findViewById(R.id.message_cancel);
                // The message text embeds owner.appName between two fixed fragments, so the prompt
                // names whichever player the adapter was configured with.
                String message = "\u0644\u0644\u0645\u0634\u0627\u0647\u062f\u0629 \u0648\u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0642\u0645 \u0628\u062a\u062b\u0628\u064a\u062a \u0645\u0634\u063a\u0644 " + owner.appName + " \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a";
                ((TextView) messageDialog.findViewById(R.id.text_txt_custom)).setText(message);
                okView.setOnClickListener(new DownloadClickAction(owner.packageName, activity, 6));
                LogRequestDialogUtils.showWithCancelButton(messageDialog, 10, cancelView);
            }
            // Reached after a launch, a debounced tap or the install prompt, so the chooser closes
            // in each of those outcomes.
            dialog.dismiss();
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(item.url), "video/*");
        intent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.UrlHandlerDownloader");
        intent.putExtra("title", title);
        Bundle bundle = new Bundle();
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        intent.putExtra("headers", bundle);
        intent.putExtra("referer", item.userAgent);
        intent.putExtra("secure_uri", true);
        // ActivityNotFoundException means the downloader activity is absent; the adapter's install
        // dialog is shown instead, and the chooser is dismissed either way.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ServerListAdapter.showDownloadDialog(activity);
        }
        dialog.dismiss();
    }
}
