/*
 * Click handler for the home screen's category and search controls. For every kind it reads the
 * link fields and domain from the HomeFragment held as the owner's target, puts them into Intent
 * extras and starts an activity. Kinds 0, 1 and 2 open the list screen with a URL ready for paging
 * and a fixed Arabic title. Any other kind opens the search screen.
 */
package app.callback3;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.SearchActivity_CM;

public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final UiTaskRunnable owner;

    public CategoryClickListener(UiTaskRunnable uiTaskRunnable, int i) {
        this.kind = i;
        this.owner = uiTaskRunnable;
    }

    @Override
    public final void onClick(View view) {
        // The owner's target is cast to HomeFragment in every branch, so a target of any other
        // type throws ClassCastException on click. getActivity() is dereferenced without a check,
        // so the fragment must be attached.
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_CM.class);
                HomeFragment fragment = (HomeFragment) this.owner.target;
                // The URL is left open so the list screen can append a page number, for example
                // firstLink + "&page_number=" + 2. Kinds 1 and 2 end with "/page/" instead.
                intent.putExtra("detailUrl", fragment.firstLink + "&page_number=");
                intent.putExtra("title", "المسلسلات");
                intent.putExtra("mainUrl", fragment.domain);
                fragment.getActivity().startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_CM.class);
                HomeFragment fragment2 = (HomeFragment) this.owner.target;
                intent2.putExtra("detailUrl", fragment2.secondLink + "/page/");
                intent2.putExtra("title", "الأفلام");
                intent2.putExtra("mainUrl", fragment2.domain);
                fragment2.getActivity().startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_CM.class);
                HomeFragment fragment3 = (HomeFragment) this.owner.target;
                intent3.putExtra("detailUrl", fragment3.thirdLink + "/page/");
                intent3.putExtra("title", "الكرتون");
                intent3.putExtra("mainUrl", fragment3.domain);
                fragment3.getActivity().startActivity(intent3);
                return;
            default:
                // Search gets the raw search path with no page suffix and no title extra. It is
                // started from the fragment itself rather than from its activity.
                Intent intent4 = new Intent(((HomeFragment) this.owner.target).getActivity(), SearchActivity_CM.class);
                HomeFragment fragment4 = (HomeFragment) this.owner.target;
                intent4.putExtra("detailUrl", fragment4.searchPath);
                intent4.putExtra("mainUrl", fragment4.domain);
                fragment4.startActivity(intent4);
                return;
        }
    }
}
