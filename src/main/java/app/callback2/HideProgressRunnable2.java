/*
 * Hides the loading animation of the SearchDialogFragment in the dispatcher's holder field; mode 0
 * and every other mode run the same setVisibility(8), which is View.GONE.
 */
package app.callback2;

import app.listeners.ResultDispatcher;

public final class HideProgressRunnable2 implements Runnable {

	public final ResultDispatcher owner;


	public final int mode;


	public HideProgressRunnable2(ResultDispatcher owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		ResultDispatcher owner = this.owner;
		switch(mode) {
			case 0:
				((SearchDialogFragment)owner.holder).loadingAnimation.setVisibility(8);
				return;
			default:
				((SearchDialogFragment)owner.holder).loadingAnimation.setVisibility(8);
		}
	}
}
