/*
 * Handles the taps on the detail screen, with the mode picking the action: 0 opens the overflow
 * menu, 1 toggles the favourite, 2 retries loading when online, and any other value opens the
 * episode list. Every branch reads and writes fields of the same activity instance. The favourite
 * state is kept in two places, a shared-preferences flag keyed by the item URL and a
 * FavoritesStore record, and both are updated on each toggle. The episode launch forwards those
 * same activity fields as intent extras.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;

import storage.FavoritesStore;

public final class InfoActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Info_Activity_SO activity;

    public InfoActivityClickListener(Info_Activity_SO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Info_Activity_SO activity = this.activity;
        switch (mode) {
            case 0: {
                // The activity itself receives the menu item clicks, so popup actions are handled
                // there and not in this class.
                PopupMenu popup = new PopupMenu(activity, view);
                popup.setOnMenuItemClickListener(activity);
                popup.inflate(R.menu.popup_menu);
                popup.show();
                break;
            }
            case 1: {
                // A missing preference key returns the default empty string, which is not "1", so
                // an item never seen before is treated as not favourite and the first tap adds it.
                SharedPreferences.Editor editor = activity.preferences.edit();
                FavoritesStore db = new FavoritesStore(activity, 5);
                // Toggle the favourite flag stored under the item's URL
                if (activity.preferences.getString(activity.itemUrl, "").equals("1")) {
                    db.removeFavorite(activity.itemUrl);
                    editor.putString(activity.itemUrl, "0");
                    editor.apply();
                    activity.favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    // The extra data is one pipe-separated string built from jsonLabel, pageLabel,
                    // jsonUrl, userAgentText and pageUrl in that order. jsonSource and a fixed
                    // trailing marker are then appended by the concat helper. Anyone reading the
                    // record back depends on this field order.
                    db.addFavorite(activity.itemTitle, activity.itemImage, activity.itemUrl,
                            android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder()
                                    .append(activity.jsonLabel).append("|")
                                    .append(activity.pageLabel).append("|")
                                    .append(activity.jsonUrl).append("|")
                                    .append(activity.userAgentText).append("|")
                                    .append(activity.pageUrl).append("|"), activity.jsonSource, "|seedsrama"));
                    // The flag is written only after the store has been changed, and apply() saves
                    // it asynchronously, so the button icon is the only immediate sign of the new
                    // state.
                    editor.putString(activity.itemUrl, "1");
                    editor.apply();
                    activity.favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;
            }
            case 2: {
                ConnectivityManager connMgr = (ConnectivityManager)
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                // On success, the adsUrl view is shown as the loading indicator before loadDetails
                // starts, and the no-connection layout is hidden.
                if (isConnected) {
                    activity.adsUrl.setVisibility(View.VISIBLE);
                    activity.loadDetails();
                    activity.noConnectionLayout.setVisibility(View.GONE);
                } else {
                    activity.noConnectionIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.noConnectionText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.noConnectionLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                // The extra keys are the names the episode screen uses to read these values. Title
                // and image are copied from this activity's own launching intent. The other extras
                // come from fields the activity filled in itself.
                Intent episodeIntent = new Intent(activity, Episeod_Activity_SO.class);
                episodeIntent.putExtra("detailUrl", activity.itemUrl);
                episodeIntent.putExtra("title", activity.getIntent().getStringExtra("title"));
                episodeIntent.putExtra("image", activity.getIntent().getStringExtra("image"));
                episodeIntent.putExtra("mainUrl", activity.mainUrl);
                episodeIntent.putExtra("description", activity.userAgentText);
                episodeIntent.putExtra("count_eps", activity.jsonUrl);
                episodeIntent.putExtra("type", activity.jsonLabel);
                episodeIntent.putExtra("year", activity.pageLabel);
                episodeIntent.putExtra("genres", activity.pageUrl);
                episodeIntent.putExtra("JsonSource", activity.jsonSource);
                episodeIntent.putExtra("pathepisode_so", activity.pathEpisode);
                episodeIntent.putExtra("pathcode_so", activity.pathCode);
                episodeIntent.putExtra("cover_so", activity.coverUrl);
                activity.startActivity(episodeIntent);
                break;
            }
        }
    }
}
