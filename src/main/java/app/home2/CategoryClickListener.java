/*
 * Opens the next screen for a tapped home category, filling the intent from the domain, path and
 * client fields of the HomeFragment held as the DispatchRunnable's target. The category given at
 * construction picks the branch: 0, 1 and 2 open List_Activity_SA with a title and the anime,
 * movie or OVA path pair, and any other value opens SearchActivity_SA with the three search paths.
 * The target is cast to HomeFragment on each read, so it must be one. HomeFragment.applyConfig
 * should have run first, or every path and credential extra is null.
 */
package app.home2;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.SearchActivity_SA;

import app.player.DispatchRunnable;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's life, so one instance always opens the same screen.
     */
    public final int category ;
    /**
     * Only its target field is read.
     */
    public final DispatchRunnable holder;

    public CategoryClickListener(DispatchRunnable dispatchRunnable, int i) {
        this.category = i;
        this.holder = dispatchRunnable;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns after starting its intent, so none falls through into the next.
        switch (this.category) {
            case 0:
                Intent animeIntent = new Intent(((HomeFragment) this.holder.target).getActivity(), List_Activity_SA.class);
                // The three list cases differ only in this title and in which path pair fills
                // pathanime1_sa and pathanime2_sa.
                animeIntent.putExtra("title", "المسلسلات");
                animeIntent.putExtra("mainUrl", ((HomeFragment) this.holder.target).domain);
                animeIntent.putExtra("pathanime1_sa", ((HomeFragment) this.holder.target).animePath1);
                animeIntent.putExtra("pathanime2_sa", ((HomeFragment) this.holder.target).animePath2);
                animeIntent.putExtra("clientsecret",((HomeFragment) this.holder.target).clientSecret );
                animeIntent.putExtra("clientid", ((HomeFragment) this.holder.target).clientId);
                ((HomeFragment) this.holder.target).getActivity().startActivity(animeIntent);
                return;
            case 1:
                Intent movieIntent = new Intent(((HomeFragment) this.holder.target).getActivity(), List_Activity_SA.class);
                movieIntent.putExtra("title", "الأفلام");
                movieIntent.putExtra("mainUrl", ((HomeFragment) this.holder.target).domain);
                // Movie paths travel under the anime keys, so List_Activity_SA reads one key pair
                // for every category.
                movieIntent.putExtra("pathanime1_sa", ((HomeFragment) this.holder.target).moviePath1);
                movieIntent.putExtra("pathanime2_sa", ((HomeFragment) this.holder.target).moviePath2);
                movieIntent.putExtra("clientsecret",((HomeFragment) this.holder.target).clientSecret );
                movieIntent.putExtra("clientid", ((HomeFragment) this.holder.target).clientId);
                ((HomeFragment) this.holder.target).getActivity().startActivity(movieIntent);
                return;
            case 2:
                Intent ovaIntent = new Intent(((HomeFragment) this.holder.target).getActivity(), List_Activity_SA.class);
                ovaIntent.putExtra("title", "الأوفا");
                ovaIntent.putExtra("mainUrl", ((HomeFragment) this.holder.target).domain);
                ovaIntent.putExtra("pathanime1_sa", ((HomeFragment) this.holder.target).ovaPath1);
                ovaIntent.putExtra("pathanime2_sa", ((HomeFragment) this.holder.target).ovaPath2);
                ovaIntent.putExtra("clientsecret",((HomeFragment) this.holder.target).clientSecret );
                ovaIntent.putExtra("clientid", ((HomeFragment) this.holder.target).clientId);
                ((HomeFragment) this.holder.target).getActivity().startActivity(ovaIntent);
                return;
            // Any category other than 0, 1 or 2 lands here, for example 3 or -1, and no title
            // extra is sent.
            default:
                Intent searchIntent = new Intent(((HomeFragment) this.holder.target).getActivity(), SearchActivity_SA.class);
                searchIntent.putExtra("mainUrl", ((HomeFragment) this.holder.target).domain);
                searchIntent.putExtra("pathsearch1_sa", ((HomeFragment) this.holder.target).searchPath1);
                searchIntent.putExtra("pathsearch2_sa", ((HomeFragment) this.holder.target).searchPath2);
                searchIntent.putExtra("pathsearch3_sa", ((HomeFragment) this.holder.target).searchPath3);
                searchIntent.putExtra("clientsecret",((HomeFragment) this.holder.target).clientSecret );
                // After this the intent is started through the fragment itself, whereas the list
                // cases start it through the fragment's activity.
                searchIntent.putExtra("clientid", ((HomeFragment) this.holder.target).clientId);
                ((HomeFragment) this.holder.target).startActivity(searchIntent);
        }
    }
}
