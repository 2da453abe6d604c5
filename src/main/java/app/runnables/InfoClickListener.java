/*
 * Handles three kinds of clicks on the details screen. Kind 0 opens the popup menu with the
 * activity as its item listener. Kind 1 toggles the item as a favorite. Any other kind retries
 * loading details when a network is connected, or shows the offline layout otherwise. The favorite
 * state lives in the activity's SharedPreferences, keyed by the item link, and FavoritesStore is
 * kept in step with it.
 */
package app.runnables;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;

import storage.FavoritesStore;

public final class InfoClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final Info_Activity_SM activity;

  public InfoClickListener(Info_Activity_SM activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Info_Activity_SM activity = this.activity;
    switch (kind) {
    default:
      ConnectivityManager connectivitymanager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivitymanager.getActiveNetworkInfo();
      boolean isConnected = false;
      if (networkInfo != null) {
        isConnected = networkInfo.isConnected();
      }
      if (isConnected) {
        // The progress bar is shown before loadDetails is called, and InfoHideTask hides this bar
        // when it calls showDetails.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loadDetails();
        activity.offlineLayout.setVisibility(View.GONE);
      } else {
        activity.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
        activity.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        activity.offlineLayout.setVisibility(View.VISIBLE);
      }
      break;

    case 1:
      SharedPreferences.Editor editor = activity.prefs.edit();
      FavoritesStore favoritesstore = new FavoritesStore(activity, 5);
      // Only the stored value "1" means favorited. A missing key reads as "", so, like "0", it
      // takes the add branch.
      if (activity.prefs.getString(activity.itemLink, "").equals("1")) {
        favoritesstore.remove(activity.itemLink);
        editor.putString(activity.itemLink, "0");
        // apply writes the preference asynchronously, so the icon update that follows doesn't wait
        // on disk.
        editor.apply();
        activity.favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
      } else {
        favoritesstore.add(activity.itemTitle, activity.itemImage, activity.itemLink, "wecima");
        editor.putString(activity.itemLink, "1");
        editor.apply();
        activity.favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
      }
      break;

    case 0:
      PopupMenu popupmenu = new PopupMenu(activity, view);
      popupmenu.setOnMenuItemClickListener(activity);
      popupmenu.inflate(R.menu.popup_menu);
      popupmenu.show();
      break;
    }
  }
}
