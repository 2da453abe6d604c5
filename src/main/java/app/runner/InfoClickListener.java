/*
 * Handles clicks on the details screen by index. Index 0 opens the popup menu, 1 toggles the
 * favorite state, 2 retries loading after a connectivity check, and any other index opens the
 * episode activity. The favorite state is kept in favoritesPrefs under the key loaderUrl and is
 * mirrored in a FavoritesStore and the favorite icon.
 */
package app.runner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    public final int index;
    public final Info_Activity_FO activity;

    public InfoClickListener(Info_Activity_FO activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                PopupMenu popup = new PopupMenu(activity, view);
                // The activity receives the menu item clicks, so it must implement
                // PopupMenu.OnMenuItemClickListener.
                popup.setOnMenuItemClickListener(activity);
                popup.inflate(R.menu.popup_menu);
                popup.show();
                return;
            case 1:
                SharedPreferences.Editor editor = activity.favoritesPrefs.edit();
                FavoritesStore favoritesHolder = new FavoritesStore(activity, 5);
                // A missing key reads as "", which counts as not a favorite. For example, the
                // first click finds "", adds the item, writes "1" and shows the filled icon. The
                // next click finds "1", removes the item, writes "0" and shows the outline icon.
                if (activity.favoritesPrefs.getString(activity.loaderUrl, "").equals("1")) {
                    favoritesHolder.remove(activity.loaderUrl);
                    editor.putString(activity.loaderUrl, "0");
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the next click already sees the new value.
                    editor.apply();
                    activity.favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    favoritesHolder.add(activity.title, activity.itemImage, activity.loaderUrl, "aflaam");
                    editor.putString(activity.loaderUrl, "1");
                    editor.apply();
                    activity.favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
                }
                return;
            case 2:
                ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                // No active network counts as disconnected. When connected, adsUrl is shown before
                // loadDetails runs and pageUrl, which the offline branch shows, is hidden
                // afterwards.
                if (isConnected) {
                    activity.adsUrl.setVisibility(View.VISIBLE);
                    activity.loadDetails();
                    activity.pageUrl.setVisibility(View.GONE);
                } else {
                    activity.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.pageUrl.setVisibility(View.VISIBLE);
                }
                return;
            default:
                Intent intent = new Intent(activity, Episeod_Activity_FO.class);
                intent.putExtra("detailUrl", activity.loaderUrl);
                // Title and image are copied from the intent that started this activity.
                // getStringExtra returns null when that intent has no such extra, and the null is
                // passed on.
                intent.putExtra("title", activity.getIntent().getStringExtra("title"));
                intent.putExtra("image", activity.getIntent().getStringExtra("image"));
                intent.putExtra("mainUrl", activity.baseUrl);
                intent.putExtra("cover", activity.altDomain);
                intent.putExtra("size_eps", activity.checkMode);
                activity.startActivity(intent);
        }
    }
}
