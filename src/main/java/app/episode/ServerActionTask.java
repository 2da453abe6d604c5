/*
 * Runs one step of Server_Activity_PO's server loading, chosen by the kind given at construction,
 * and is posted as a Runnable, often back onto the UI thread. Kind 3 checks connectivity and then
 * either loads at once through kind 4 or registers a network callback. Kind 5 walks the activity's
 * six links and hands each to a resolver picked by host, kind 2 binds the list to the
 * RecyclerView, and kinds 0, 1 and any unlisted value refresh the list through updateServerList.
 */
package app.episode;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.NetworkHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;

import app.callback.LinkResolver;
import dc.ServerVideoCallback;
import f3.HttpClient;
import f3.HttpRequest;
import app.adapter.ServerListAdapter;
import ge.ServerEntryGe;
import net.ixleza.NetworkCallbackHandler;
import k.ServerFetchTask;
import app.scrape.ResponseHandler;
import net.jalvovia.HttpClient2;
import app.scrape4.ScrapeTask;
import download.Downloader;
import app.listener.ActionRunnable;
import modules.SourceFetcher;

import java.net.URI;
import java.net.URISyntaxException;

public final class ServerActionTask implements Runnable {
    public final int kind;
    public final Server_Activity_PO activity;

    public ServerActionTask(Server_Activity_PO serverActivity, int i) {
        this.kind = i;
        this.activity = serverActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_PO.updateServerList(this.activity);
                return;
            case 1:
                Server_Activity_PO.updateServerList(this.activity);
                return;
            case 2:
                Server_Activity_PO listActivity = this.activity;
                // Binds serverList through a vertical LinearLayoutManager and ServerListAdapter
                // kind 4, then hides the progress view; these are view calls, so this kind must
                // run on the UI thread.
                listActivity.recyclerView.setHasFixedSize(true);
                listActivity.recyclerView.setLayoutManager(new LinearLayoutManager(listActivity, LinearLayoutManager.VERTICAL, false));
                listActivity.recyclerView.setAdapter(new ServerListAdapter(4, listActivity, listActivity.serverList));
                listActivity.progressView.setVisibility(8);
                return;
            case 3:
                Server_Activity_PO monitoredActivity = this.activity;
                NetworkHelper.checkNotNull(monitoredActivity);
                ConnectivityManager connectivityManager = (ConnectivityManager) monitoredActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no ConnectivityManager, or when isNetworkConnected returns false, servers load at once
                // through kind 4 on the UI thread; otherwise loading waits on the registered
                // network callback.
                if (connectivityManager == null || !NetworkHelper.isNetworkConnected(monitoredActivity)) {
                    monitoredActivity.runOnUiThread(new ServerActionTask(monitoredActivity, 4));
                    return;
                } else {
                    connectivityManager.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(monitoredActivity, 13));
                    return;
                }
            case 4:
                Server_Activity_PO.loadServers(this.activity);
                return;
            case 5:
                Server_Activity_PO sourceActivity = this.activity;
                // Every slot is read with contains below, so all six link fields must be non-null
                // before kind 5 runs.
                String[] links = {sourceActivity.firstLink, sourceActivity.secondLink, sourceActivity.thirdLink, sourceActivity.fourthLink, sourceActivity.fifthLink, sourceActivity.sixthLink};
                // Scheduled before any link is dispatched, the ActionRunnable of kind 15 runs on
                // the main looper 10000 ms later whether or not the requests have finished.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 15), 10000);
                // Each link is handed to a resolver chosen by the host it contains.
                for (int i = 0; i < 6; i++) {
                    String link = links[i];
                    // Hosts are tried in the order embedHost, cookieHost, directHost, sourceHost,
                    // fetchHost and the first match wins; a link matching none is skipped.
                    if (link.contains(sourceActivity.embedHost)) {
                        // A link that fails to parse or lacks a scheme or host leaves origin null,
                        // and it is still passed to the downloader.
                        String origin = null;
                        try {
                            URI uri = new URI(link);
                            String scheme = uri.getScheme();
                            String host = uri.getHost();
                            if (scheme != null && host != null) {
                                // scheme://host without a leading "www."
                                StringBuilder builder = new StringBuilder();
                                builder.append(scheme);
                                builder.append("://");
                                origin = builder.append(host.startsWith("www.") ? host.substring(4) : host).toString();
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        new Downloader(new ServerVideoCallback(sourceActivity, 3, origin), 27).download(link);
                    } else {
                        if (link.contains(sourceActivity.cookieHost)) {
                            // add returns false for a link already seen; that case skips to
                            // the next link in the array.
                            if (sourceActivity.addedLinks.add(link)) {
                                // "linkdownload" is checked first, so a mode containing both
                                // markers uses it; a mode with neither records the link in
                                // addedLinks but sends no request.
                                if (sourceActivity.linkMode.contains("linkdownload")) {
                                    HttpRequest request = new HttpRequest(link);
                                    // The stored cookie and requestConfig go with the request, and
                                    // LinkResolver kind 5 receives the result along with the link.
                                    request.addHeader("Cookie", sourceActivity.cookie);
                                    request.config = sourceActivity.requestConfig;
                                    new HttpClient(request).execute(new LinkResolver(sourceActivity, 5, link));
                                } else if (sourceActivity.linkMode.contains("linkvideo")) {
                                    HttpClient2 client = new HttpClient2();
                                    androidx.appcompat.widget.BaseRequest requestHolder = new androidx.appcompat.widget.BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(link));
                                    // ScrapeTask gets the client, the same request, the link and a
                                    // new one-element int array holding 0.
                                    client.newCall(requestHolder).enqueue(new ScrapeTask(sourceActivity, new int[]{0}, client, requestHolder, link, 17));
                                }
                            } else {
                                continue;
                            }
                        } else if (link.contains(sourceActivity.directHost)) {
                            // Only cookieHost and directHost links are deduplicated through
                            // addedLinks; links for the other hosts are dispatched each time they
                            // appear.
                            if (sourceActivity.addedLinks.add(link)) {
                                // Direct links need no fetch: an entry labelled GD is added at
                                // once with the activity's title, image and detailUrl, and blank
                                // strings for the last four fields.
                                sourceActivity.serverList.add(new ServerEntryGe(link, "سيرفر :  GD", sourceActivity.entryTitle, sourceActivity.entryImage, sourceActivity.detailUrl, "", "", "", ""));
                                // Kind 6 has no case of its own, so it falls to the default and
                                // refreshes the list on the UI thread.
                                sourceActivity.runOnUiThread(new ServerActionTask(sourceActivity, 6));
                            }
                        } else if (link.contains(sourceActivity.sourceHost)) {
                            new SourceFetcher(sourceActivity).fetchDailymotionMetadata(link, new ResponseHandler(sourceActivity, 1, link));
                        } else if (link.contains(sourceActivity.fetchHost)) {
                            HttpClient2 client = new HttpClient2();
                            // The fetch runs on a new thread rather than on the caller's thread.
                            new Thread(new ServerFetchTask(sourceActivity, client, new androidx.appcompat.widget.BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(link)), link, 10)).start();
                        }
                    }
                }
                return;
            default:
                Server_Activity_PO.updateServerList(this.activity);
                return;
        }
    }
}
