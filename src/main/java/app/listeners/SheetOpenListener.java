/*
 * Opens the server picker as a bottom sheet. On each click it builds a fresh BottomSheetDialog in
 * the activity's configStore and restyles the twenty server rows with the icons, labels and tint
 * captured in the constructor. It then expands the sheet, detaches the reused sheet view from any
 * earlier parent, gives every row a CategoryClickListener and shows the dialog. Both night-mode
 * branches run identical steps, so a styling change meant for one mode has to be made in both.
 */
package app.listeners;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import net.jalvovia.HttpUtils;

public final class SheetOpenListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Icon n pairs with label n and with server row n of the activity, from icon1/label1 on
     * timeMoviesItem to icon20/label20 on arabicToonsItem, in the order onClick applies them.
     */
    public final Drawable icon1, icon2, icon3, icon4, icon5, icon6, icon7,
            icon8, icon9, icon10,
            icon11, icon12, icon13, icon14, icon15,
            icon16, icon17, icon18, icon19, icon20;
    public final TextView label1, label2, label3, label4, label5, label6, label7,
            label8, label9, label10,
            label11, label12, label13, label14, label15,
            label16, label17, label18, label19, label20;
    /**
     * One color, applied as a filter to all twenty serverCheck views on every open.
     */
    public final int tintColor;
    /**
     * Its background is reset to bottomsheet_bg each time the sheet opens.
     */
    public final LinearLayout container;
    /**
     * The same view instance is reused on every open, so onClick detaches it from its previous
     * parent before setContentView. Adding a view that already has a parent throws
     * IllegalStateException.
     */
    public final View sheetView;

    /**
     * The arguments arrive as interleaved icon/text pairs, with tintColor after the first pair and
     * sheetView last. A swapped pair would paint a row with another server's icon and label.
     */
    public SheetOpenListener(MainActivity activity, LinearLayout container,
                             Drawable icon1, TextView text1, int tintColor,
                             Drawable icon2, TextView text2,
                             Drawable icon3, TextView text3,
                             Drawable icon4, TextView text4,
                             Drawable icon5, TextView text5,
                             Drawable icon6, TextView text6,
                             Drawable icon7, TextView text7,
                             Drawable icon8, TextView text8,
                             Drawable icon9, TextView text9,
                             Drawable icon10, TextView text10,
                             Drawable icon11, TextView text11,
                             Drawable icon12, TextView text12,
                             Drawable icon13, TextView text13,
                             Drawable icon14, TextView text14,
                             Drawable icon15, TextView text15,
                             Drawable icon16, TextView text16,
                             Drawable icon17, TextView text17,
                             Drawable icon18, TextView text18,
                             Drawable icon19, TextView text19,
                             Drawable icon20, TextView text20, View sheetView) {
        this.activity = activity;
        this.container = container;
        this.icon1 = icon1;
        this.label1 = text1;
        this.icon2 = icon2;
        this.label2 = text2;
        this.icon3 = icon3;
        this.label3 = text3;
        this.icon4 = icon4;
        this.label4 = text4;
        this.icon5 = icon5;
        this.label5 = text5;
        this.icon6 = icon6;
        this.label6 = text6;
        this.icon7 = icon7;
        this.label7 = text7;
        this.icon8 = icon8;
        this.label8 = text8;
        this.icon9 = icon9;
        this.label9 = text9;
        this.icon10 = icon10;
        this.label10 = text10;
        this.icon11 = icon11;
        this.label11 = text11;
        this.icon12 = icon12;
        this.label12 = text12;
        this.icon13 = icon13;
        this.label13 = text13;
        this.icon14 = icon14;
        this.label14 = text14;
        this.icon15 = icon15;
        this.label15 = text15;
        this.icon16 = icon16;
        this.label16 = text16;
        this.icon17 = icon17;
        this.label17 = text17;
        this.icon18 = icon18;
        this.label18 = text18;
        this.icon19 = icon19;
        this.label19 = text19;
        this.icon20 = icon20;
        this.label20 = text20;
        this.tintColor = tintColor;
        this.sheetView = sheetView;
    }

    @Override
    public void onClick(View view) {
        // Masking keeps only the night bits of uiMode. For example, UI_MODE_TYPE_NORMAL |
        // UI_MODE_NIGHT_YES is 0x21, which masks with 0x30 to 0x20, equal to UI_MODE_NIGHT_YES.
        int nightModeFlags = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // A new dialog is created on every click and replaces the previous one in configStore.
            // The older dialog is not dismissed here; CategoryClickListener dismisses whichever
            // dialog configStore holds at the time of its click.
            activity.configStore = new BottomSheetDialog(activity, R.style.BottomSheetTheme);
            container.setBackground(ContextCompat.getDrawable(activity, R.drawable.bottomsheet_bg));
            // Rows 1 to 19 go through HttpUtils.applyIcon with their row view, icon, the activity,
            // the white_black color resource and their label, in that argument order.
            HttpUtils.applyIcon(activity.timeMoviesItem,icon1,activity, R.color.white_black,label1);
            // Each row's check view gets the shared tint right after its row is styled.
            activity.serverCheckOne.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.topCinemaItem,icon2,activity, R.color.white_black,label2);
            activity.serverCheckTwo.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.coolCimaItem,icon3,activity, R.color.white_black,label3);
            activity.serverCheckThree.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.dramasLayerItem,icon4,activity, R.color.white_black,label4);
            activity.serverCheckFour.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.seeDramaItem,icon5,activity, R.color.white_black,label5);
            activity.serverCheckFive.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.weyakItem,icon6,activity, R.color.white_black,label6);
            activity.serverCheckSix.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.dramaWorldItem,icon7,activity, R.color.white_black,label7);
            activity.serverCheckSeven.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.faselItem,icon8,activity, R.color.white_black,label8);
            activity.serverCheckEight.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.eiskItem,icon9,activity, R.color.white_black,label9);
            activity.serverCheckNine.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.movieWitcherItem,icon10,activity, R.color.white_black,label10);
            activity.serverCheckTen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.animeHqItem,icon11,activity, R.color.white_black,label11);
            activity.serverCheckEleven.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.appsAnimeItem,icon12,activity, R.color.white_black,label12);
            activity.serverCheckTwelve.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.aflaamItem,icon13,activity,R.color.white_black,label13);
            activity.serverCheckThirteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.wecimaItem,icon14,activity,R.color.white_black,label14);
            activity.serverCheckFourteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.anime3rbItem,icon15,activity,R.color.white_black,label15);
            activity.serverCheckFifteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.movizHomeItem,icon16,activity,R.color.white_black,label16);
            activity.serverCheckSixteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.ifushaarItem,icon17,activity,R.color.white_black,label17);
            activity.serverCheckSeventeen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.animesLayerItem,icon18,activity,R.color.white_black,label18);
            activity.serverCheckEighteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.animeWitcherItem,icon19,activity,R.color.white_black,label19);
            activity.serverCheckNineteen.setColorFilter(tintColor);
            // Row 20 does not use applyIcon. Its icon is set as the row's foreground and its label
            // color is resolved directly from white_black.
            activity.arabicToonsItem.setForeground(icon20);
            label20.setTextColor(ContextCompat.getColor(activity, R.color.white_black));
            activity.serverCheckTwenty.setColorFilter(tintColor);
        } else {
            // Same statements as the night branch, one for one, including the same
            // BottomSheetTheme style and white_black color.
            activity.configStore = new BottomSheetDialog(activity, R.style.BottomSheetTheme);
            container.setBackground(ContextCompat.getDrawable(activity, R.drawable.bottomsheet_bg));
            HttpUtils.applyIcon(activity.timeMoviesItem,icon1,activity, R.color.white_black,label1);
            activity.serverCheckOne.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.topCinemaItem,icon2,activity, R.color.white_black,label2);
            activity.serverCheckTwo.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.coolCimaItem,icon3,activity, R.color.white_black,label3);
            activity.serverCheckThree.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.dramasLayerItem,icon4,activity, R.color.white_black,label4);
            activity.serverCheckFour.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.seeDramaItem,icon5,activity, R.color.white_black,label5);
            activity.serverCheckFive.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.weyakItem,icon6,activity, R.color.white_black,label6);
            activity.serverCheckSix.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.dramaWorldItem,icon7,activity, R.color.white_black,label7);
            activity.serverCheckSeven.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.faselItem,icon8,activity, R.color.white_black,label8);
            activity.serverCheckEight.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.eiskItem,icon9,activity, R.color.white_black,label9);
            activity.serverCheckNine.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.movieWitcherItem,icon10,activity, R.color.white_black,label10);
            activity.serverCheckTen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.animeHqItem,icon11,activity, R.color.white_black,label11);
            activity.serverCheckEleven.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.appsAnimeItem,icon12,activity, R.color.white_black,label12);
            activity.serverCheckTwelve.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.aflaamItem,icon13,activity,R.color.white_black,label13);
            activity.serverCheckThirteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.wecimaItem,icon14,activity,R.color.white_black,label14);
            activity.serverCheckFourteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.anime3rbItem,icon15,activity,R.color.white_black,label15);
            activity.serverCheckFifteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.movizHomeItem,icon16,activity,R.color.white_black,label16);
            activity.serverCheckSixteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.ifushaarItem,icon17,activity,R.color.white_black,label17);
            activity.serverCheckSeventeen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.animesLayerItem,icon18,activity,R.color.white_black,label18);
            activity.serverCheckEighteen.setColorFilter(tintColor);
            HttpUtils.applyIcon(activity.animeWitcherItem,icon19,activity,R.color.white_black,label19);
            activity.serverCheckNineteen.setColorFilter(tintColor);
            activity.arabicToonsItem.setForeground(icon20);
            label20.setTextColor(ContextCompat.getColor(activity, R.color.white_black));
            activity.serverCheckTwenty.setColorFilter(tintColor);
        }
        // Read back from the field just assigned in either branch, so it is always the dialog
        // created on this click.
        BottomSheetDialog configStore = activity.configStore;
        // The expanded state is requested on the behavior before content is set, so the sheet
        // shows fully expanded when it appears.
        configStore.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // A sheet view shown on an earlier open is still attached to that older dialog's layout;
        // removing it here lets setContentView below attach it again.
        if (sheetView.getParent() != null) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }

        // Rows timemovies to fasel get indices 12 to 19, and eisk to arabictoons get 0 to 11.
        // CategoryClickListener turns these into tabs: timemovies gives 12 and tab 0, eisk gives 0
        // and tab 11, and fasel gives 19, which falls to the default tab 10. New listeners replace
        // the ones set on the previous open.
        sheetView.findViewById(R.id.timemovies).setOnClickListener(new CategoryClickListener(activity, 12));
        sheetView.findViewById(R.id.topcinema).setOnClickListener(new CategoryClickListener(activity, 13));
        sheetView.findViewById(R.id.coolcima).setOnClickListener(new CategoryClickListener(activity, 14));
        sheetView.findViewById(R.id.dramaslayer).setOnClickListener(new CategoryClickListener(activity, 15));
        sheetView.findViewById(R.id.seedrama).setOnClickListener(new CategoryClickListener(activity, 16));
        sheetView.findViewById(R.id.weyak).setOnClickListener(new CategoryClickListener(activity, 17));
        sheetView.findViewById(R.id.dramaworld).setOnClickListener(new CategoryClickListener(activity, 18));
        sheetView.findViewById(R.id.fasel).setOnClickListener(new CategoryClickListener(activity, 19));
        sheetView.findViewById(R.id.eisk).setOnClickListener(new CategoryClickListener(activity, 0));
        sheetView.findViewById(R.id.moviewitcher).setOnClickListener(new CategoryClickListener(activity, 1));
        sheetView.findViewById(R.id.animhq).setOnClickListener(new CategoryClickListener(activity, 2));
        sheetView.findViewById(R.id.appsanime).setOnClickListener(new CategoryClickListener(activity, 3));
        sheetView.findViewById(R.id.aflaam).setOnClickListener(new CategoryClickListener(activity, 4));
        sheetView.findViewById(R.id.wecima).setOnClickListener(new CategoryClickListener(activity, 5));
        sheetView.findViewById(R.id.anime3rb).setOnClickListener(new CategoryClickListener(activity, 6));
        sheetView.findViewById(R.id.movizhome).setOnClickListener(new CategoryClickListener(activity, 7));
        sheetView.findViewById(R.id.ifushaar).setOnClickListener(new CategoryClickListener(activity, 8));
        sheetView.findViewById(R.id.animeslayer).setOnClickListener(new CategoryClickListener(activity, 9));
        sheetView.findViewById(R.id.animewitcher).setOnClickListener(new CategoryClickListener(activity, 10));
        sheetView.findViewById(R.id.arabictoons).setOnClickListener(new CategoryClickListener(activity, 11));
        // Content is set only after the view is detached and every row is wired, and show comes
        // last, so the dialog appears with all listeners in place.
        configStore.setContentView(sheetView);
        configStore.show();
    }
}
