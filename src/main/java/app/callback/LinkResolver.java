/*
 * Serves as one callback object for several unrelated requests; which role is active depends on
 * the constructor used, the mode value, and the types held in owner and target. As an HTTP
 * callback, mode 3 builds an episode list from a page for one activity, while other modes record a
 * resolved server link for another. As a string-request listener, it URL-decodes a response and
 * adds a server entry. As a MailRu callback, it adds a link with its cookies. It also forwards
 * gRPC subchannel states and cancels a scheduled future. Two static helpers scan pages for packed
 * eval scripts and pull a file URL out of them.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.detail2.ItemDetails;
import app.drama.model.VideoLink;
import app.episode.ServerActionTask;
import ge.ServerEntryGe;
import app.model2.EpisodeEntry;
import app.scraper.SourceCallback;
import app.scraper2.ShowEpisodeRunnable;
import app.scraper2.TaskRunner;
import app.stream.HostedStream;
import app.ui3.ServerLinkCallback;
import app.ui3.ServerUiRunnable;
import app.util.HttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkResolver implements net.jalvovia.HttpCallback, i3.StringRequestListener, MailRuCallback, io.grpc.LoadBalancer.SubchannelStateListener {
    /**
     * Chooses the branch in onFailure and onResponse: 3 means the episode-list page, any other
     * value the server-link path; the scheduled-future constructors set it to 7.
     */
    public int mode;
    /**
     * Its type depends on the role: a label string for the HTTP and string-request paths, a
     * delegate SubchannelStateListener, or a jf.y1_2 task for cancelTask.
     */
    public final Object owner;
    /**
     * Its type depends on the role: an Episeod_Activity_HB, a ServerLinkCallback, a
     * Server_Activity_PO or _RO, a TextCallback, an rf.k_2, or a ScheduledFuture; each method
     * casts it without checking.
     */
    public final Object target;

    public LinkResolver(Object target, int mode, Object owner) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    public LinkResolver(int mode, Context context, Object target) {
        this.mode = mode;
        this.owner = context;
        this.target = target;
    }

    /**
     * Throws a NullPointerException with the message "future" when no future is given, before the
     * object can be used.
     */
    public LinkResolver(jf.y1_2 task, ScheduledFuture future) {
        this.mode = 7;
        this.owner = task;
        com.google.common.base.Preconditions.checkNotNull(future, "future");
        this.target = future;
    }

    /**
     * The extra int is not read; the object is the same as with the two-argument constructor.
     */
    public LinkResolver(jf.y1_2 task, ScheduledFuture future, int flags) {
        this(task, future);
        this.mode = 7;
    }

    /**
     * Returns a HostedStream (type 10) for the first packed eval block whose unpacked text has
     * file:"...", or null when no block matches; the resolver argument is not read.
     */
    public static HostedStream extractFileStream(LinkResolver resolver, String html) {
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(html);
        while(matcher.find()) {
            String packed = HttpUtils.joinGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split(\'|\'),0,{}))");
            // Blocks without "file" are skipped before the more costly unpack step.
            if(!packed.contains("file")) {
                continue;
            }
            String unpacked = HttpUtils.unpack(packed, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpacked);
            if(fileMatcher.find()) {
                String fileUrl = fileMatcher.group(1);
                Log.d("VidrobaEval", "Extracted File URL: " + fileUrl);
                return new HostedStream(fileUrl, 10);
            }
        }
        return null;
    }

    /**
     * Like extractFileStream but needs a label right after the file URL, and returns a VideoSource
     * of type 2 with a rewritten label, or null.
     */
    public static VideoSource extractLabeledSource(LinkResolver resolver, String html) {
        VideoSource source;
        boolean found;
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(html);
        while(true) {
            found = matcher.find();
            // Reset on every pass so that leaving the loop because no block is left returns null.
            source = null;
            if(!found) {
                break;
            }
            String packed = HttpUtils.joinGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split(\'|\'),0,{}))");
            if(!packed.contains("file")) {
                continue;
            }
            String unpacked = HttpUtils.unpack(packed, 4);
            // Matches only when label follows file directly: file:"u",label:"HD" gives groups "u"
            // and "HD".
            Matcher sourceMatcher = Pattern.compile("file:\\\"(.+?)\\\",label:\\\"(.+?)\\\"").matcher(unpacked);
            if(sourceMatcher.find()) {
                String videoUrl = sourceMatcher.group(1);
                // Each replaceFirst changes only the first occurrence, in this order: "FHD" is
                // handled before "HD", and "Mobile SD" first becomes "Mobile :  جودة" through the
                // "SD" step, so its own step never matches and "Mobile" is removed last, leaving "
                // :  جودة".
                String name = sourceMatcher.group(2).replaceFirst("Original", "سيرفر :  TB").replaceFirst("FHD", ":  جودة").replaceFirst("HD", ":  جودة").replaceFirst("SD", ":  جودة").replaceFirst("Mobile SD", ":  جودة").replaceFirst("Mobile", "");
                Log.d("Vidtube", "Extracted Video URL: " + videoUrl);
                Log.d("Vidtube", "Extracted Name: " + name);
                source = new VideoSource(2, videoUrl, name);
                break;
            }
        }
        return source;
    }

    /**
     * Stores every state in the target's d field, but passes it to the owner listener only while
     * the target's c flag is false.
     */
    @Override  // io.grpc.LoadBalancer.SubchannelStateListener
    public final void onSubchannelState(io.grpc.ConnectivityStateInfo result) {
        ((rf.k_2)this.target).d = result;
        if(!((rf.k_2)this.target).c) {
            ((io.grpc.LoadBalancer.SubchannelStateListener)this.owner).onSubchannelState(result);
        }
    }

    @Override  // net.jalvovia.HttpCallback
    public final void onFailure(IOException exception) {
        // Both branches print the stack trace; only mode 3 also posts ShowEpisodeRunnable with
        // code 0 to the episode activity's UI thread.
        switch(this.mode) {
            case 3: {
                exception.printStackTrace();
                ((Episeod_Activity_HB)this.target).runOnUiThread(new ShowEpisodeRunnable(this, 0));
                return;
            }
            default: {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Only works on objects built with the ScheduledFuture constructors, since it casts owner to
     * jf.y1_2 and target to ScheduledFuture; cancel(false) lets a run already in progress finish.
     */
    public final void cancelTask() {
        ((jf.y1_2)this.owner).B = true;
        ((ScheduledFuture)this.target).cancel(false);
    }

    @Override  // net.jalvovia.HttpCallback
    public final void onResponse(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) throws java.io.IOException {
        // Both branches check this first: mode 3 reports a failure through ShowEpisodeRunnable
        // with code 1, while the default branch does nothing on failure.
        boolean successful = response.P;
        int v = this.mode;
        Object object0 = this.owner;
        Object object1 = this.target;
        switch(v) {
            case 3: {
                Activity activity = (Episeod_Activity_HB)object1;
                if(!successful) {
                    activity.runOnUiThread(new ShowEpisodeRunnable(this, 1));
                }
                else {
                    html.HtmlElement document = html.HtmlParser.parse(response.G.l());
                    // Anchors and list items come from the same list, and the i-th anchor is
                    // paired with the i-th item by index.
                    html.HtmlElements links = document.select("section.serie-episodes-watch div.serie-episodes-watch-list ul li a.episodeLink");
                    html.HtmlElements listItems = document.select("section.serie-episodes-watch div.serie-episodes-watch-list ul li");
                    ArrayList episodes = new ArrayList();
                    for(int i = 0; i < links.size(); ++i) {
                        html.HtmlElement link = links.get(i);
                        html.HtmlElement listItem = listItems.get(i);
                        // Stays empty when the list item has no data-watch attribute; the title is
                        // likewise empty when the anchor has no span.
                        String watchData = "";
                        String title = link.selectFirst("span") == null ? "" : link.selectFirst("span").ownText().trim();
                        String href = link.attr("href").trim();
                        if(listItem.hasAttr("data-watch")) {
                            watchData = listItem.attr("data-watch");
                        }
                        Episeod_Activity_HB episodeActivity = (Episeod_Activity_HB)object1;
                        // Every entry also copies the series fields of the activity and the owner
                        // string, so all entries from one page share them.
                        episodes.add(new EpisodeEntry(title, href, episodeActivity.episodeNumber, episodeActivity.seriesId, episodeActivity.seriesTitle, episodeActivity.seriesImage, ((String)object0), watchData));
                    }
                    activity = (Episeod_Activity_HB)object1;
                    // Posted even when no links were found, so the UI receives an empty list.
                    activity.runOnUiThread(new TaskRunner(this, 0, episodes));
                }
                return;
            }
            default: {
                if(successful) {
                    // The URL the response reports is logged and stored as the final link.
                    String link = response.A.url().toString();
                    android.support.v4.media.session.RequestTextViewUtils.printConcat("final link : ", link, System.out);
                    ServerLinkCallback linkCallback = (ServerLinkCallback)object1;
                    String detailUrl = linkCallback.activity.getIntent().getStringExtra("detailUrl");
                    Server_Activity_MP serverActivity = linkCallback.activity;
                    // The detail URL from the activity's launching intent goes through buildUrl
                    // before being stored next to the link.
                    String builtUrl = serverActivity.buildUrl(detailUrl);
                    serverActivity.items.add(new ItemDetails(link, ((String)object0), serverActivity.episodeNumber, serverActivity.showTitle, builtUrl, serverActivity.extraInfo));
                    // The item is added off the UI thread, and the refresh is then posted to the
                    // UI thread.
                    serverActivity.runOnUiThread(new ServerUiRunnable(serverActivity, 0));
                }
            }
        }
    }

    public final void requestPage(String url, String extra) {
        app.http.HttpRequest request = new app.http.HttpRequest(url);
        // Sends a desktop browser User-Agent; the response goes to HostFetchCallback together with
        // extra and code 27.
        request.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new f3.HttpClient(request).execute(new HostFetchCallback(this, extra, 27));
    }

    /** fetchMailRuPage under the name its callers use. */
    public final void resolve(String url) {
        fetchMailRuPage(url);
    }

    public final void fetchMailRuPage(String url) {
        app.http.HttpRequest request = new app.http.HttpRequest(url);
        request.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        // Same request shape as requestPage with a different User-Agent; the VideoSourceHandler
        // also gets the original URL.
        new f3.HttpClient(request).execute(new VideoSourceHandler(this, 0, url));
    }

    @Override  // app.callback.MailRuCallback
    public final void onError(String message) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("فشل في جلب الفيديو: ", message, "ErrorMailRu");
    }

    @Override  // app.callback.MailRuCallback
    public final void onMailRuLink(String url, String cookies) {
        Log.d("Video URL MailRu", url);
        Server_Activity_RO serverActivity = (Server_Activity_RO)this.target;
        // Square brackets are removed from the cookie string, so "[a=1; b=2]" becomes "a=1; b=2".
        serverActivity.items.add(new VideoLink(url, "سيرفر :  MU", serverActivity.episodeNumber, serverActivity.showTitle, cookies.replace("]", "").replace("[", "")));
        // Called after the add so the activity shows the new link.
        Server_Activity_RO.refreshItems(serverActivity);
    }

    @Override  // i3.StringRequestListener
    public final void onError(h3.ANError error) {
        // errors are ignored here
    }

    @Override  // i3.StringRequestListener
    public final void onResponse(String response) {
        // In this role the target is the PO activity that receives the entry and the owner is the
        // label stored with it.
        Server_Activity_PO serverActivity = (Server_Activity_PO)this.target;
        String serverLabel = (String)this.owner;
        // escape stray percent signs so that decoding does not fail
        String decoded = response.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        try {
            // After the escaping above, "50%off" becomes "50%25off" and decodes back to "50%off",
            // while a valid "%20" stays and decodes to a space; if decoding throws, the escaped
            // string is kept.
            decoded = URLDecoder.decode(decoded, "UTF-8");
        }
        catch(UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
        // Nothing is added and no UI task runs when getOriginal finds nothing in the decoded text.
        if(Server_Activity_PO.getOriginal(decoded) != null) {
            System.out.println("getorignal: " + Server_Activity_PO.getOriginal(decoded));
            String original = Server_Activity_PO.getOriginal(decoded);
            serverActivity.items.add(new ServerEntryGe(original, "سيرفر :  PO", serverActivity.episodeNumber, serverActivity.showTitle, serverActivity.detailUrl, serverLabel, "", "", ""));
            serverActivity.runOnUiThread(new ServerActionTask(serverActivity, 1));
        }
    }

    /**
     * An empty URL is reported to the target as a TextCallback through onError3 and no request is
     * made; a null target skips that report.
     */
    public final void requestWithReferer(String url, String referer) {
        if(url.isEmpty()) {
            if(((TextCallback)this.target) != null) {
                ((TextCallback)this.target).onError3("URL is empty!");
            }
            return;
        }
        app.http.HttpRequest request = new app.http.HttpRequest(url);
        // keep only the host part of the referer URL
        try {
            referer = referer.split("/")[2];
        }
        catch(Exception ignored) {
        }
        request.a("Referer", referer);
        // The response is handled by SourceCallback with code 0, which gets this object as its
        // context.
        new f3.HttpClient(request).execute(new SourceCallback(this, 0));
    }
}
