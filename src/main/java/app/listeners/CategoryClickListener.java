/*
 * Maps a category index from the server picker sheet to a tab number, selects that tab on the
 * activity, then closes the sheet dialog held in configStore. Indices 0 to 11 select tabs 11 to
 * 22, indices 12 to 18 select tab 0 and tabs 4 to 9, and every other index selects tab 10. Tabs 1,
 * 2 and 3 are never chosen here.
 */
package app.listeners;

import android.view.View;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

public final class CategoryClickListener implements View.OnClickListener {
   /**
    * Fixed when the listener is built; SheetOpenListener creates one listener per sheet row on
    * each open.
    */
   public final int categoryIndex;
   public final MainActivity activity;

    public CategoryClickListener(MainActivity activity, int categoryIndex) {
        this.categoryIndex = categoryIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every case selects the tab first and dismisses second. The dismiss acts on whatever
        // BottomSheetDialog SheetOpenListener last stored in configStore.
        switch (categoryIndex) {
            // Indices 0 to 11 map to index + 11: index 0, set for the eisk row, selects tab 11,
            // and index 11, set for arabictoons, selects tab 22.
            case 0: {
                {
                    activity.selectTab(11);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 1: {
                {
                    activity.selectTab(12);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 2: {
                {
                    activity.selectTab(13);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 3: {
                {
                    activity.selectTab(14);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 4: {
                {
                    activity.selectTab(15);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 5: {
                {
                    activity.selectTab(16);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 6: {
                {
                    activity.selectTab(17);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 7: {
                {
                    activity.selectTab(18);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 8: {
                {
                    activity.selectTab(19);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 9: {
                {
                    activity.selectTab(20);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 10: {
                {
                    activity.selectTab(21);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 11: {
                {
                    activity.selectTab(22);
                    activity.configStore.dismiss();
                }
                break;
            }
            // The pattern changes from here: 12, set for the timemovies row, selects tab 0, and 13
            // to 18 select tabs 4 to 9, which is index - 9. For example, 13 (topcinema) gives tab
            // 4 and 18 (dramaworld) gives tab 9.
            case 12: {
                {
                    activity.selectTab(0);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 13: {
                {
                    activity.selectTab(4);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 14: {
                {
                    activity.selectTab(5);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 15: {
                {
                    activity.selectTab(6);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 16: {
                {
                    activity.selectTab(7);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 17: {
                {
                    activity.selectTab(8);
                    activity.configStore.dismiss();
                }
                break;
            }
            case 18: {
                {
                    activity.selectTab(9);
                    activity.configStore.dismiss();
                }
                break;
            }
            // Reached by 19, which SheetOpenListener sets for the fasel row, and by any index
            // outside 0 to 18, negatives included. All of them land on tab 10 and still close the
            // sheet.
            default:
                activity.selectTab(10);
                activity.configStore.dismiss();
        }
    }
}
