/*
 * Bare dialog fragment whose view is the inflated fragment_my_dialog layout, created with attach
 * set to false because the fragment manager adds the returned view itself.
 */
package app.scrape2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.lanrivex.see.R;

public class MyDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_dialog, container, false);

        return view;
    }
}
