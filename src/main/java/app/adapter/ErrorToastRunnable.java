/*
 * Runnable that shows a long toast with a fixed message, using the context of the
 * ServerListAdapter held in target.second. The two mode branches do exactly the same thing.
 */
package app.adapter;

import android.content.Context;
import android.widget.Toast;

import ui.color.ResourceHolder;

public final class ErrorToastRunnable implements Runnable {
	public final int mode;
	public final ResourceHolder target;

	public ErrorToastRunnable(ResourceHolder target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		ResourceHolder target = this.target;
		String message;
		Toast toast;
		switch (mode) {
			case 0: {
				message = "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649";
				// target.second must hold a ServerListAdapter, or this cast throws
				// ClassCastException; running the runnable on the main thread meets the Looper
				// need noted below.
				ServerListAdapter adapter = (ServerListAdapter) target.second;
				Context context = adapter.context;
				// The toast must be created on a thread with a
				// Looper.
				toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
				toast.show();
				break;
			}
			default: {
				message = "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649";
				ServerListAdapter adapter = (ServerListAdapter) target.second;
				Context context = adapter.context;
				toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
				toast.show();
			}
		}

	}
}
