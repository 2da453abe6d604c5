package app.widget;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Bridge: the ViewPager adapter base (androidx PagerAdapter) that the home pager adapter extends.
 * The home callers refresh it under the short names below; each is notifyDataSetChanged().
 */
public abstract class RecyclerAdapterBase extends PagerAdapter {

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void loadItems() {
        notifyDataSetChanged();
    }

    public final void load() {
        notifyDataSetChanged();
    }
}
