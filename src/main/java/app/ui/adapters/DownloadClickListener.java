/*
 * Handles the play tap of one server-list row, chosen by mode. Mode 0 opens the episode in
 * VideoPlayerActivity. Any other mode opens it in the external player named by the adapter or,
 * when that package is missing, shows a dialog offering to download it. Both play paths read the
 * EpisodeItem2 at the stored position from adapter.items and send the same five extras: uri, name,
 * eps, save and referer. lastClickTime lives on the adapter, so it throttles launches across all
 * rows of that adapter.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import app.adapter.DownloadClickAction;
import app.adapter.ServerListAdapter;
import app.dialog.BaseActivity;

import model.EpisodeItem2;

public final class DownloadClickListener implements View.OnClickListener {

    public final int mode;

    public final ServerListAdapter adapter;

    /**
     * Fixed when the listener is built; the row's item is looked up in adapter.items by this index
     * at tap time.
     */
    public final int position;

    public DownloadClickListener(ServerListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View s) {
        switch (mode) {
            // play in the built-in player
            case 0: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // ignore taps within a second of the previous one
                if (elapsedRealtime - adapter.lastClickTime > 1000L) {
                    // Updated only when a launch happens, so dropped taps do not push the window
                    // forward.
                    adapter.lastClickTime = elapsedRealtime;
                    Context context = adapter.context;
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("uri", ((EpisodeItem2) adapter.items.get(position)).uri);
                    intent.putExtra("name", ((EpisodeItem2) adapter.items.get(position)).name);
                    intent.putExtra("eps", ((EpisodeItem2) adapter.items.get(position)).episode);
                    intent.putExtra("save", ((EpisodeItem2) adapter.items.get(position)).save);
                    intent.putExtra("referer", ((EpisodeItem2) adapter.items.get(position)).referer);
                    context.startActivity(intent);
                }
                break;
            }
            // play in the external player, or offer to install it
            default: {
                // The view's context must be a BaseActivity; any other context throws
                // ClassCastException before the install check.
                BaseActivity activity = (BaseActivity) s.getContext();
                boolean isAppInstalled = false;
                try {
                    // A successful lookup of packageName is the only thing
                    // that marks the player as installed.
                    activity.getPackageManager().getApplicationInfo(adapter.packageName, 0);
                    isAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // external player is not installed
                }
                if (isAppInstalled) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The throttle applies only after the install check passes, so taps that open
                    // the install dialog never update lastClickTime.
                    if (elapsedRealtime - adapter.lastClickTime > 1000L) {
                        adapter.lastClickTime = elapsedRealtime;
                        Intent intent = new Intent();
                        // playerAction serves as the intent action, so the external player is
                        // reached by action, not by class.
                        intent.setAction(adapter.playerAction);
                        intent.putExtra("uri", ((EpisodeItem2) adapter.items.get(position)).uri);
                        intent.putExtra("name", ((EpisodeItem2) adapter.items.get(position)).name);
                        intent.putExtra("eps", ((EpisodeItem2) adapter.items.get(position)).episode);
                        intent.putExtra("save", ((EpisodeItem2) adapter.items.get(position)).save);
                        intent.putExtra("referer", ((EpisodeItem2) adapter.items.get(position)).referer);
                        adapter.context.startActivity(intent);
                    }
                } else {
                    // The package name goes to the download action, and appName is the player
                    // name shown in the message.
                    String playerPackage = adapter.packageName;
                    String playerName = adapter.appName;
                    // The dialog is sized to the parent's width and its content's height, with a
                    // transparent background colour.
                    Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
                    TextView download = dialog.findViewById(R.id.message_ok);
                    download.setText("تحميل");

                    TextView cancel = dialog.findViewById(R.id.message_cancel);
                    TextView view = dialog.findViewById(R.id.text_txt_custom);
                    // The Arabic message names the player by appName and asks the user to install
                    // it.
                    view.setText("للمشاهدة والتحميل قم بتثبيت مشغل " + playerName + " من جوجل بلاي");
                    download.setOnClickListener(new DownloadClickAction(playerPackage,activity,17));
                    // Cancel only closes the dialog; nothing is installed or played.
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                }
                break;
            }
        }
    }
}
