/*
 * Handles a tap on a server row by launching playback of the ServerEntry at the captured position.
 * host.lastItemId holds the time of the last accepted launch and is shared by every listener built
 * on the same host, so taps within a second of it are dropped. Mode 0 starts VideoPlayerActivity
 * with an explicit intent. Other modes first check that host.packageName is installed, then either
 * send an action intent with the same extras or show a dialog naming host.appName.
 */
package app.adapter;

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

import app.dialog.BaseActivity;
import app.arabictoons.ServerEntry;

import java.util.ArrayList;

/**
 * Click handler for ServerListAdapter rows. Mode 0 opens the built-in VideoPlayerActivity. Any
 * other mode hands the same extras to an external app identified by host.packageName.
 */
public final class EpisodeClickListener implements View.OnClickListener {
	public final int mode;
	public final ServerListAdapter host;
	/**
	 * Row index fixed at construction; if host.items shrinks afterwards, get(position) throws
	 * IndexOutOfBoundsException.
	 */
	public final int position;

	public EpisodeClickListener(ServerListAdapter host, int position, int mode) {
		this.mode = mode;
		this.host = host;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		int position = this.position;
		ServerListAdapter host = this.host;
		switch (mode) {
			case 0: {
				long now = SystemClock.elapsedRealtime();
				// elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
				// After a launch at 5000 ms, a tap at 5600 is dropped (600 ≤ 1000) and one at 6100
				// launches; dropped taps do not move the timestamp.
				if (now - host.lastItemId > 1000L) {
					host.lastItemId = now;
					Context context = host.context;
					Intent intent = new Intent(context, VideoPlayerActivity.class);
					ArrayList items = host.items;
					intent.putExtra("uri", ((ServerEntry) items.get(position)).uri);
					intent.putExtra("name", ((ServerEntry) items.get(position)).name);
					intent.putExtra("eps", ((ServerEntry) items.get(position)).eps);
					intent.putExtra("save", ((ServerEntry) items.get(position)).save);
					intent.putExtra("referer", ((ServerEntry) items.get(position)).referer);
					context.startActivity(intent);
				}
				break;
			}
			default: {
				// The cast throws ClassCastException unless the tapped view's context is a
				// BaseActivity.
				BaseActivity activity = (BaseActivity) view.getContext();
				String packageName = host.packageName;
				boolean installed = false;

				try {
					// getApplicationInfo throws NameNotFoundException for a package that is not
					// installed, which leaves installed false.
					activity.getPackageManager().getApplicationInfo(packageName, 0);
					installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					installed = false;
				}

				// The install check runs before the debounce, so the dialog path is never
				// throttled.
				if (installed) {
					long now = SystemClock.elapsedRealtime();
					if (now - host.lastItemId > 1000L) {
						host.lastItemId = now;
						Intent intent = new Intent();
						// Implicit intent whose action comes from playerAction. Only this path
						// adds the extra "check".
						intent.setAction(host.playerAction);
						ArrayList items = host.items;
						intent.putExtra("uri", ((ServerEntry) items.get(position)).uri);
						intent.putExtra("name", ((ServerEntry) items.get(position)).name);
						intent.putExtra("eps", ((ServerEntry) items.get(position)).eps);
						intent.putExtra("save", ((ServerEntry) items.get(position)).save);
						intent.putExtra("referer", ((ServerEntry) items.get(position)).referer);
						intent.putExtra("check", "toon");
						// If no installed app handles the action, startActivity throws
						// ActivityNotFoundException.
						host.context.startActivity(intent);
					}
				} else {
					// When the package is missing, a custom_message dialog shows instead, naming
					// appName. Its ok button runs DownloadClickAction for packageName.
					String appPackage = host.packageName;
					String playerName = host.appName;
					Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
					LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
					TextView okButton = (TextView) dialog.findViewById(R.id.message_ok);
					okButton.setText("\u062a\u062d\u0645\u064a\u0644");
					TextView cancelButton = (TextView) dialog.findViewById(R.id.message_cancel);
					TextView messageText = (TextView) dialog.findViewById(R.id.text_txt_custom);
					// The message is playerName placed between two fixed strings.
					String message = "\u0644\u0644\u0645\u0634\u0627\u0647\u062f\u0629 \u0648\u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0642\u0645 \u0628\u062a\u062b\u0628\u064a\u062a \u0645\u0634\u063a\u0644 "
							+ playerName + " \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a";
					messageText.setText(message);
					DownloadClickAction downloadAction = new DownloadClickAction(appPackage, activity, 0);
					okButton.setOnClickListener(downloadAction);
					LogRequestDialogUtils.showWithCancelButton(dialog, 0, cancelButton);
				}
			}
		}

	}
}
