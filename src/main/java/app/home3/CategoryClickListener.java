/*
 * Starts a listing or search screen when a home-screen category view is clicked, choosing the
 * screen from the kind value fixed at construction. Every branch reads the server paths and proxy
 * credentials from the HomeFragment held as the dispatcher's target. Those fields are filled by
 * HomeFragment.applySettings, and until it runs the extras carry null. Kinds 0, 1 and 2 open
 * List_Activity_SM for one content path each, and any other kind opens SearchActivity_SM.
 */
package app.home3;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_SM.Activity.List_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.SearchActivity_SM;

import app.runnables.DispatchRunnable;

public final class CategoryClickListener implements View.OnClickListener {
   /**
    * Selects the branch: 0 uses seriesUrl, 1 uses movieUrl, 2 uses animeUrl, and any other value
    * takes the search branch.
    */
   public final int kind;

   /**
    * Its target field is cast to HomeFragment on every click, so it must refer to one or the cast
    * throws ClassCastException.
    */
   public final DispatchRunnable holder;

   public CategoryClickListener(DispatchRunnable holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            {
               // The list screen receives the path to list as detailUrl and the site root as
               // mainUrl, along with a fixed Arabic title and the proxy settings.
               Intent intent = new Intent(((HomeFragment) this.holder.target).getActivity(), List_Activity_SM.class);
               intent.putExtra("detailUrl", ((HomeFragment) this.holder.target).seriesUrl);
               intent.putExtra("mainUrl", ((HomeFragment) this.holder.target).baseUrl);
               intent.putExtra("title", "المسلسلات");
               // The four proxy values are passed through unchanged as the strings read from
               // settings.
               intent.putExtra("ip", ((HomeFragment) this.holder.target).ip);
               intent.putExtra("port", ((HomeFragment) this.holder.target).port);
               intent.putExtra("username", ((HomeFragment) this.holder.target).username);
               intent.putExtra("password", ((HomeFragment) this.holder.target).password);
               ((HomeFragment) this.holder.target).getActivity().startActivity(intent);
               break;
            }
         case 1:
            {
               Intent intent = new Intent(((HomeFragment) this.holder.target).getActivity(), List_Activity_SM.class);
               intent.putExtra("detailUrl", ((HomeFragment) this.holder.target).movieUrl);
               intent.putExtra("mainUrl", ((HomeFragment) this.holder.target).baseUrl);
               intent.putExtra("title", "الأفلام");
               intent.putExtra("ip", ((HomeFragment) this.holder.target).ip);
               intent.putExtra("port", ((HomeFragment) this.holder.target).port);
               intent.putExtra("username", ((HomeFragment) this.holder.target).username);
               intent.putExtra("password", ((HomeFragment) this.holder.target).password);
               ((HomeFragment) this.holder.target).getActivity().startActivity(intent);
               break;
            }
         case 2:
            {
               Intent intent = new Intent(((HomeFragment) this.holder.target).getActivity(), List_Activity_SM.class);
               intent.putExtra("detailUrl", ((HomeFragment) this.holder.target).animeUrl);
               intent.putExtra("mainUrl", ((HomeFragment) this.holder.target).baseUrl);
               intent.putExtra("title", "الأنيميشن");
               intent.putExtra("ip", ((HomeFragment) this.holder.target).ip);
               intent.putExtra("port", ((HomeFragment) this.holder.target).port);
               intent.putExtra("username", ((HomeFragment) this.holder.target).username);
               intent.putExtra("password", ((HomeFragment) this.holder.target).password);
               ((HomeFragment) this.holder.target).getActivity().startActivity(intent);
               break;
            }
         default:
            {
               // Search receives the general search path plus the separate series and cartoon
               // search paths, and no title extra.
               Intent intent = new Intent(((HomeFragment) this.holder.target).getActivity(), SearchActivity_SM.class);
               intent.putExtra("detailUrl", ((HomeFragment) this.holder.target).searchUrl);
               intent.putExtra("mainUrl", ((HomeFragment) this.holder.target).baseUrl);
               intent.putExtra("pathsearchseries_sm", ((HomeFragment) this.holder.target).searchSeriesPath);
               intent.putExtra("pathsearchcartoon_sm", ((HomeFragment) this.holder.target).searchCartoonPath);
               intent.putExtra("ip", ((HomeFragment) this.holder.target).ip);
               intent.putExtra("port", ((HomeFragment) this.holder.target).port);
               intent.putExtra("username", ((HomeFragment) this.holder.target).username);
               intent.putExtra("password", ((HomeFragment) this.holder.target).password);
               ((HomeFragment) this.holder.target).startActivity(intent);
               break;
            }
      }
   }
}
