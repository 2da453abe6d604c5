/*
 * Opens one of twenty dialog classes when a view is clicked, passing along the query that the
 * owning SearchFragment holds at that moment. The index fixed at construction picks the class, and
 * every branch follows the same steps. It gets the activity from the stored view's context, wraps
 * the query in a Bundle under the key "name", sets that as the dialog's arguments, and shows the
 * dialog through the activity's support fragment manager. Each click builds a new instance, and
 * the listener keeps no state between clicks.
 */
package app.scrape2;

import android.os.Bundle;
import android.view.View;

import app.dialog.BaseActivity;
import app.detail.ServerSearchDialog;

public final class DialogOpenListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 18 each select a fixed class, and any other value,
     * negatives included, falls to default.
     */
    public final int index;
    /**
     * Read only when clicked, so a query changed after this listener was built is the one sent.
     */
    public final SearchFragment fragment;
    /**
     * Supplies the context that onClick casts to BaseActivity; it need not be the clicked view,
     * which onClick ignores.
     */
    public final View view;

    public DialogOpenListener(SearchFragment searchFragment, View view, int i) {
        this.index = i;
        this.fragment = searchFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view2) {
        BaseActivity baseActivity;
        int i = this.index;
        SearchFragment searchFragment = this.fragment;
        View view3 = this.view;
        switch (i) {
            // Several packages each define a class named SearchDialogFragment, so the qualified
            // name decides which one opens; index 0 picks the one in app.ui2.
            case 0:
                baseActivity = (BaseActivity) view3.getContext();
                String str = searchFragment.currentQuery;
                app.ui2.SearchDialogFragment searchDialogFragment = new app.ui2.SearchDialogFragment();
                Bundle bundle = new Bundle();
                // Bundle.putString accepts null, so an unset query reaches the dialog as a null
                // "name" value instead of failing here.
                bundle.putString("name", str);
                // Arguments go on before show() because a fragment's arguments cannot be replaced
                // once it is added and its state saved.
                searchDialogFragment.setArguments(bundle);
                searchDialogFragment.show(baseActivity.getSupportFragmentManager(), searchDialogFragment.getTag());
                // Each branch returns right after show(), so no case falls through into the next.
                return;
            // Index 1 uses the ListFragment class from app.callbacks2, which takes arguments and
            // is opened with show() the same way as the others.
            case 1:
                baseActivity = (BaseActivity) view3.getContext();
                String str2 = searchFragment.currentQuery;
                app.callbacks2.ListFragment listFragment = new app.callbacks2.ListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", str2);
                listFragment.setArguments(bundle2);
                listFragment.show(baseActivity.getSupportFragmentManager(), listFragment.getTag());
                return;
            case 2:
                baseActivity = (BaseActivity) view3.getContext();
                String str3 = searchFragment.currentQuery;
                app.click.SearchDialogFragment searchDialogFragment2 = new app.click.SearchDialogFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str3);
                searchDialogFragment2.setArguments(bundle3);
                searchDialogFragment2.show(baseActivity.getSupportFragmentManager(), searchDialogFragment2.getTag());
                return;
            // Index 3 is the only branch whose class is imported, ServerSearchDialog from
            // app.detail, so its short name resolves through the import list.
            case 3:
                baseActivity = (BaseActivity) view3.getContext();
                String str4 = searchFragment.currentQuery;
                ServerSearchDialog serverSearchDialog = new ServerSearchDialog();
                Bundle bundle4 = new Bundle();
                bundle4.putString("name", str4);
                serverSearchDialog.setArguments(bundle4);
                serverSearchDialog.show(baseActivity.getSupportFragmentManager(), serverSearchDialog.getTag());
                return;
            // Index 4 opens the app.ui class, which is a different class from the app.ui2 one at
            // index 0 despite the shared simple name.
            case 4:
                baseActivity = (BaseActivity) view3.getContext();
                String str5 = searchFragment.currentQuery;
                app.ui.SearchDialogFragment searchDialogFragment3 = new app.ui.SearchDialogFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("name", str5);
                searchDialogFragment3.setArguments(bundle5);
                searchDialogFragment3.show(baseActivity.getSupportFragmentManager(), searchDialogFragment3.getTag());
                return;
            // Index 5 opens CategoryFragment from app.home3 with the same "name" argument as every
            // other branch.
            case 5:
                baseActivity = (BaseActivity) view3.getContext();
                String str6 = searchFragment.currentQuery;
                app.home3.CategoryFragment categoryFragment = new app.home3.CategoryFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putString("name", str6);
                categoryFragment.setArguments(bundle6);
                categoryFragment.show(baseActivity.getSupportFragmentManager(), categoryFragment.getTag());
                return;
            // Indices 6, 7 and 8 open the app.home, app.home4 and app.home2 classes in that order,
            // not in package-number order.
            case 6:
                baseActivity = (BaseActivity) view3.getContext();
                String str7 = searchFragment.currentQuery;
                app.home.SearchDialogFragment searchDialogFragment4 = new app.home.SearchDialogFragment();
                Bundle bundle7 = new Bundle();
                bundle7.putString("name", str7);
                searchDialogFragment4.setArguments(bundle7);
                searchDialogFragment4.show(baseActivity.getSupportFragmentManager(), searchDialogFragment4.getTag());
                return;
            // Index 7 is app.home4; swapping two indices here would swap which dialog a button
            // opens.
            case 7:
                baseActivity = (BaseActivity) view3.getContext();
                String str8 = searchFragment.currentQuery;
                app.home4.SearchDialogFragment searchDialogFragment5 = new app.home4.SearchDialogFragment();
                Bundle bundle8 = new Bundle();
                bundle8.putString("name", str8);
                searchDialogFragment5.setArguments(bundle8);
                searchDialogFragment5.show(baseActivity.getSupportFragmentManager(), searchDialogFragment5.getTag());
                return;
            case 8:
                baseActivity = (BaseActivity) view3.getContext();
                String str9 = searchFragment.currentQuery;
                app.home2.SearchDialogFragment searchDialogFragment6 = new app.home2.SearchDialogFragment();
                Bundle bundle9 = new Bundle();
                bundle9.putString("name", str9);
                searchDialogFragment6.setArguments(bundle9);
                searchDialogFragment6.show(baseActivity.getSupportFragmentManager(), searchDialogFragment6.getTag());
                return;
            // Index 9 opens the app.search class, which is distinct from the app.search2
            // SearchDialog that only default reaches.
            case 9:
                baseActivity = (BaseActivity) view3.getContext();
                String str10 = searchFragment.currentQuery;
                app.search.SearchDialogFragment searchDialogFragment7 = new app.search.SearchDialogFragment();
                Bundle bundle10 = new Bundle();
                bundle10.putString("name", str10);
                searchDialogFragment7.setArguments(bundle10);
                searchDialogFragment7.show(baseActivity.getSupportFragmentManager(), searchDialogFragment7.getTag());
                return;
            // Index 10's unqualified SearchDialogFragment has no import, so it is the class in
            // this same package, app.scrape2; the local name seriesFragment does not change that.
            case 10:
                baseActivity = (BaseActivity) view3.getContext();
                String str11 = searchFragment.currentQuery;
                SearchDialogFragment seriesFragment = new SearchDialogFragment();
                Bundle bundle11 = new Bundle();
                bundle11.putString("name", str11);
                seriesFragment.setArguments(bundle11);
                seriesFragment.show(baseActivity.getSupportFragmentManager(), seriesFragment.getTag());
                return;
            // Index 11 opens the app.fragments2 class, while app.fragments is index 18.
            case 11:
                baseActivity = (BaseActivity) view3.getContext();
                String str12 = searchFragment.currentQuery;
                app.fragments2.SearchDialogFragment searchDialogFragment8 = new app.fragments2.SearchDialogFragment();
                Bundle bundle12 = new Bundle();
                bundle12.putString("name", str12);
                searchDialogFragment8.setArguments(bundle12);
                searchDialogFragment8.show(baseActivity.getSupportFragmentManager(), searchDialogFragment8.getTag());
                return;
            // Index 12 opens ProgressHolder from app.browse and passes it the query under "name",
            // like the other branches.
            case 12:
                baseActivity = (BaseActivity) view3.getContext();
                String str13 = searchFragment.currentQuery;
                app.browse.ProgressHolder progressHolder = new app.browse.ProgressHolder();
                Bundle bundle13 = new Bundle();
                bundle13.putString("name", str13);
                progressHolder.setArguments(bundle13);
                progressHolder.show(baseActivity.getSupportFragmentManager(), progressHolder.getTag());
                return;
            // Index 13 is app.callback3, while index 17 uses app.callback2 and index 1 uses
            // app.callbacks2, which are three separate packages.
            case 13:
                baseActivity = (BaseActivity) view3.getContext();
                String str14 = searchFragment.currentQuery;
                app.callback3.SearchDialogFragment searchDialogFragment9 = new app.callback3.SearchDialogFragment();
                Bundle bundle14 = new Bundle();
                bundle14.putString("name", str14);
                searchDialogFragment9.setArguments(bundle14);
                searchDialogFragment9.show(baseActivity.getSupportFragmentManager(), searchDialogFragment9.getTag());
                return;
            // Index 14 opens the app.drama2 class.
            case 14:
                baseActivity = (BaseActivity) view3.getContext();
                String str15 = searchFragment.currentQuery;
                app.drama2.SearchDialogFragment searchDialogFragment10 = new app.drama2.SearchDialogFragment();
                Bundle bundle15 = new Bundle();
                bundle15.putString("name", str15);
                searchDialogFragment10.setArguments(bundle15);
                searchDialogFragment10.show(baseActivity.getSupportFragmentManager(), searchDialogFragment10.getTag());
                return;
            // Index 15 opens the app.browse2 class, which is separate from the app.browse
            // ProgressHolder at index 12.
            case 15:
                baseActivity = (BaseActivity) view3.getContext();
                String str16 = searchFragment.currentQuery;
                app.browse2.SearchDialogFragment searchDialogFragment11 = new app.browse2.SearchDialogFragment();
                Bundle bundle16 = new Bundle();
                bundle16.putString("name", str16);
                searchDialogFragment11.setArguments(bundle16);
                searchDialogFragment11.show(baseActivity.getSupportFragmentManager(), searchDialogFragment11.getTag());
                return;
            // Index 16 opens the app.content class.
            case 16:
                baseActivity = (BaseActivity) view3.getContext();
                String str17 = searchFragment.currentQuery;
                app.content.SearchDialogFragment searchDialogFragment12 = new app.content.SearchDialogFragment();
                Bundle bundle17 = new Bundle();
                bundle17.putString("name", str17);
                searchDialogFragment12.setArguments(bundle17);
                searchDialogFragment12.show(baseActivity.getSupportFragmentManager(), searchDialogFragment12.getTag());
                return;
            // Index 17 opens the app.callback2 class.
            case 17:
                baseActivity = (BaseActivity) view3.getContext();
                String str18 = searchFragment.currentQuery;
                app.callback2.SearchDialogFragment searchDialogFragment13 = new app.callback2.SearchDialogFragment();
                Bundle bundle18 = new Bundle();
                bundle18.putString("name", str18);
                searchDialogFragment13.setArguments(bundle18);
                searchDialogFragment13.show(baseActivity.getSupportFragmentManager(), searchDialogFragment13.getTag());
                return;
            // Index 18 opens the app.fragments class, the last explicit case.
            case 18:
                baseActivity = (BaseActivity) view3.getContext();
                String str19 = searchFragment.currentQuery;
                app.fragments.SearchDialogFragment searchDialogFragment14 = new app.fragments.SearchDialogFragment();
                Bundle bundle19 = new Bundle();
                bundle19.putString("name", str19);
                searchDialogFragment14.setArguments(bundle19);
                searchDialogFragment14.show(baseActivity.getSupportFragmentManager(), searchDialogFragment14.getTag());
                return;
            // Catches every index outside 0 to 18, so a listener built with 19 or -1 opens
            // app.search2.SearchDialog. A new case for 19 would take that value away from this
            // branch.
            default:
                baseActivity = (BaseActivity) view3.getContext();
                String str20 = searchFragment.currentQuery;
                app.search2.SearchDialog searchDialog = new app.search2.SearchDialog();
                Bundle bundle20 = new Bundle();
                bundle20.putString("name", str20);
                searchDialog.setArguments(bundle20);
                searchDialog.show(baseActivity.getSupportFragmentManager(), searchDialog.getTag());
                return;
        }
    }
}
