package app.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The "تحميل" button of the "install 1DM from Google Play" prompt that the server adapters show
 * when no app takes the download intent (showDownloadDialog / showInstallDialog); kind only tells
 * the call sites apart. It opens 1DM's Play Store page, in the Play Store app when present, else
 * in the browser.
 */
public final class DownloadClickListener implements View.OnClickListener {
    /** The download manager the app hands its downloads to (JOBS F1). */
    public static final String DOWNLOADER_PACKAGE = "idm.internet.download.manager";

    public final Activity activity;
    public final int kind;

    public DownloadClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + DOWNLOADER_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + DOWNLOADER_PACKAGE)));
        }
    }
}
