/*
 * Reacts to a pick in an episode screen's server spinner by storing the picked URL under that
 * screen's prefKey and then loading from it, with steps that differ by mode. The FS branch posts
 * the loading state, builds an HTTP client, optionally through a proxy, and enqueues an
 * asynchronous request whose result goes to HostFetchCallback with the picked label. The HB branch
 * does the same with a plain client and LinkResolver. The PO branch hands the URL and label to
 * loadServer and then clears the episode list.
 */
package app.scraper;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;
import com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO;

import app.callbacks.DispatchRunnable;
import app.dialog.BaseActivity;

import app.callback.LinkResolver;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpClientBuilder;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public final class SourceSelectionListener implements AdapterView.OnItemSelectedListener {

    public final BaseActivity activity;
    public final List labels;
    public final List urls;
    public final SharedPreferences sharedPreferences;
    // Selects the episode screen: 0 = FS, 1 = HB, anything else = PO.
    public final int mode;

    public SourceSelectionListener(BaseActivity activity, List urls, List labels, SharedPreferences sharedPref, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.urls = urls;
        this.labels = labels;
        this.sharedPreferences = sharedPref;
    }

    /**
     * HB shortcut that fixes mode at 1. Its preferences come before the two lists, unlike in the
     * general constructor.
     */
    public SourceSelectionListener(Episeod_Activity_HB hbActivity, SharedPreferences sharedPreferences, List urls, List labels) {
        this.mode = 1;
        this.activity = hbActivity;
        this.urls = urls;
        this.labels = labels;
        this.sharedPreferences = sharedPreferences;
    }


    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int mode = this.mode;
        BaseActivity activity = this.activity;
        SharedPreferences sharedPreferences = this.sharedPreferences;
        List labels = this.labels;
        List urls = this.urls;
        switch (mode) {
            case 0:
                // position indexes both lists, so each must be at least as long as the spinner's
                // item count, or get throws IndexOutOfBoundsException.
                String url = (String) urls.get(position);
                String label = (String) labels.get(position);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                Episeod_Activity_FS fsActivity = (Episeod_Activity_FS) activity;
                // The choice is saved before the request, so it persists even if the fetch fails.
                edit.putString(fsActivity.prefKey, url);
                edit.apply();
                // Mode 2 of EpisodeViewRefresher shows the loading view, then hides and rewinds
                // the list before the new fetch starts.
                fsActivity.runOnUiThread(new EpisodeViewRefresher(fsActivity, 2));
                HttpClient2 client;
                // A proxyMode containing "check" gives a direct client; any other value builds a
                // proxied one from proxyHost and proxyPort.
                if (fsActivity.proxyMode.contains("check")) {
                    HttpClientBuilder builder = new HttpClientBuilder();
                    client = new HttpClient2(builder);
                } else {
                    // Route the request through the configured HTTP proxy.
                    HttpClientBuilder builder = LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(fsActivity.proxyHost, Integer.parseInt(fsActivity.proxyPort))));
                    // Proxy authentication challenges go to a SourceCallback, and a
                    // ProxyInterceptor joins the builder's interceptors; both are bound to the FS
                    // activity.
                    builder.proxyAuthenticator(new SourceCallback(fsActivity, 0));
                    ProxyInterceptor interceptor = new ProxyInterceptor(fsActivity, 0);
                    builder.interceptors.add(interceptor);
                    client = new HttpClient2(builder);
                }
                // enqueue runs the call asynchronously, and HostFetchCallback receives the
                // activity and the picked label to handle the response.
                android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(url), client).enqueue(new HostFetchCallback(fsActivity, label, 29));
                return;
            case 1:
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                Episeod_Activity_HB hbActivity = (Episeod_Activity_HB) activity;
                edit2.putString(hbActivity.prefKey, (String) urls.get(position));
                edit2.apply();
                String hbUrl = (String) urls.get(position);
                String hbLabel = (String) labels.get(position);
                hbActivity.runOnUiThread(new DispatchRunnable(hbActivity, 17));
                HttpClientBuilder hbBuilder = new HttpClientBuilder();
                HttpClient2 hbClient = new HttpClient2(hbBuilder);
                android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(hbUrl), hbClient).enqueue(new LinkResolver(hbActivity, 3, hbLabel));
                return;
            default:
                String poUrl = (String) urls.get(position);
                String poLabel = (String) labels.get(position);
                SharedPreferences.Editor edit3 = sharedPreferences.edit();
                Episeod_Activity_PO poActivity = (Episeod_Activity_PO) activity;
                edit3.putString(poActivity.prefKey, poUrl);
                edit3.apply();
                // The episode list is cleared only after loadServer returns.
                poActivity.loadServer(poActivity, 1, poUrl, poLabel);
                poActivity.episodes.clear();
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
