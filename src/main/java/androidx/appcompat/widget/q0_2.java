package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.Spinner;

/**
 * A spinner's drop-down popup (AppCompatSpinner's DropdownPopup) under its short name: h0 is the
 * spinner it belongs to, e0 the adapter it lists.
 */
public class q0_2 extends ListPopupWindow {
    public final Spinner h0;
    public ListAdapter e0;

    public q0_2(Context context, Spinner spinner) {
        super(context);
        this.h0 = spinner;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.e0 = adapter;
    }
}
