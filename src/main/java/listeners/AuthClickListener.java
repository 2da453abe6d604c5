package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.Auth_Activity;

/**
 * Rows of the contact screen: 0 Instagram, 1 Telegram, 2 the web site (each opened with
 * ACTION_VIEW in another app), 3 the back arrow. The addresses are placeholders, like the other
 * hosts in this source.
 */
public final class AuthClickListener implements View.OnClickListener {
    public final Auth_Activity activity;
    public final int mode;

    public AuthClickListener(Auth_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                open("https://instagram.example");
                return;
            case 1:
                open("https://telegram.example");
                return;
            case 2:
                open("https://videosite.example");
                return;
            default:
                activity.finish();
                return;
        }
    }

    private void open(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
