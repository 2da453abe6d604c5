package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * The Toolbar's expanded-action-view presenter (Toolbar's package-private inner class
 * ExpandedActionViewMenuPresenter, which the app cannot name; R8 gave it this short name):
 * currentExpandedItem is the expanded item.
 */
public class r3_2 {
    public MenuItemImpl currentExpandedItem;
}
