/*
 * Receives the server list page and routes each listed embed to the extractor that fits it.
 * onResponse parses the body, selects the list items under div.ServersList, rewrites each
 * data-watch URL through a chain of literal host replacements onto the activity's configured embed
 * URLs, and then tests it against the activity's patterns in a fixed order. Each branch starts one
 * or two extractors with callbacks bound to the same activity. Transport failures, a false
 * response.P and an IOException each post ActivityActionRunnable to the UI thread. onError and
 * onData use other runnables instead. The hidden WebView is opened at most once per activity,
 * guarded by activity.webViewStarted.
 */
package app.server;

import android.os.Handler;
import android.os.Looper;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.callback.LinkResolver;
import app.core.DataListener;
import app.core.PageData;
import app.landario.UiTask;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;

import download.Downloader;

import modules.SourceFetcher;

import java.io.IOException;

import html.HtmlParser;

import app.http.HttpResponse;
import net.jalvovia.HttpCallback;

/**
 * Handles the response for the server list page.
 * Maps every embed URL onto its configured host and hands it to the extractor whose pattern it matches.
 */
public final class ServerListCallback implements DataListener, HttpCallback {

    /**
     * Every runnable and extractor started here reads its configuration from this activity and
     * posts its results back to it.
     */
    public final Server_Activity_ZO activity;

    public ServerListCallback(Server_Activity_ZO activity  ) {
        this.activity =  activity;
    }

    @Override
    public final void onError( String message ) {
        // Errors reported through DataListener go to ServerHideProgressRunnable with mode 1, not
        // to ActivityActionRunnable.
        activity.runOnUiThread( new ServerHideProgressRunnable( this, 1 ) );
    }

    @Override
    public final void onData(PageData data) {
        // Page data is forwarded unchanged to UiTask mode 6 on the UI thread, and nothing here
        // inspects it.
        activity.runOnUiThread( new UiTask( this, 6, data  ) );
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        // Mode 0 ends the request the same way as the other failure modes; only the printed stack
        // trace differs.
        activity.runOnUiThread(new ActivityActionRunnable( this, 0 ));
    }

