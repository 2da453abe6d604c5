package app.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The OK button of the CM server chooser's "install the player" prompt
 * (app.ui.adapter.DownloadOptionClickListener): kind 2 opens the player app's Google Play page
 * (market://, or the web page when no store app is installed).
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final String packageName;
    public final Activity activity;
    public final int kind;

    public DownloadClickListener(String packageName, Activity activity, int kind) {
        this.packageName = packageName;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
