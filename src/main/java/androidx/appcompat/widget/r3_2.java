package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuItemImpl;

/** The Toolbar's expanded-action-view presenter under its short name: B is the expanded item. */
public class r3_2 {
    public MenuItemImpl B;
}