    @Override
    public final void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) {
        try {
            // When response.P is false, nothing is parsed and mode 1 is posted instead.
            if ( response.P ) {
                final html.HtmlElements elements = HtmlParser.parse(response.G.l()).select("div.ServersList ul li");
                for (int i = 0, s = elements.size(); i < s; i++) {
                    // Known mirror hosts are rewritten to the configured embed hosts
                    String embed = elements.get(i).attr("data-watch")
                           .replace( "https://dooood.com",  activity.doodEmbedUrl )
                            .replace( "https://dood.cx",  activity.doodEmbedUrl )
                            .replace( "https://dood.wf",  activity.doodEmbedUrl )
                            .replace( "https://dood.sh",  activity.doodEmbedUrl )
                            .replace( "https://dood.watch",  activity.doodEmbedUrl )
                            .replace( "https://dood.pm",  activity.doodEmbedUrl )
                            .replace( "https://dood.to",  activity.doodEmbedUrl )
                            .replace( "https://dood.so",  activity.doodEmbedUrl )
                            .replace( "https://dood.ws",  activity.doodEmbedUrl )
                            .replace( "https://dood.yt",  activity.doodEmbedUrl )
                            .replace( "https://dood.la",  activity.doodEmbedUrl )
                            .replace( "https://doodstream.com",  activity.doodEmbedUrl )
                            .replace( "https://dood.re",  activity.doodEmbedUrl )
                            .replace( "https://doods.pro",  activity.doodEmbedUrl )
                            .replace( "https://ds2play.com",  activity.doodEmbedUrl )
                            .replace( "https://www.doods.pro",  activity.doodEmbedUrl )
                            .replace( "https://d0o0d.com",  activity.doodEmbedUrl )
                            .replace( activity.doodAltHost, activity.doodEmbedUrl )
                            .replace("https://ok.ru",  activity.okruEmbedUrl)
                            .replace("https://www.ok.ru",  activity.okruEmbedUrl)
                            .replace( activity.okruAltHost, activity.okruEmbedUrl )
                            .replace("https://uqload.io",  activity.uqloadEmbedUrl)
                            .replace("https://uqload.com",  activity.uqloadEmbedUrl)
                            .replace("https://uqload.co",  activity.uqloadEmbedUrl)
                            .replace("https://uqload.org",  activity.uqloadEmbedUrl)
                            .replace("https://www.uqload.io",  activity.uqloadEmbedUrl)
                            .replace("https://www.uqload.com",  activity.uqloadEmbedUrl)
                            .replace("https://www.uqload.co",  activity.uqloadEmbedUrl)
                            .replace("https://www.uqload.org",  activity.uqloadEmbedUrl)
            .replace( activity.uqloadAltHost, activity.uqloadEmbedUrl )
                            .replace("https://stape.fun",  activity.streamtapeEmbedUrl)
                            .replace("https://scloud.online",  activity.streamtapeEmbedUrl)
                            .replace("https://streamtape.com",  activity.streamtapeEmbedUrl)
                            .replace("https://tapeblocker.com",  activity.streamtapeEmbedUrl)
                            .replace("https://streamtape.cc",  activity.streamtapeEmbedUrl)
                            .replace("https://streamtape.to",  activity.streamtapeEmbedUrl)
                            .replace( activity.streamtapeAltHost, activity.streamtapeEmbedUrl)

                            .replace("https://wishfast.top",  activity.streamwishEmbedUrl)
                            .replace("https://streamwish.top",  activity.streamwishEmbedUrl)
                            .replace( "https://streamwish.to",  activity.streamwishEmbedUrl )
                            .replace( "https://embedwish.com",  activity.streamwishEmbedUrl )
                            .replace( "https://animetitans.xyz",  activity.streamwishEmbedUrl )
                            .replace( "https://streamwish.site",  activity.streamwishEmbedUrl )
                            .replace( activity.streamwishAltHost, activity.streamwishEmbedUrl )

                            .replace( "https://zidlions.online",  activity.filelionsEmbedUrl)
                            .replace( "https://filelions.online",  activity.filelionsEmbedUrl )
                            .replace("https://filelions.to", activity.filelionsEmbedUrl)
                            .replace("https://anime7u.com", activity.filelionsEmbedUrl )
                    .replace( activity.filelionsAltHost, activity.filelionsEmbedUrl )

                            .replace( activity.aliasSourceHost, activity.aliasTargetHost)
                            .replace( activity.secondAliasSourceHost, activity.secondAliasTargetHost)
                    ;

                    // The URL is printed after rewriting, so the log shows what the patterns are
                    // actually tested against.
                    System.out.println("embed : "+embed);
                    // Each pattern is wrapped as .*(pattern).*, so it may match anywhere in the
                    // URL and may contain alternatives. The branches are tried in order and only
                    // the first match runs, so a URL matching several patterns goes to the
                    // earliest branch.
                    if ( embed.matches(".*("+ activity.mixDropPattern +").*") ) {
                        new LinkResolver(1, activity, new MixDropCallback(activity, embed, 1)).fetchMailRuPage(embed);
                    } else if ( embed.matches(".*("+ activity.filemoonPattern +").*") ) {
                        // Two extractors work on the same embed with embedReferer, each reporting
                        // to its own callback, and both are given 22.
                        new CardHolder(activity, 22, new FilemoonUqloadCallback(activity, embed)).loadWithReferer( embed,  activity.embedReferer );
                        new ConstraintEvaluator( activity, 22, new LuluStreamTapeCallback( activity, embed ) ).resolveWithReferer( embed,  activity.embedReferer );
                    } else if ( embed.matches(".*("+ activity.doodPattern +").*") ) {
                        // Again two extractors run side by side, both sending embedReferer, with
                        // results going to DoodStreamCallback and to MixDropCallback mode 2.
                        new EvalExtractor( activity, 23, new DoodStreamCallback( activity, embed ) ).requestPageWithRefererLegacy( embed, activity.embedReferer );
                        new LinkResolver(2, activity, new MixDropCallback(activity, embed, 2)).requestWithReferer( embed, activity.embedReferer );
                    } else if ( embed.matches(".*("+ activity.voePattern +").*") ) {
                        // The embed is passed as both arguments of extract.
                        new EmbedExtractor( activity, new DoodStreamCallback( activity, embed ) ).extract( embed, embed );
                    } else if ( embed.matches(".*("+ activity.streamtapePattern +").*") ) {
                        new DelayedTask(new LuluStreamTapeCallback(activity, embed), 9).start(embed);
                    } else if ( embed.matches(".*("+ activity.uqloadPattern +").*") ) {
                        // For this branch the callback is built from getReferer(embed) instead of
                        // from the embed itself.
                        final String uqload_referer = activity.getReferer(embed);
                        System.out.println("uqload_referer : " + uqload_referer);
                        new Downloader(new FilemoonUqloadCallback(activity, uqload_referer), 29).requestPage(embed);
                    } else if ( embed.matches(".*("+ activity.upstreamPattern +").*") ) {
                        // Posted to the main looper with a 1000 ms delay. WebViewRunnable mode 0
                        // then resolves the URL without creating a WebView.
                        new Handler(Looper.getMainLooper()).postDelayed( new WebViewRunnable( this, embed, 0 ),1000L );
                    } else if ( embed.matches(".*("+ activity.okruPattern +").*") ) {
                        final String ok_referer = activity.getReferer(embed);
                        new Downloader( new OkruCallback(activity, ok_referer), 27 ).requestEmbed( embed );
                    } else if ( embed.matches(".*("+ activity.vkPattern +").*") ) {
                        final String referer = activity.getReferer(embed);
                        // The fully qualified name is needed because modules.SourceFetcher is
                        // imported under the same simple name.
                        new net.jalvovia.SourceFetcher(null).fetchEmbedPage(embed, new MixDropCallback(activity, referer, 0));
                    } else if ( embed.matches(".*("+ activity.akvPattern +").*") ) {
                        // Both fetcher classes run on the same embed, one reporting to
                        // LuluStreamTapeCallback and the other to DoodStreamCallback.
                        new net.jalvovia.SourceFetcher(null).fetchContent(embed, new LuluStreamTapeCallback(activity, embed));
                        new SourceFetcher(14).fetchPlain(embed, new DoodStreamCallback( activity, embed ) );
                    } else if ( embed.matches(".*("+ activity.upnPattern +").*") ) {
                        // Unlike the earlier CardHolder branch, load sends no referer.
                        new CardHolder( activity, 23, new FilemoonUqloadCallback(activity, embed) ).load(embed);
                    }
                    else{
                        // Only the first matching embed is opened in the hidden WebView
                        if ( activity.webViewStarted || !embed.matches(".*("+ activity.webViewPattern +").*") ) continue;
                        // The flag is set before the runnable is posted, so later embeds in this
                        // same loop already skip this branch even though the WebView does not
                        // exist yet.
                        activity.webViewStarted =  true;
                        activity.runOnUiThread(  new WebViewRunnable( this, embed ,1 ) );
                    }
                }
            } else{
                activity.runOnUiThread( new ActivityActionRunnable( this,  1) );
            }
        }
        catch ( IOException e ) {
            e.printStackTrace();
            // Embeds handled before the exception keep their started extractors; mode 2 only
            // reports the end of the request.
            activity.runOnUiThread(  new ActivityActionRunnable( this,  2) );
        }
    }
}
