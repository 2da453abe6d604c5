/*
 * Handles the two buttons of an ad dialog. Action 0 closes the activity's prompt dialog and stores
 * a dismissed flag in the "MyPrefs" preferences. Any other action opens the dialog's url in a
 * viewing app.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.analytics.AdDialog;

public final class AdDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AdDialog dialog;

    public AdDialogClickListener(final AdDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {

                ((AdsResponseHandler) dialog.handler).activity.promptDialog.dismiss();
                // The handler is cast to AdsResponseHandler only to reach its activity, so a
                // dialog built with another handler type would fail with ClassCastException here.
                AdsResponseHandler handler = (AdsResponseHandler) dialog.handler;
                SharedPreferences prefs = handler.activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The key is the ads_image value that AdsResponseHandler.onResponse last stored,
                // so the flag is kept per ad image and not as one global switch.
                editor.putBoolean(handler.activity.dismissedPrefKey, true);
                editor.apply();
            }
            break;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String)dialog.url));
                ((AdsResponseHandler)dialog.handler).activity.startActivity(intent);
                break;
        }
    }
}
