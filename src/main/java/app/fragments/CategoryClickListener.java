/*
 * Click handler that opens a category list or the search screen, using the HomeFragment held as
 * the target of a ScreenLoadTask. Kinds 0, 1 and 2 each start List_Activity_FS with their own
 * detail path and title. Any other kind starts SearchActivity_FS. Every branch copies the same
 * site domain, image flag, category filter, proxy settings and cacheVersion into the intent, so
 * each opened screen gets the fragment's full request setup.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import app.home4.ScreenLoadTask;

import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.SearchActivity_FS;

public final class CategoryClickListener implements View.OnClickListener {
   public final int kind;
   public final ScreenLoadTask owner;

   public CategoryClickListener(ScreenLoadTask ownerRef, int kind) {
      this.kind = kind;
      this.owner = ownerRef;
   }

   @Override
   public final void onClick(View view) {
      ScreenLoadTask task;
      HomeFragment fragment;
      Intent intent;
      switch(this.kind) {
         case 0:
            // In each branch the owner's target is cast to HomeFragment, so a target of any other
            // type throws ClassCastException.
            intent = new Intent(((HomeFragment)this.owner.target).getActivity(), List_Activity_FS.class);
            task = this.owner;
            fragment = (HomeFragment)task.target;
            // The detail path is cookieHeader with "/page/" appended. For example, a cookieHeader
            // of "/series" gives "/series/page/".
            intent.putExtra("detailUrl", fragment.cookieHeader + "/page/");

            //Categories
            intent.putExtra("title", "المسلسلات");
            intent.putExtra("mainUrl", fragment.siteDomain);
            intent.putExtra("checkimage", fragment.subtitleUrl);
            intent.putExtra("categoryfilter", fragment.apiKey);
            intent.putExtra("ip", fragment.proxyHost);
            intent.putExtra("port", fragment.proxyPort);
            intent.putExtra("username", fragment.proxyUser);
            intent.putExtra("password", fragment.proxyPassword);
            // The same eight extras, under the same keys, are written in all four branches.
            intent.putExtra("checkproxy_fs", fragment.cacheVersion);

            fragment.getActivity().startActivity(intent);
            break;
         case 1:
            intent = new Intent(((HomeFragment)this.owner.target).getActivity(), List_Activity_FS.class);
            task = this.owner;
            fragment = (HomeFragment)task.target;
            // Films use userAgent plus "/page/" as their detail path.
            intent.putExtra("detailUrl", fragment.userAgent + "/page/");

            //Categories
            intent.putExtra("title", "الأفلام");
            intent.putExtra("mainUrl", fragment.siteDomain);
            intent.putExtra("checkimage", fragment.subtitleUrl);
            intent.putExtra("categoryfilter", fragment.apiKey);
            intent.putExtra("ip", fragment.proxyHost);
            intent.putExtra("port", fragment.proxyPort);
            intent.putExtra("username", fragment.proxyUser);
            intent.putExtra("password", fragment.proxyPassword);
            intent.putExtra("checkproxy_fs", fragment.cacheVersion);

            fragment.getActivity().startActivity(intent);
            break;
         case 2:
            intent = new Intent(((HomeFragment)this.owner.target).getActivity(), List_Activity_FS.class);
            task = this.owner;
            fragment = (HomeFragment)task.target;
            // Unlike the other two list kinds, refererUrl is passed as it is, with no "/page/"
            // suffix.
            intent.putExtra("detailUrl", fragment.refererUrl);

            //Categories
            intent.putExtra("title", "الأنيميشن");
            intent.putExtra("mainUrl", fragment.siteDomain);
            intent.putExtra("checkimage", fragment.subtitleUrl);
            intent.putExtra("categoryfilter", fragment.apiKey);
            intent.putExtra("ip", fragment.proxyHost);
            intent.putExtra("port", fragment.proxyPort);
            intent.putExtra("username", fragment.proxyUser);
            intent.putExtra("password", fragment.proxyPassword);
            intent.putExtra("checkproxy_fs", fragment.cacheVersion);

            fragment.getActivity().startActivity(intent);
            break;
         default:
            // Any kind other than 0, 1 or 2 opens search with the detail path "/?s=" and no title
            // extra.
            intent = new Intent(((HomeFragment)this.owner.target).getActivity(), SearchActivity_FS.class);
            intent.putExtra("detailUrl", "/?s=");
            task = this.owner;
            fragment = (HomeFragment)task.target;
            intent.putExtra("mainUrl", fragment.siteDomain);
            intent.putExtra("checkimage", fragment.subtitleUrl);
            intent.putExtra("categoryfilter", fragment.apiKey);
            intent.putExtra("ip", fragment.proxyHost);
            intent.putExtra("port", fragment.proxyPort);
            intent.putExtra("username", fragment.proxyUser);
            intent.putExtra("password", fragment.proxyPassword);
            intent.putExtra("checkproxy_fs", fragment.cacheVersion);

            // Search is started through the fragment itself, while the list branches start through
            // the fragment's activity.
            fragment.startActivity(intent);
      }

   }
}
