/*
 * Handles four kinds of click on Info_Activity_ZO, chosen by action: a popup menu, a favorite
 * toggle, a reload that first checks connectivity, and opening the episode screen. Favorite state
 * is kept in two places that the toggle updates together. One is the activity's SharedPreferences,
 * keyed by detailUrl with "1" or "0"; the other is a FavoritesStore entry. The reload shows the
 * progress view and calls loadContent only when a network is connected.
 */
package app.server;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import app.favorites.FavoritesStore;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_ZO.Activity.Episeod_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;

/** Click listener of Info_Activity_ZO; the action is selected by {@code action}.
 *  <ul>
 *  <li>0 — show the popup menu</li>
 *  <li>1 — add the title to or remove it from the favorites and swap the heart icon</li>
 *  <li>2 — retry: reload the content when connected, else show the offline message</li>
 *  <li>any other — open {@code Episeod_Activity_ZO} for this title</li>
 *  </ul> */
public final class InfoClickListener implements View.OnClickListener {

    public final int action;
    public final Info_Activity_ZO activity;

    public InfoClickListener(Info_Activity_ZO activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        final Info_Activity_ZO a = activity;
        switch (action) {
            case 0:
                // The activity itself is the item listener, so menu choices are handled there, not
                // in this class.
                PopupMenu popupMenu = new PopupMenu(a, view);
                popupMenu.setOnMenuItemClickListener(a);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                break;
            case 1:
                SharedPreferences.Editor editor = a.prefs.edit();
                FavoritesStore db =new FavoritesStore(a, 5);
                // The preference alone decides the direction. Only "1" means favorited; a missing
                // key reads as "" and is treated like "0", so the title gets added.
                if (a.prefs.getString(a.detailUrl, "").equals("1")) {
                    db.remove(a.detailUrl);
                    editor.putString(a.detailUrl, "0");
                    // apply writes to disk asynchronously, but the in-memory prefs hold the new
                    // value at once, so a quick second click toggles back correctly.
                    editor.apply();
                    a.favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    // In the add branch the stored entry carries title, imageUrl and detailUrl;
                    // removal goes by detailUrl only.
                    db.add(a.title, a.imageUrl, a.detailUrl, "movizhome");
                    editor.putString(a.detailUrl, "1");
                    editor.apply();
                    a.favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;
            case 2:
                ConnectivityManager cm_p = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, hence the null
                // check before isConnected.
                NetworkInfo nii_p = cm_p.getActiveNetworkInfo();
                if (nii_p != null && nii_p.isConnected()) {
                    // adsUrl becomes visible while loading; InfoHideProgressRunnable and
                    // ResultHideProgressRunnable set it back to GONE afterwards.
                    a.adsUrl.setVisibility(View.VISIBLE);
                    a.loadContent();
                    a.userAgentText.setVisibility(View.GONE);
                } else {
                    // The offline branch does not call loadContent; the user has to tap retry
                    // again once connected.
                    a.wifiIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    a.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    a.userAgentText.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // detailUrl and mainUrl come from the activity's fields, while title and image are
                // forwarded from the intent that launched this activity.
                Intent intent = new Intent(a, Episeod_Activity_ZO.class);
                intent.putExtra("detailUrl", a.detailUrl);
                intent.putExtra("title", a.getIntent().getStringExtra("title"));
                intent.putExtra("image", a.getIntent().getStringExtra("image"));
                intent.putExtra("mainUrl", a.mainUrl);
                a.startActivity(intent);
                break;
        }
    }
}
