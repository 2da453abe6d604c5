package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The client of the server screens' hidden player WebView (kind 2: app.scrape3.ServerFetchTask on
 * Server_Activity_FH, 6: Server_Activity_SO, 7: app.browse2.ActionRunnable on Server_Activity_SV).
 * The screen loads the host's player page into the WebView with its "Android" bridge; once the page
 * has finished and its player has had time to start, the client reads the page's video sources and
 * hands them to the bridge as a JSON array of {url, value} (value = quality label, "auto" when the
 * page gives none), which each bridge turns into server rows. Every kind reads the page the same way;
 * kind only tells which screen's task made the client.
 */
public final class PageWebViewClient extends WebViewClient {
    private static final String READ_SOURCES = "javascript:setTimeout(function(){try{"
            + "var r=[],seen={};"
            + "function add(u,v){if(u&&u.indexOf('blob:')!==0&&!seen[u]){seen[u]=1;r.push({url:u,value:v?String(v):'auto'});}}"
            + "try{if(window.jwplayer){var p=jwplayer();var it=p.getPlaylistItem&&p.getPlaylistItem();"
            + "if(it&&it.sources){it.sources.forEach(function(s){add(s.file,s.label);});}else if(it){add(it.file,it.label);}}}catch(e){}"
            + "document.querySelectorAll('source').forEach(function(s){add(s.src,s.getAttribute('label')||s.getAttribute('size')||s.getAttribute('res'));});"
            + "document.querySelectorAll('video').forEach(function(v){add(v.currentSrc||v.src,null);});"
            + "var j=JSON.stringify(r),a=window.Android;"
            + "if(a.showHTML){a.showHTML(j);}else{a.processHTML(j);}"
            + "}catch(e){}},3000);";

    public final Object task;
    public final int kind;

    public PageWebViewClient(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The hidden page stays where it is: no navigation away from the loaded player.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(READ_SOURCES);
    }
}
