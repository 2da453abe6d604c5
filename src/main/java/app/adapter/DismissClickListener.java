/*
 * Closes the dialog it was built with whenever the clicked view is tapped. The mode picks a switch
 * branch, and every branch calls dismiss on that dialog. This includes the default branch for
 * values outside 0 to 28, so mode never decides whether the dialog closes. Mode 15 alone also
 * reads VideoPlayerActivity.pageLabel before dismissing.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

public final class DismissClickListener implements View.OnClickListener {
	/**
	 * Branch selector fixed at construction; any int is accepted because unlisted values fall to
	 * the default branch.
	 */
	public final int mode;
	public final Dialog dialog;

	public DismissClickListener(Dialog dialog, int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		Dialog dialog = this.dialog;
		switch (mode) {
			case 0:
				dialog.dismiss();
				break;
			case 1:
				dialog.dismiss();
				break;
			case 2:
				dialog.dismiss();
				break;
			case 3:
				dialog.dismiss();
				break;
			case 4:
				dialog.dismiss();
				break;
			case 5:
				dialog.dismiss();
				break;
			case 6:
				dialog.dismiss();
				break;
			case 7:
				dialog.dismiss();
				break;
			case 8:
				dialog.dismiss();
				break;
			case 9:
				dialog.dismiss();
				break;
			case 10:
				dialog.dismiss();
				break;
			case 11:
				dialog.dismiss();
				break;
			case 12:
				dialog.dismiss();
				break;
			case 13:
				dialog.dismiss();
				break;
			case 14:
				dialog.dismiss();
				break;
			case 15:
				// Reading this static field initializes VideoPlayerActivity's class, if that has
				// not happened yet, before the dismiss runs.
				int label = VideoPlayerActivity.pageLabel;
				dialog.dismiss();
				break;
			case 16:
				dialog.dismiss();
				break;
			case 17:
				dialog.dismiss();
				break;
			case 18:
				dialog.dismiss();
				break;
			case 19:
				dialog.dismiss();
				break;
			case 20:
				dialog.dismiss();
				break;
			case 21:
				dialog.dismiss();
				break;
			case 22:
				dialog.dismiss();
				break;
			case 23:
				dialog.dismiss();
				break;
			case 24:
				dialog.dismiss();
				break;
			case 25:
				dialog.dismiss();
				break;
			case 26:
				dialog.dismiss();
				break;
			case 27:
				dialog.dismiss();
				break;
			case 28:
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
		}

	}
}
