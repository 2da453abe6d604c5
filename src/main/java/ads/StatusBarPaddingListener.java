/*
 * Applies window insets to a view by setting its top padding to the status bar height, for the
 * episode, info, list, search and server screens of six server groups. One listener class serves
 * all thirty screens: the position given at construction picks a case, and each case touches a
 * static field of its screen's activity and then pads the view. The insets are returned unchanged,
 * so the listener adds padding without consuming them.
 */
package ads;

import android.view.View;
import android.view.WindowInsets;

import com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.SearchActivity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Episeod_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.List_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.SearchActivity_DS;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Episeod_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.SearchActivity_FO;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.SearchActivity_FS;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.SearchActivity_JO;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

/**
 * As a View.OnApplyWindowInsetsListener it replaces the view's own onApplyWindowInsets handling,
 * so only the padding set here comes from the insets.
 */
public final class StatusBarPaddingListener implements View.OnApplyWindowInsetsListener {

    /**
     * Selects the screen: 0 to 4 are the CM activities, 5 to 9 DS, 10 to 14 FH, 15 to 19 FO, 20 to
     * 24 FS, 25 to 28 the first four JO activities, and every other value, including negatives,
     * goes to the default case for Server_Activity_JO.
     */
    public final int position;

    /**
     * No range check is made here; an out-of-range position is still accepted and handled by
     * default.
     */
    public StatusBarPaddingListener(int pos) {
        this.position = pos;
    }

    /**
     * Each case does the same padding work, so position changes only which static field is read
     * first, and the result is always the insets object that was passed in.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Each case reads a static field of its activity before applying the status bar padding
        switch(position){
            // Cases 0 to 4 cover the CM group in the order episode, info, list, search, server.
            case 0:
                int k1 = Episeod_Activity_CM.serverKey;
                // WindowInsets.Type.statusBars and getInsets(int) exist from API level 30, so this
                // path needs that level at runtime.
                int statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top;
                // Left, right and bottom padding are set to zero, which replaces any layout
                // padding; a status bar 63 px tall gives padding (0, 63, 0, 0).
                v.setPadding(0, statusBarHeight, 0, 0);
                break;
            case 1:
                int k2 = Info_Activity_CM.embedUrl;
                // Case 1 repeats case 0's steps and differs only in local names and the static
                // field read, so a change to the padding rule must be made in all thirty cases.
                int statusBar_Height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, statusBar_Height, 0, 0);
                break;
            case 2:
                int k3 = List_Activity_CM.networkUrl;
                int status_Bar_Height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, status_Bar_Height, 0, 0);
                break;
            // Search screens are cases 3, 8, 13, 18, 23 and 28, five apart, matching the fixed
            // screen order within each group.
            case 3:
                int k4 = SearchActivity_CM.DEFAULT_INDEX;
                int status_bar_Height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, status_bar_Height, 0, 0);
                break;
            // Server screens are cases 4, 9, 14, 19 and 24; the JO server screen has no numbered
            // case and relies on default.
            case 4:
                int k5 = Server_Activity_CM.INITIAL_VALUE;
                int status_bar_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, status_bar_height, 0, 0);
                break;
            // Cases 5 to 9 cover the DS group in the same screen order.
            case 5:
                int k6 = Episeod_Activity_DS.refreshLabel;
                int statusbar_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, statusbar_height, 0, 0);
                break;

            case 6:
                int k7 = Info_Activity_DS.subtitleUrl;
                int status_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, status_height, 0, 0);
                break;
            case 7:
                int k8 = List_Activity_DS.jsonUrl;
                int status_bar_hght = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, status_bar_hght, 0, 0);
                break;
            case 8:
                int k9 = SearchActivity_DS.DEFAULT_INDEX;
                int status_bar_he = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, status_bar_he, 0, 0);
                break;

            case 9:
                int k10 = Server_Activity_DS.INITIAL_INDEX;
                int stts_bar_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, stts_bar_height, 0, 0);
                break;
            // Cases 10 to 14 cover the FH group.
            case 10:
                int k11 = Episeod_Activity_FH.sessionKey;
                int stat_bar_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, stat_bar_height, 0, 0);
                break;
            case 11:
                int k12 = Info_Activity_FH.pageLabel;
                int stta_bar_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, stta_bar_height, 0, 0);
                break;

            case 12:
                int k13 = List_Activity_FH.networkUrl;
                // The top inset is in pixels, as setPadding expects, so no density conversion is
                // needed.
                int ssbh_ = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, ssbh_, 0, 0);
                break;

            case 13:
                int k14 = SearchActivity_FH.networkUrl;
                int stta_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, stta_barhn_height, 0, 0);
                break;
            case 14:
                int k15 = Server_Activity_FH.countValue;
                int stta_barn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, stta_barn_height, 0, 0);
                break;

            // Cases 15 to 19 cover the FO group.
            case 15:
                int k16 = Episeod_Activity_FO.networkUrl;
                int tt_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, tt_barhn_height, 0, 0);
                break;
            case 16:
                int k17 = Info_Activity_FO.serverHost;
                int kk_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, kk_barhn_height, 0, 0);
                break;

            case 17:
                int k18 = List_Activity_FO.refreshLabel;
                int l_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, l_barhn_height, 0, 0);
                break;

            case 18:
                int k19 = SearchActivity_FO.refreshUrl;
                int q_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, q_barhn_height, 0, 0);
                break;
            case 19:
                int k20 = Server_Activity_FO.adsUrl;
                int w_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, w_barhn_height, 0, 0);
                break;

            // Cases 20 to 24 cover the FS group.
            case 20:
                int k21 = Episeod_Activity_FS.userAgentText;
                int r_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, r_barhn_height, 0, 0);
                break;
            case 21:
                int k22 = Info_Activity_FS.secretKey;
                int m_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, m_barhn_height, 0, 0);
                break;

            case 22:
                int k23 = List_Activity_FS.jsonLabel;
                int i_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, i_barhn_height, 0, 0);
                break;

            case 23:
                int k24 = SearchActivity_FS.userAgentText;
                int u_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, u_barhn_height, 0, 0);
                break;
            case 24:
                int k25 = Server_Activity_FS.pageUrl;
                int y_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, y_barhn_height, 0, 0);
                break;
            case 25:
                // Cases 25 to 28 cover the episode, info, list and search screens of the JO group;
                // its server screen falls to default.
                int k26 = Episeod_Activity_JO.networkUrl;
                int p_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, p_barhn_height, 0, 0);
                break;

            case 26:
                int k27 = Info_Activity_JO.subtitleUrl;
                int o_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, o_barhn_height, 0, 0);
                break;
            case 27:
                int k28 = List_Activity_JO.jsonUrl;
                int mm_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, mm_barhn_height, 0, 0);
                break;
            case 28:
                int k29 = SearchActivity_JO.loaderUrl;
                int a_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, a_barhn_height, 0, 0);
                break;
            // Default serves Server_Activity_JO and also any position outside 0 to 28, such as 29
            // or -1.
            default:
                int k30 = Server_Activity_JO.countValue;
                int sts_barhn_height = insets.getInsets(WindowInsets.Type.statusBars()).top;
                v.setPadding(0, sts_barhn_height, 0, 0);
                break;
        }
        // The same insets are returned, not consumed, so the caller can still pass them on to
        // child views.
        return insets;

    }
}
