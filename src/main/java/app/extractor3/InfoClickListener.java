/*
 * One click handler shared by several views of the info screen, with kind choosing the action: 0
 * opens the popup menu handled by the activity, 1 toggles the favorite, 2 rechecks connectivity
 * and retries loading links, and any other value opens the episode screen. It reads and writes the
 * activity's fields directly, so those fields must be set before a click arrives.
 */
package app.extractor3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final Info_Activity_SV activity;


    public InfoClickListener(Info_Activity_SV exit, int kind) {
        this.kind=kind;
        this.activity =exit;
    }

    @Override public void onClick(View v) {
        final Info_Activity_SV exit=this.activity;
        switch(kind){
            case 0:
                PopupMenu popupMenu = new PopupMenu(exit, v);
                popupMenu.setOnMenuItemClickListener(exit);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();

                break;
            case 1:
                Info_Activity_SV s = exit;
                SharedPreferences.Editor editor = s.preferences.edit();

                FavoritesStore x=new FavoritesStore(exit, 5);

                // The favorite flag is stored in preferences under the detail URL itself: only "1"
                // means saved, so "0" and a missing key (default "") both lead to the add branch.
                String l = s.preferences.getString(s.detailUrl, "");
                if (l.equals("1")) {
                    // The store entry, the preference flag and the icon are all changed in the
                    // same branch, so the three stay in step after each toggle.
                    x.remove(s.detailUrl);
                    editor.putString(s.detailUrl, "0");
                    editor.apply();
                    s.favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);

                }else{
                    x.add(s.title, s.image, s.detailUrl, "eisk");

                    editor.putString(s.detailUrl, "1");
                    editor.apply();
                    s.favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);

                }



                break;
            case 2:
                ConnectivityManager cm = (ConnectivityManager) exit.getSystemService(
                        Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network counts as offline, the same as a network that reports it
                // is not connected.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if (isConnected) {
                    // الاتصال موجود: أخفِ رسالة الخطأ، واعرض مؤشر التحميل، وأعد محاولة تحميل الروابط
                    exit.loader.setVisibility(View.VISIBLE);
                    exit.loadLinks();
                    exit.errorLayout.setVisibility(View.GONE);
                } else {
                    // الاتصال غير موجود: أظهر رسالة الخطأ المناسبة
                    exit.wifiIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    exit.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    exit.errorLayout.setVisibility(View.VISIBLE);
                }

                break;
            default:
                // Detail URL and main URL come from the activity's fields, while title and image
                // are copied from the intent that started this activity.
                Intent intent = new Intent(exit, Episeod_Activity_SV.class);

                // نقل البيانات اللازمة
 intent.putExtra("detailUrl", exit.detailUrl);
                intent.putExtra("title", exit.getIntent().getStringExtra("title"));
                intent.putExtra("image", exit.getIntent().getStringExtra("image"));
                intent.putExtra("mainUrl", exit.mainUrl); // الرابط الأساسي العام

                exit.startActivity(intent);

        }
    }
}
