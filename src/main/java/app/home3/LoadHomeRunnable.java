/*
 * Runs on the UI thread for a PageLoader. Kind 0 sets up the preview pager and starts the series
 * page request through the configured proxy, while every other kind hides the progress animation
 * and shows the retry button. The request URL is baseUrl + seriesUrl, so applySettings must have
 * run before kind 0.
 */
package app.home3;

import app.adapter.HomePagerAdapter;
import app.adapter.HomePagerAdapter;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class LoadHomeRunnable implements Runnable {
   public final int kind;

   public final PageLoader holder;

   public LoadHomeRunnable(PageLoader loader, int kind) {
      this.kind = kind;
      this.holder = loader;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // Skipped when the fragment is detached, since the adapter needs a context.
            if (this.holder.fragment.getActivity() != null) {
               HomePagerAdapter adapter = new HomePagerAdapter(15, this.holder.fragment.getContext(), this.holder.fragment.previewItems);
               this.holder.fragment.previewPager.setAdapter(adapter);
               adapter.loadItems();
               // Requests go through the configured HTTP proxy.
               HttpClient clientBuilder = LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.holder.fragment.ip, Integer.parseInt(this.holder.fragment.port))));
               UiCallback callback = new UiCallback(this.holder.fragment, 0);
               clientBuilder.setListener(callback);
               LoggingInterceptor interceptor = new LoggingInterceptor(0);
               clientBuilder.interceptors.add(interceptor);
               HttpClient2 client = new HttpClient2(clientBuilder);
               HttpRequest requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(this.holder.fragment.baseUrl + this.holder.fragment.seriesUrl);
               androidx.appcompat.widget.BaseRequest request = new androidx.appcompat.widget.BaseRequest(requestBuilder);
               // A one-element array, so the counter, starting at 0, can be changed by the loader
               // after this method returns.
               int[] attempts = new int[]{0};
               PageLoader loader = new PageLoader(this.holder.fragment, attempts, client, request, 0);
               client.newCall(request).enqueue(loader);
            }
            break;
         case 1:
            this.holder.fragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetryButton(this.holder.fragment);
            break;
         default:
            this.holder.fragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetryButton(this.holder.fragment);
            break;
      }
   }
}
