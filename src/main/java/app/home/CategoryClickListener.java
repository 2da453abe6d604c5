/*
 * Handles taps on the home screen's category labels and search icon, choosing what to open from
 * the action code that HomeSetupTask assigns. Codes 0 to 2 open List_Activity_ZO with three
 * extras: one of the fragment's config paths followed by "?page=", a title, and the domain. Any
 * other code opens SearchActivity_ZO with configValue1 and the domain. On every tap the owner's
 * target is cast to HomeFragment, so the owning task must hold a HomeFragment as its target.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Set by HomeSetupTask case 1 as follows: 0 for seriesLabel, 1 for movieLabel, 2 for allLabel
     * and 3 for searchIcon.
     */
    public final int action;
    public final HomeSetupTask owner;

    public CategoryClickListener(HomeSetupTask homeSetupTask, int i) {
        this.action = i;
        this.owner = homeSetupTask;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_ZO.class);
                // The path ends with an open "?page=" query that carries no page value; for
                // example, a configValue2 of "/list" is sent as "/list?page=".
                intent.putExtra("detailUrl", ((HomeFragment) this.owner.target).configValue2 + "?page=");
                intent.putExtra("title", "هندي");
                intent.putExtra("mainUrl", ((HomeFragment) this.owner.target).domain);
                ((HomeFragment) this.owner.target).getActivity().startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_ZO.class);
                intent2.putExtra("detailUrl", ((HomeFragment) this.owner.target).configValue3 + "?page=");
                intent2.putExtra("title", "الأفلام");
                intent2.putExtra("mainUrl", ((HomeFragment) this.owner.target).domain);
                ((HomeFragment) this.owner.target).getActivity().startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(((HomeFragment) this.owner.target).getActivity(), List_Activity_ZO.class);
                intent3.putExtra("detailUrl", ((HomeFragment) this.owner.target).configValue4 + "?page=");
                intent3.putExtra("title", "الكرتون");
                intent3.putExtra("mainUrl", ((HomeFragment) this.owner.target).domain);
                ((HomeFragment) this.owner.target).getActivity().startActivity(intent3);
                return;
            default:
                // Any code other than 0, 1 or 2 ends up here, and the shown code only ever passes
                // 3. The search screen gets configValue1 unchanged, without the "?page=" suffix.
                Intent intent4 = new Intent(((HomeFragment) this.owner.target).getActivity(), SearchActivity_ZO.class);
                intent4.putExtra("detailUrl", ((HomeFragment) this.owner.target).configValue1);
                intent4.putExtra("mainUrl", ((HomeFragment) this.owner.target).domain);
                ((HomeFragment) this.owner.target).startActivity(intent4);
                return;
        }
    }
}
