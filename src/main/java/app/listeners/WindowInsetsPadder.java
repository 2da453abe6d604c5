/*
 * Gives a screen's root view top padding equal to the status bar height, so its content sits below
 * the status bar. The constructor fixes a screen index that selects one switch case per activity.
 * Every case, the default included, applies the same padding and returns the insets it received,
 * so views further down still get them. Indices 0 to 28 name particular activities, and any other
 * value falls to the default case.
 */
package app.listeners;

import android.view.View;
import android.view.WindowInsets;

import com.lanrivex.see.Server_MO.Activity.About_Activity;
import com.lanrivex.see.Server_MO.Activity.Auth_Activity;
import com.lanrivex.see.Server_MO.Activity.Favorite_Activity;
import com.lanrivex.see.Server_MO.Activity.History_Activity;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.Activity.Tab_Layout;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.List_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.SearchActivity_PM;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.List_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.SearchActivity_RO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Episeod_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.SearchActivity_SA;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.List_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.SearchActivity_SO;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.List_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.SearchActivity_SV;

/**
 * Once registered through View.setOnApplyWindowInsetsListener, the padding is worked out again on
 * each insets dispatch, for example after rotation.
 */
public final class WindowInsetsPadder implements View.OnApplyWindowInsetsListener {

    /**
     * Fixed at construction, so one instance serves one screen index for its whole life.
     */
    public final int screenIndex;

    /**
     * No range check is made: any int is accepted, and values without a case of their own use the
     * default.
     */
    public WindowInsetsPadder(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (screenIndex) {
            // Indices 0 to 5 cover the Server_MO screens: About, Auth, Favorite, History,
            // MainActivity and Tab_Layout.
            case 0:
                int unused = About_Activity.DEFAULT_FLAG;
                // Only the top edge of the status-bar insets is used; navigation-bar and cutout
                // insets are not applied.
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                // Returning the insets instead of a consumed copy lets child views apply their own
                // handling.
                return insets;
            case 1:
                int unusedP = Auth_Activity.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 2:
                int unusedF = Favorite_Activity.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 3:
                int unusedH = History_Activity.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 4:
                int unusedZ = MainActivity.defaultServerIndex;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 5:
                int unusedT = Tab_Layout.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            // Indices 6 to 10 cover the Server_PM screens in the order episode, info, list, search
            // and server.
            case 6:
                int unusede = Episeod_Activity_PM.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 7:
                int unusedI = Info_Activity_PM.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 8:
                int unusedL = List_Activity_PM.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 9:
                int unusedS = SearchActivity_PM.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 10:
                int unusedSe = Server_Activity_PM.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            // Indices 11 to 15 follow the same order for the Server_RO screens.
            case 11:
                int unusedR = Episeod_Activity_RO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 12:
                int unusedRi = Info_Activity_RO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 13:
                int unusedRl = List_Activity_RO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 14:
                int unusedRs = SearchActivity_RO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 15:
                int unusedRse = Server_Activity_RO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            // Indices 16 to 20 follow that order for Server_SA.
            case 16:
                int unusedA = Episeod_Activity_SA.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 17:
                int unusedAi = Info_Activity_SA.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 18:
                int unusedAl = List_Activity_SA.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 19:
                int unusedAs = SearchActivity_SA.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 20:
                int unusedAse = Server_Activity_SA.DEFAULT_STATE;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            // Indices 21 to 25 follow it for Server_SO.
            case 21:
                int unusedO = Episeod_Activity_SO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 22:
                int unusedOi = Info_Activity_SO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 23:
                int unusedOl = List_Activity_SO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 24:
                int unusedOs = SearchActivity_SO.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 25:
                int unusedOse = Server_Activity_SO.ZERO_INDEX;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            // Indices 26 to 28 cover the Server_SV episode, info and list screens.
            case 26:
                int unusedV = Episeod_Activity_SV.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 27:
                int unusedVi = Info_Activity_SV.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            case 28:
                int unusedVl = List_Activity_SV.DEFAULT_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            // The default case serves SearchActivity_SV and also any index outside 0 to 28,
            // negative ones included, with the same padding.
            default:
                int unusedV2 = SearchActivity_SV.EMPTY_FLAG;
                view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
        }
    }
}
