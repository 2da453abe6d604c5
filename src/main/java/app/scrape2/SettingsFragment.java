/*
 * Inflates the settings layout and attaches a NavClickListener to each of its five rows. Each
 * row's position in the array is the index the listener switches on. onDestroyView adds nothing
 * beyond the superclass.
 */
package app.scrape2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;

public class SettingsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);

        // Array order fixes the indices: list 0, favorites 1, history 2, auth 3, about 4, matching
        // NavClickListener's cases.
        LinearLayout[] linearLayoutArray = new LinearLayout[5];
        linearLayoutArray[0] = view.findViewById(R.id.list_settings);
        linearLayoutArray[1] = view.findViewById(R.id.fav_settings);
        linearLayoutArray[2] = view.findViewById(R.id.history_settings);
        linearLayoutArray[3] = view.findViewById(R.id.auth_settings);
        linearLayoutArray[4] = view.findViewById(R.id.about_settings);

        int lengthh = linearLayoutArray.length;
        int i = 0;

        // Each entry opens the screen matching its position
        do {
            // Exits only by returning, once i reaches 5, after all five rows have a listener; a
            // missing row id would make setOnClickListener throw on null.
            if (i >= lengthh) {
                return view;
            }

            LinearLayout linearLayout = linearLayoutArray[i];
            linearLayout.setOnClickListener(new NavClickListener(this, i));
            i++;
        } while (true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
