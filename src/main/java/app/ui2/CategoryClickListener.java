/*
 * Opens a new screen from the HomeFragment when a view is tapped, with the mode chosen at
 * construction deciding which one. Modes 0, 1 and 2 start List_Activity_BO with the same four
 * extras read from the fragment and a different title string, and mode 2 also adds a cartoon_check
 * flag. Any other mode starts SearchActivity_BO with a different set of extras.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import app.actions.UiTaskRunnable;

import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.SearchActivity_BO;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are list categories, and every other value falls
     * through to the search branch.
     */
    public final int mode;
    /**
     * Its target field must hold a HomeFragment, because each branch casts it; any other type
     * throws ClassCastException on the first tap.
     */
    public final UiTaskRunnable adapter;

    public CategoryClickListener(UiTaskRunnable adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View v) {
        // Every branch needs the fragment to be attached, since the Intent's context and the
        // starting call both come from the fragment or its getActivity().
        switch (mode) {
            case 0:
                // فتح شاشة القائمة
                Intent intent = new Intent(((HomeFragment) adapter.target).getActivity(), List_Activity_BO.class);
                HomeFragment homeFragment = (HomeFragment) adapter.target;
                intent.putExtra("firestorewitcher", homeFragment.authToken);
                intent.putExtra("firestorerun", homeFragment.language);
                intent.putExtra("appkey_bo", homeFragment.userId);
                intent.putExtra("appid_bo", homeFragment.deviceId);
                intent.putExtra("title", "المسلسلات");
                homeFragment.getActivity().startActivity(intent);
                break;
            case 1:
                // فتح شاشة القائمة
                Intent intent2 = new Intent(((HomeFragment) adapter.target).getActivity(), List_Activity_BO.class);
                HomeFragment homeFragment2 = (HomeFragment) adapter.target;
                intent2.putExtra("firestorewitcher", homeFragment2.authToken);
                intent2.putExtra("firestorerun", homeFragment2.language);
                intent2.putExtra("appkey_bo", homeFragment2.userId);
                intent2.putExtra("appid_bo", homeFragment2.deviceId);
                intent2.putExtra("title", "الأفلام");
                homeFragment2.getActivity().startActivity(intent2);
                break;
            case 2:
                // فتح شاشة القائمة
                Intent intent3 = new Intent(((HomeFragment) adapter.target).getActivity(), List_Activity_BO.class);
                HomeFragment homeFragment3 = (HomeFragment) adapter.target;
                intent3.putExtra("firestorewitcher", homeFragment3.authToken);
                intent3.putExtra("firestorerun", homeFragment3.language);
                intent3.putExtra("appkey_bo", homeFragment3.userId);
                intent3.putExtra("appid_bo", homeFragment3.deviceId);
                intent3.putExtra("title", "الكرتون");
                // Only the third category sets cartoon_check to "check"; the other two list
                // branches send no such key, only a different title.
                intent3.putExtra("cartoon_check", "check");
                homeFragment3.getActivity().startActivity(intent3);
                break;
            default:
                // فتح شاشة البحث
                Intent intent4 = new Intent(((HomeFragment) adapter.target).getActivity(), SearchActivity_BO.class);
                HomeFragment homeFragment4 = (HomeFragment) adapter.target;
                // The search screen gets CacheKey under detailUrl and title under mainUrl. It
                // shares only userId and deviceId with the list branches.
                intent4.putExtra("detailUrl", homeFragment4.CacheKey);
                intent4.putExtra("mainUrl", homeFragment4.title);
                intent4.putExtra("appkey_bo", homeFragment4.userId);
                intent4.putExtra("appid_bo", homeFragment4.deviceId);
                // Started through the fragment itself rather than through its activity, unlike the
                // three list branches.
                homeFragment4.startActivity(intent4);
                break;
        }
    }
}
