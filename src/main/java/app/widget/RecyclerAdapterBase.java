package app.widget;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Bridge: the ViewPager adapter base (androidx PagerAdapter) that the home pager adapter extends.
 * The home callers refresh it under the short names below; each is notifyDataSetChanged().
 */
public abstract class RecyclerAdapterBase extends PagerAdapter {

    /** Removes the page view object from container (the release build's two-argument form). */
    public abstract void destroyItem(ViewGroup container, Object object);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }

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
