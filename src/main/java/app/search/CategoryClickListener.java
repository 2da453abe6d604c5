/*
 * Opens the list or search screen for one home-page category when a view is tapped, copying
 * request settings from the home fragment into the launching Intent. The owning task's target is
 * cast to HomeFragment on every click, so the listener only works where that target is a
 * HomeFragment attached to an activity. The kind chosen at construction picks the destination
 * screen and which fields travel as extras.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.SearchActivity_JO;

import app.scraper2.ViewUpdateTask;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 and 1 open the list screen with different body
     * fields, 2 opens it with key and id extras instead, and any other value opens the search
     * screen.
     */
    public final int kind;
    public final ViewUpdateTask owner;

    public CategoryClickListener(ViewUpdateTask viewUpdateTask, int i) {
        this.kind = i;
        this.owner = viewUpdateTask;
    }

    @Override
    public final void onClick(View view) {
        ViewUpdateTask viewUpdateTask = this.owner;
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(((HomeFragment) viewUpdateTask.target).getActivity(), List_Activity_JO.class);
                HomeFragment homeFragment = (HomeFragment) viewUpdateTask.target;
                // Cases 0 and 1 differ only in the title, "bodyjsonfirst" (homeInfo7 against
                // homeInfo8) and "bodycategory_jo" (homeInfo12 against homeInfo13). Both send
                // homeInfo14 as "bodypagin_jo".
                intent.putExtra("firestorewitcher", homeFragment.homeInfo4);
                intent.putExtra("firestorerun", homeFragment.homeInfo5);
                intent.putExtra("title", "المسلسلات");
                intent.putExtra("bodyjsonfirst", homeFragment.homeInfo7);
                intent.putExtra("bodycategory_jo", homeFragment.homeInfo12);
                intent.putExtra("bodypagin_jo", homeFragment.homeInfo14);
                homeFragment.getActivity().startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(((HomeFragment) viewUpdateTask.target).getActivity(), List_Activity_JO.class);
                HomeFragment homeFragment = (HomeFragment) viewUpdateTask.target;
                intent.putExtra("firestorewitcher", homeFragment.homeInfo4);
                intent.putExtra("firestorerun", homeFragment.homeInfo5);
                intent.putExtra("title", "الأفلام");
                intent.putExtra("bodyjsonfirst", homeFragment.homeInfo8);
                intent.putExtra("bodycategory_jo", homeFragment.homeInfo13);
                intent.putExtra("bodypagin_jo", homeFragment.homeInfo14);
                homeFragment.getActivity().startActivity(intent);
                return;
            }
            case 2: {
                Intent intent = new Intent(((HomeFragment) viewUpdateTask.target).getActivity(), List_Activity_JO.class);
                HomeFragment homeFragment = (HomeFragment) viewUpdateTask.target;
                // This branch sends none of the firestore or body extras, so the list screen
                // receives a URL, key, id and path instead.
                intent.putExtra("mainUrl", homeFragment.title);
                intent.putExtra("appkey_jo", homeFragment.homeInfo10);
                intent.putExtra("appid_jo", homeFragment.homeInfo11);
                intent.putExtra("pathcartoon_jo", homeFragment.homeInfo9);
                intent.putExtra("title", "الأنيميشن");
                homeFragment.getActivity().startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(((HomeFragment) viewUpdateTask.target).getActivity(), SearchActivity_JO.class);
                HomeFragment homeFragment = (HomeFragment) viewUpdateTask.target;
                intent.putExtra("detailUrl", homeFragment.homeInfo0);
                intent.putExtra("mainUrl", homeFragment.title);
                intent.putExtra("appkey_jo", homeFragment.homeInfo2);
                intent.putExtra("appid_jo", homeFragment.homeInfo3);
                intent.putExtra("bodysearch_jo", homeFragment.homeInfo16);
                // Unlike the other branches, this one starts the activity through the fragment
                // rather than through its host activity.
                homeFragment.startActivity(intent);
                return;
            }
        }
    }
}
