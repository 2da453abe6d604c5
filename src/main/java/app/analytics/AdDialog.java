package app.analytics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import app.listeners.AdDialogClickListener;
import app.listeners.AdsResponseHandler;

/**
 * Shows one element of the popup-ads feed (anime-mainactivity_wecima.json) as MainActivity's
 * promptDialog: the ad text with its button, which opens ads_link (AdDialogClickListener 1), and
 * a close button, which dismisses it and remembers the dismissal (AdDialogClickListener 0). The
 * dialog is shown only when show_dialog is "true" or "1" and this ad image was not dismissed
 * before ("MyPrefs").
 */
public final class AdDialog implements Runnable {
    public final Object handler;
    public final String alertText;
    public final String adsText;
    public final String buttonText;
    public final String showDialog;
    public final Object url;

    public AdDialog(AdsResponseHandler handler, String alertText, String adsText, String buttonText, String showDialog, String url) {
        this.handler = handler;
        this.alertText = alertText;
        this.adsText = adsText;
        this.buttonText = buttonText;
        this.showDialog = showDialog;
        this.url = url;
    }

    @Override
    public final void run() {
        MainActivity activity = ((AdsResponseHandler) handler).activity;
        if (!("true".equalsIgnoreCase(showDialog) || "1".equals(showDialog))) {
            return;
        }
        String key = activity.dismissedPrefKey;
        if (key != null && activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean(key, false)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_message);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        TextView text = dialog.findViewById(R.id.text_txt_custom);
        text.setText(alertText + "\n" + adsText);
        TextView open = dialog.findViewById(R.id.message_ok);
        open.setText(buttonText);
        open.setOnClickListener(new AdDialogClickListener(this, 1));
        TextView close = dialog.findViewById(R.id.message_cancel);
        close.setOnClickListener(new AdDialogClickListener(this, 0));
        activity.promptDialog = dialog;
        dialog.show();
    }
}
