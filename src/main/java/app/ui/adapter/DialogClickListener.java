package app.ui.adapter;

import android.app.Activity;
import android.view.View;

/**
 * The OK button of the "install 1DM from Google Play" prompts under the name the server adapters
 * use; it does what app.ui.adapter.DownloadClickListener (same activity and kind) does.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final DownloadClickListener target;

    public DialogClickListener(Activity activity, int kind) {
        this.target = new DownloadClickListener(activity, kind);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
