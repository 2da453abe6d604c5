package app.navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** Material's navigation-drawer presenter: its menu and the flags its row clicks pass on. */
public final class NavigationMenuPresenter {
    public Menu menu;
    public int performFlags;

    public static final class Menu {
        public final MenuBuilder builder;

        public Menu(MenuBuilder builder) {
            this.builder = builder;
        }

        public boolean performItemAction(MenuItemImpl item, int flags, int unused) {
            return builder.performItemAction(item, flags);
        }
    }
}
