/*
 * Runnable posted from a ListLoadCallback that, depending on its kind, either fills the fragment's
 * home pager with the recent items and starts the next list request, or hides the loading
 * animation and shows the retry button. All state it reads or changes belongs to the owner's
 * fragment.
 */
package app.fragments;

import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpClient2;

public final class AdapterLoadTask implements Runnable {
   public final int kind;
   public final ListLoadCallback owner;

   public AdapterLoadTask(ListLoadCallback ownerRef, int kind) {
      this.kind = kind;
      this.owner = ownerRef;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            // The check skips all work once the fragment is detached from its activity, since the
            // context and views are then unavailable.
            if (this.owner.fragment.getActivity() != null) {
               HomePagerAdapter homePagerAdapter = new HomePagerAdapter(6, this.owner.fragment.getContext(), this.owner.fragment.recentItems);
               this.owner.fragment.homeViewPager.setAdapter(homePagerAdapter);
               homePagerAdapter.notifyDataSetChanged();
               HttpClient2 client;
               // A cacheVersion containing "check" picks the plain client, and any other value
               // picks the proxy client. The request for siteDomain + cookieHeader is answered by
               // a new ListLoadCallback of kind 0.
               if (owner.fragment.cacheVersion.contains("check")) {
                  client = owner.fragment.createClient();
               } else {
                  client = owner.fragment.createProxyClient();
               }
               RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(this.owner.fragment.siteDomain + this.owner.fragment.cookieHeader), client).enqueue(new ListLoadCallback(this.owner.fragment,0));
            }
            break;
         default:
            this.owner.fragment.loadingAnimation.setVisibility(View.GONE);
            HomeFragment.showRetryButton(this.owner.fragment);
      }

   }
}
