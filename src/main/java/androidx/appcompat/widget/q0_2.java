package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.Spinner;

/**
 * A spinner's drop-down popup (AppCompatSpinner's DropdownPopup, a package-private inner class
 * the app cannot name; R8 gave it this short name): spinner is the spinner it belongs to, adapter
 * the adapter it lists.
 */
public class q0_2 extends ListPopupWindow {
    public final Spinner spinner;
    public ListAdapter adapter;

    public q0_2(Context context, Spinner spinner) {
        super(context);
        this.spinner = spinner;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
