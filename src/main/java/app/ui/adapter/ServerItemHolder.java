package app.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The OK button of the CM server list's "install 1DM" prompt (ServerAdapter.showDownloadDialog,
 * kind 0): opens the Google Play page of the 1DM download manager (market://, or the web page
 * when no store app is installed).
 */
public final class ServerItemHolder implements View.OnClickListener {
    public static final String IDM_PACKAGE = "idm.internet.download.manager";
    public final Activity activity;
    public final int kind;

    public ServerItemHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + IDM_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + IDM_PACKAGE)));
        }
    }
}
