/*
 * Starts another activity from a SettingsFragment, choosing the target by the index given at
 * construction. Index 0 opens Tab_Layout, 1 Favorite_Activity, 2 History_Activity, 3
 * Auth_Activity, and any other value About_Activity. SettingsFragment creates one listener per row
 * with indices 0 to 4, so index 4 reaches the About screen through the default branch.
 */
package app.scrape2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.Server_MO.Activity.About_Activity;
import com.lanrivex.see.Server_MO.Activity.Auth_Activity;
import com.lanrivex.see.Server_MO.Activity.Favorite_Activity;
import com.lanrivex.see.Server_MO.Activity.History_Activity;
import com.lanrivex.see.Server_MO.Activity.Tab_Layout;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Matches the row's position in SettingsFragment's array; reordering that array changes which
     * screen each row opens.
     */
    public final int index;

    public final SettingsFragment fragment;

    public NavClickListener(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        // Every branch builds an explicit Intent from the fragment's activity and starts it
        // through the fragment.
        final Fragment fragment = this.fragment;
        switch (index) {
            case 0: {
                Intent intent = new Intent(fragment.getActivity(), Tab_Layout.class);
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(fragment.getActivity(), Favorite_Activity.class);
                fragment.startActivity(intent);
                return;
            }
            case 2: {
                Intent intent = new Intent(fragment.getActivity(), History_Activity.class);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                Intent intent = new Intent(fragment.getActivity(), Auth_Activity.class);
                fragment.startActivity(intent);
                return;
            }

            default: {
                Intent intent = new Intent(fragment.getActivity(), About_Activity.class);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
