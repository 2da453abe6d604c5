/*
 * Listens to a season spinner. On a selection it takes the season URL at the chosen position and
 * stores it under the activity's dnsLayout key. It then starts loading that season in the way kind
 * selects: a direct loadSeason call, a plain HTTP request, or a request sent through a proxy.
 * onNothingSelected does nothing.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;
import android.widget.AdapterView;

import app.callback.VideoSourceHandler;
import app.listeners.ResultDispatcher;
import app.media.sources.ServerTaskHandler;
import app.runnables.EpisodeTask;
import app.runnables.ProxyAuthenticator;
import app.runnables.RequestInterceptor;

import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public final class SeasonSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 works on the Episeod_Activity_BO in ServerTaskHandler.fourth, 1 on an Episeod_Activity_PM,
     * and any other value on an Episeod_Activity_SM.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the season URLs as Strings, in the same order as the spinner's entries, since position
     * indexes it directly.
     */
    public final List items;
    public final SharedPreferences preferences;

    public SeasonSelectListener(Object owner, List items, SharedPreferences preferences, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.preferences = preferences;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long l) {
        switch (kind) {
            case 0: {
                String season = (String) items.get(position);
                SharedPreferences.Editor editor = preferences.edit();
                ServerTaskHandler severR = (ServerTaskHandler) owner;
                editor.putString(((Episeod_Activity_BO) severR.fourth).dnsLayout, season);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                RequestTextViewUtils.printConcat("selectedSeasonUrl : ", season, System.out);
                ((Episeod_Activity_BO) severR.fourth).loadSeason(season);
                return;
            }
            case 1: {
                String season = (String) items.get(position);
                SharedPreferences.Editor editor = preferences.edit();
                Episeod_Activity_PM episodeActivity6 = (Episeod_Activity_PM) owner;
                editor.putString(episodeActivity6.dnsLayout, season);
                editor.apply();
                // Kind 26 puts the list into its loading state before the request starts; this
                // listener already runs on the UI thread, so runOnUiThread runs it at once.
                episodeActivity6.runOnUiThread(new DispatchRunnable(episodeActivity6, 26));
                HttpClient client = new HttpClient();
                HttpClient2 cClient = new HttpClient2(client);
                HttpRequest request = RequestTextViewUtils.newRequest(season);
                // Referer is set to the activity's retryImage value, and User-Agent to a fixed
                // desktop-browser string.
                request.addHeader("Referer", episodeActivity6.retryImage);
                request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                // enqueue returns at once, and the response goes to ResultDispatcher with kind 5
                // on the owning activity.
                RequestTextViewUtils.newCall(request, cClient).enqueue(new ResultDispatcher(episodeActivity6, 5));
                return;
            }
            default: {
                String season = (String) items.get(position);
                SharedPreferences.Editor editor = preferences.edit();
                Episeod_Activity_SM episodeActivity7 = (Episeod_Activity_SM) owner;
                editor.putString(episodeActivity7.dnsLayout, season);
                editor.apply();
                System.out.println("selectedSeasonUrl : " + season);
                episodeActivity7.runOnUiThread(new EpisodeTask(episodeActivity7, 2));
                // proxyPort is parsed on each selection: a non-numeric value throws
                // NumberFormatException, and a port outside 0 to 65535 makes InetSocketAddress
                // throw IllegalArgumentException.
                HttpClient client2 = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(episodeActivity7.proxyHost, Integer.parseInt(episodeActivity7.proxyPort))));
                // The proxy authenticator and a RequestInterceptor with kind 1 are attached to the
                // client before it is wrapped in HttpClient2.
                client2.proxyAuthenticator(new ProxyAuthenticator(episodeActivity7, 1));
                RequestInterceptor interceptor = new RequestInterceptor(1);
                client2.interceptors.add(interceptor);
                HttpClient2 cClient2 = new HttpClient2(client2);
                HttpRequest request = RequestTextViewUtils.newRequest(season);
                // VideoSourceHandler also receives the season URL along with the activity and kind
                // 4.
                RequestTextViewUtils.newCall(request, cClient2).enqueue(new VideoSourceHandler(episodeActivity7, 4, season));
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
