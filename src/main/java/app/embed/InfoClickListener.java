/*
 * Handles taps on the info screen by kind: 0 opens the popup menu, 1 toggles the favorite state, 2
 * retries loading, and any other kind opens the episode list. Favorite state lives in two places
 * kept in step: the FavoritesStore entry and a preference keyed by detailUrl holding "1" or "0".
 * The open path passes detailUrl, mainUrl, the episode path, ids and credentials to
 * Episeod_Activity_DS, with title and image copied from the launching intent.
 */
package app.embed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Episeod_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {

    public final int kind;
    public final Info_Activity_DS info;

    public InfoClickListener(Info_Activity_DS windowInfo, int kind) {
        this.kind = kind;
        this.info = windowInfo;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(info, v);
                // The activity itself receives menu item clicks, so it must implement
                // PopupMenu.OnMenuItemClickListener.
                popupMenu.setOnMenuItemClickListener(info);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                break;
            case 1:
                SharedPreferences.Editor editor = info.prefs.edit();
                FavoritesStore favoritesStore = new FavoritesStore(info, 5);
                // A missing key reads as the empty string, so an item that was never saved counts
                // as not a favorite and the tap adds it.
                if (info.prefs.getString(info.detailUrl, "").equals("1")) {
                    // Removes the entry from the store and writes "0" rather than deleting the
                    // preference key, so the next tap takes the add branch.
                    favoritesStore.remove(info.detailUrl);
                    editor.putString(info.detailUrl, "0");
                    editor.apply();
                    info.favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    favoritesStore.add(info.favoriteTitle, info.favoriteImage, info.detailUrl, "dramaslayer");
                    editor.putString(info.detailUrl, "1");
                    editor.apply();
                    info.favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;
            case 2:
                // reload only when a network connection is available
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // When connected, the progress layout is shown and retryLoad starts before
                // infoLayout, which carries the offline message, is hidden.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    info.progressLayout.setVisibility(View.VISIBLE);
                    info.retryLoad();
                    info.infoLayout.setVisibility(View.GONE);
                } else {
                    info.wifiIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    info.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    info.infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Any kind above 2 launches the episode screen.
            default:
                Intent intent = new Intent(info, Episeod_Activity_DS.class);
                intent.putExtra("detailUrl", info.detailUrl);
                intent.putExtra("title", info.getIntent().getStringExtra("title"));
                intent.putExtra("image", info.getIntent().getStringExtra("image"));
                intent.putExtra("mainUrl", info.mainUrl);
                intent.putExtra("pathEps", info.pathEps);
                intent.putExtra("bodydrama_id_ds", info.bodyDramaId);
                intent.putExtra("clientsecret", info.clientSecret);
                intent.putExtra("clientid", info.clientId);
                intent.putExtra("password", info.passwordValue);
                info.startActivity(intent);
        }
    }
}
