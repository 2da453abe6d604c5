/*
 * Runs one of many small jobs picked by an integer type, so a single Runnable class can be posted
 * for unrelated UI and networking tasks. The constructors store a receiver in target plus two
 * payloads, and run() switches on type, casting those objects to what that branch expects; a
 * mismatched object throws ClassCastException. Types 0 to 15 update screens: they add a
 * quality-labelled stream entry to an activity's list and refresh it, bind a details page, or
 * apply one page of search results. Types 16 to 19 forward RPC channel work, and every other type
 * opens and secures a transport socket.
 */
package app.scrape;

import android.os.Build;

import androidx.appcompat.widget.BaseRequest;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;
import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;


import app.analytics.FrameHandler;

import app.click.ServerActionListener;

import app.adapter.MediaListAdapter;

import app.scrape2.SearchDialogFragment;

import app.player.StreamSourceCallback;

import app.extractor2.FileLinkCallback;

import app.handlers.ServerFetchHandler;

import app.extractor3.VideoLinkCallback;

import app.server.OkruCallback;

import app.listeners.LinkCallback;

import app.runnables.ServerSourceCallback;

import app.drama.model.VideoLink;

import app.model.ServerInfo;

import app.model3.AnimeDetails;

import app.model.ServerItem;

import app.model.StreamLink;

import model.ServerEntrySe;

import model.VideoItem;


import okio.BufferedSource;

import app.util.Preconditions2;
import app.util.TextUtil;

import io.grpc.Attributes;
import io.grpc.ConnectivityState;
import io.grpc.Metadata;
import okio.Okio;
import io.grpc.ChannelLogger.ChannelLogLevel;
import app.rpc.ScheduledTask;
import io.grpc.SecurityLevel;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.SynchronizationContext;
import io.grpc.InternalChannelz;
import io.grpc.ClientCall;
import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Http2;
import app.rpc.internal.BalancerHelper;
import app.rpc.internal.ChannelImpl;
import app.rpc.internal.CloseTask;
import app.rpc.internal.StartTask;
import io.grpc.internal.GrpcUtil;
import io.grpc.LoadBalancer.SubchannelPicker;
import io.grpc.internal.GrpcAttributes;
import app.rpc.transport.AsyncSink;
import app.rpc.transport.ClientTransport;
import okio.Buffer;
import app.rpc.transport.TlsUpgrader;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequestBuilder;
import net.jalvovia.HttpResponse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.json.JSONArray;

/**
 * All four fields are final and set only in the constructors, so run() reads fixed inputs; the
 * branches do change the activities, adapters and transports those fields point to.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); 0 to 19 have their own cases, and any other value, negative ones
     * included, falls through to connectSocket().
     */
    public final int type;
    /**
     * First payload. Depending on the branch it is a resolution or response string, a URL, a call
     * listener, a Status, a picker, a latch or an HTTP client.
     */
    public final Object firstArg;
    /**
     * Second payload. Depending on the branch it is a stream URL, a title, a parsed JSONArray,
     * headers, a connectivity state or the sink that receives the socket.
     */
    public final Object secondArg;
    /**
     * Receiver the branch casts and acts on: a callback that holds an activity, an activity or
     * dialog owner, a channel helper, a SynchronizationContext or a client transport.
     */
    public final Object target;

    /**
     * Shape used for search responses. The raw response text goes into firstArg and the parsed
     * array into secondArg, which matches how cases 1 and 4 read arg1 as String and arg2 as
     * JSONArray.
     */
    public TaskRunnable(HttpCallback callback, JSONArray array, String response, int type) {
        this.type = type;
        this.target = callback;
        this.secondArg = array;
        this.firstArg = response;
    }

    /**
     * General form: the caller must pass objects whose runtime types match what the chosen type's
     * branch casts to, because nothing is checked until run().
     */
    public TaskRunnable(int type, Object target, Object firstArg, Object secondArg) {
        this.type = type;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fills the details screen held by a ResponseHandler2's owner and then reveals it. secondArg
     * must be a String because it is read for the film check.
     */
    private void bindInfoPm() {
        // Any exception, such as a null label field, is caught at the end, so the later steps are
        // skipped and the loading view is left as it was.
        try {
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).watchButton.setOnClickListener(new ServerActionListener(this, 26));
            // A null or empty story gets a fixed fallback text, so storyView is never left blank
            // by this step.
            if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).story != null && !((Info_Activity_PM) ((ResponseHandler2) this.target).owner).story.isEmpty()) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).storyView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).story);
            } else {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).storyView.setText("غير متوفر");
            }

            // Takes the value paired with the first of the six info labels that contains the genre
            // keyword, and turns each space into a bullet separator. For example, a three-word
            // value "A B C" becomes "A • B • C". The replaceFirst calls then remove the bullets
            // inside known multi-word genres so they read as one item; if no label matches, a
            // default genre text is used.
            if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel1.contains("نوع")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue1.replaceAll(" ", " • ").replaceFirst("شريحة • من • الحياة", "شريحة من الحياة").replaceFirst("قوى • خارقة", "قوى خارقة").replaceFirst("خارق • للطبيعة", "خارق للطبيعة").replaceFirst("خيال • علمي", "خيال علمي").replaceFirst("خيال • علمى", "خيال علمي"));
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel2.contains("نوع")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue2.replaceAll(" ", " • ").replaceFirst("شريحة • من • الحياة", "شريحة من الحياة").replaceFirst("قوى • خارقة", "قوى خارقة").replaceFirst("خارق • للطبيعة", "خارق للطبيعة").replaceFirst("خيال • علمي", "خيال علمي").replaceFirst("خيال • علمى", "خيال علمي"));
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel3.contains("نوع")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue3.replaceAll(" ", " • ").replaceFirst("شريحة • من • الحياة", "شريحة من الحياة").replaceFirst("قوى • خارقة", "قوى خارقة").replaceFirst("خارق • للطبيعة", "خارق للطبيعة").replaceFirst("خيال • علمي", "خيال علمي").replaceFirst("خيال • علمى", "خيال علمي"));
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel4.contains("نوع")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue4.replaceAll(" ", " • ").replaceFirst("شريحة • من • الحياة", "شريحة من الحياة").replaceFirst("قوى • خارقة", "قوى خارقة").replaceFirst("خارق • للطبيعة", "خارق للطبيعة").replaceFirst("خيال • علمي", "خيال علمي").replaceFirst("خيال • علمى", "خيال علمي"));
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel5.contains("نوع")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue5.replaceAll(" ", " • ").replaceFirst("شريحة • من • الحياة", "شريحة من الحياة").replaceFirst("قوى • خارقة", "قوى خارقة").replaceFirst("خارق • للطبيعة", "خارق للطبيعة").replaceFirst("خيال • علمي", "خيال علمي").replaceFirst("خيال • علمى", "خيال علمي"));
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel6.contains("نوع")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue6.replaceAll(" ", " • ").replaceFirst("شريحة • من • الحياة", "شريحة من الحياة").replaceFirst("قوى • خارقة", "قوى خارقة").replaceFirst("خارق • للطبيعة", "خارق للطبيعة").replaceFirst("خيال • علمي", "خيال علمي").replaceFirst("خيال • علمى", "خيال علمي"));
            } else {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText("مغامرات");
            }

            // "series" in mediaType wins first. Otherwise the film keyword is looked for in
            // secondArg, not in mediaType, and when neither matches the type reads N/A.
            if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).mediaType != null && !((Info_Activity_PM) ((ResponseHandler2) this.target).owner).mediaType.isEmpty() && ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).mediaType.contains("series")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).typeView.setText("مسلسل");
            } else if (((String) this.secondArg).contains("فيلم")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).typeView.setText("فيلم");
            } else {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).typeView.setText("N/A");
            }

            // As with the genre, the value next to the first label containing the date keyword is
            // shown; with no match the date reads N/A.
            if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel1.contains("موعد")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue1);
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel2.contains("موعد")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue2);
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel3.contains("موعد")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue3);
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel4.contains("موعد")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue4);
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel5.contains("موعد")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue5);
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoLabel6.contains("موعد")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setText(((Info_Activity_PM) ((ResponseHandler2) this.target).owner).infoValue6);
            } else {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setText("N/A");
            }

            // Three outcomes. A count like "3" shows the seasons label with 3. Exactly "0" shows
            // the episodes label with a fixed 1. A null or empty count shows the seasons label
            // with N/A.
            if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).seasonCount != null && !((Info_Activity_PM) ((ResponseHandler2) this.target).owner).seasonCount.isEmpty() && !((Info_Activity_PM) ((ResponseHandler2) this.target).owner).seasonCount.equals("0")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).countView.setText("عدد المواسم : " + ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).seasonCount);
            } else if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).seasonCount != null && !((Info_Activity_PM) ((ResponseHandler2) this.target).owner).seasonCount.isEmpty() && ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).seasonCount.equals("0")) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).countView.setText("عدد الحلقات : " + 1);
            } else {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).countView.setText("عدد المواسم : N/A");
            }

            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).loadingView.setVisibility(8);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).detailsLayout.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).watchButton.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).typeLabel.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateLabel.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).countLabel.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreLabel.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).typeView.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).dateView.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).countView.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).titleView.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).posterView.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).storyView.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setVisibility(0);
            ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).storyLabel.setVisibility(0);

            // Visibility 0 is View.VISIBLE and 8 is View.GONE; the no-story placeholder is shown
            // only when the story view ended up with empty text.
            if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).storyView.getText().toString().isEmpty()) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).noStoryView.setVisibility(0);
            } else {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).noStoryView.setVisibility(8);
            }

            // Covers a matched genre label whose value was empty, which would leave genreView
            // blank after the replacements; it then falls back to the default genre text.
            if (((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.getText().toString().isEmpty()) {
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setVisibility(0);
                ((Info_Activity_PM) ((ResponseHandler2) this.target).owner).genreView.setText("مغامرات");
            }
        } catch (Exception e) {
            // The error is only printed, so a failed bind shows up as a partly filled screen
            // rather than a crash.
            e.printStackTrace();
        }
    }

    /**
     * Adds a TS entry whose URL and final argument are both firstArg, then redraws the RO server
     * list.
     */
    private void addTsServer() {
        ((Server_Activity_RO) this.target).servers.add(new VideoLink((String) this.firstArg, "سيرفر : TS", ((Server_Activity_RO) this.target).episodes, ((Server_Activity_RO) this.target).showName, (String) this.firstArg));
        Server_Activity_RO.refreshUi((Server_Activity_RO) this.target);
    }

    /**
     * Builds the label from resolution text in firstArg and uses secondArg as the URL. Checks run
     * in order and match substrings, so the first hit wins. For example, "1280x720" misses 240,
     * 360, 480 and 640 and hits 720, giving the 720p label; "640x360" gives 360p because 360 is
     * tested before 640; "1024x576" matches nothing and gets the GR server label.
     */
    private void addRoServer() {
        ((StreamSourceCallback) this.target).activity.servers.add(new VideoLink((String) this.secondArg, ((String) this.firstArg).contains("240") ? "جودة  240p" : (((String) this.firstArg).contains("360") ? "جودة  360p" : (((String) this.firstArg).contains("480") || ((String) this.firstArg).contains("640") ? "جودة  480p" : (((String) this.firstArg).contains("720") || ((String) this.firstArg).contains("1280") ? "جودة  720p" : (((String) this.firstArg).contains("1080") || ((String) this.firstArg).contains("1920") ? "جودة  1080p" : "سيرفر :  GR")))), ((StreamSourceCallback) this.target).activity.episodes, ((StreamSourceCallback) this.target).activity.showName, ((StreamSourceCallback) this.target).referer));
        Server_Activity_RO.refreshUi(((StreamSourceCallback) this.target).activity);
    }

    /**
     * Same label rules as addRoServer, but the entry goes into an SA activity's items, and the
     * callback's label is stored as the last field before the activity's runOnMainThread refresh.
     */
    private void addSaServer() {
        ((FileLinkCallback) this.target).activity.items.add(new ServerItem((String) this.secondArg, ((String) this.firstArg).contains("240") ? "جودة  240p" : (((String) this.firstArg).contains("360") ? "جودة  360p" : (((String) this.firstArg).contains("480") || ((String) this.firstArg).contains("640") ? "جودة  480p" : (((String) this.firstArg).contains("720") || ((String) this.firstArg).contains("1280") ? "جودة  720p" : (((String) this.firstArg).contains("1080") || ((String) this.firstArg).contains("1920") ? "جودة  1080p" : "سيرفر :  GR")))), ((FileLinkCallback) this.target).activity.episodeNumber, ((FileLinkCallback) this.target).activity.title, ((FileLinkCallback) this.target).label));
        ((FileLinkCallback) this.target).activity.runOnMainThread();
    }

    /**
     * Same label rules. The SM entry also carries the activity's detailUrl and the callback's tag,
     * then the SM list is refreshed.
     */
    private void addSmServer() {
        ((ServerSourceCallback) this.target).activity.items.add(new ServerEntrySe((String) this.secondArg, ((String) this.firstArg).contains("240") ? "جودة  240p" : (((String) this.firstArg).contains("360") ? "جودة  360p" : (((String) this.firstArg).contains("480") || ((String) this.firstArg).contains("640") ? "جودة  480p" : (((String) this.firstArg).contains("720") || ((String) this.firstArg).contains("1280") ? "جودة  720p" : (((String) this.firstArg).contains("1080") || ((String) this.firstArg).contains("1920") ? "جودة  1080p" : "سيرفر :  GR")))), ((ServerSourceCallback) this.target).activity.episodes, ((ServerSourceCallback) this.target).activity.showName, ((ServerSourceCallback) this.target).activity.detailUrl, ((ServerSourceCallback) this.target).tag));
        Server_Activity_SM.refreshUi(((ServerSourceCallback) this.target).activity);
    }

    /**
     * Same label rules. The entry goes into the SO activity's sourceUrls with the callback's
     * referer, then refreshOnUiThread redraws it.
     */
    private void addSoServer() {
        ((ServerFetchHandler) this.target).activity.sourceUrls.add(new VideoItem((String) this.secondArg, ((String) this.firstArg).contains("240") ? "جودة  240p" : (((String) this.firstArg).contains("360") ? "جودة  360p" : (((String) this.firstArg).contains("480") || ((String) this.firstArg).contains("640") ? "جودة  480p" : (((String) this.firstArg).contains("720") || ((String) this.firstArg).contains("1280") ? "جودة  720p" : (((String) this.firstArg).contains("1080") || ((String) this.firstArg).contains("1920") ? "جودة  1080p" : "سيرفر :  GR")))), ((ServerFetchHandler) this.target).activity.episodeNumber, ((ServerFetchHandler) this.target).activity.animeName, ((ServerFetchHandler) this.target).referer));
        Server_Activity_SO.refreshOnUiThread(((ServerFetchHandler) this.target).activity);
    }

    /**
     * Same label rules. The SV entry carries the callback's referer and the activity's episodes
     * and title before the SV list is refreshed.
     */
    private void addSvServer() {
        ((VideoLinkCallback) this.target).activity.links.add(new ServerItem((String) this.secondArg, ((String) this.firstArg).contains("240") ? "جودة  240p" : (((String) this.firstArg).contains("360") ? "جودة  360p" : (((String) this.firstArg).contains("480") || ((String) this.firstArg).contains("640") ? "جودة  480p" : (((String) this.firstArg).contains("720") || ((String) this.firstArg).contains("1280") ? "جودة  720p" : (((String) this.firstArg).contains("1080") || ((String) this.firstArg).contains("1920") ? "جودة  1080p" : "سيرفر :  GR")))), ((VideoLinkCallback) this.target).activity.episodes, ((VideoLinkCallback) this.target).activity.title, ((VideoLinkCallback) this.target).referer));
        Server_Activity_SV.refreshUi(((VideoLinkCallback) this.target).activity);
    }

    /**
     * Same label rules. The ZO entry stores the callback's serverName as its last field before the
     * ZO list is refreshed.
     */
    private void addZoServer() {
        ((OkruCallback) this.target).activity.servers.add(new ServerInfo((String) this.secondArg, ((String) this.firstArg).contains("240") ? "جودة  240p" : (((String) this.firstArg).contains("360") ? "جودة  360p" : (((String) this.firstArg).contains("480") || ((String) this.firstArg).contains("640") ? "جودة  480p" : (((String) this.firstArg).contains("720") || ((String) this.firstArg).contains("1280") ? "جودة  720p" : (((String) this.firstArg).contains("1080") || ((String) this.firstArg).contains("1920") ? "جودة  1080p" : "سيرفر :  GR")))), ((OkruCallback) this.target).activity.episodes, ((OkruCallback) this.target).activity.showName, ((OkruCallback) this.target).serverName));
        Server_Activity_ZO.refreshUi(((OkruCallback) this.target).activity);
    }

    /**
     * Starts the ClientCall held by the StartTask, with firstArg as the response listener and
     * secondArg as the request headers.
     */
    private void subscribeTo() {
        ((StartTask) this.target).call.start((ClientCall.Listener) this.firstArg, (Metadata) this.secondArg);
    }

    /**
     * Delivers the close to the CloseTask's listener; note the argument order, headers from
     * secondArg first and the Status from firstArg second.
     */
    private void forwardResult() {
        ((CloseTask) this.target).listener.onClose((Metadata) this.secondArg, (Status) this.firstArg);
    }

    /**
     * Installs a new picker and connectivity state from the load-balancer helper in target.
     */
    private void updatePicker() {
        BalancerHelper helper = (BalancerHelper) this.target;
        // A helper that is no longer the channel's current balancerHelper is stale, so its update
        // is dropped with no effect.
        if (helper != helper.channel.balancerHelper) {
        } else {
            ChannelImpl channel = helper.channel;
            SubchannelPicker picker = (SubchannelPicker) this.firstArg;
            channel.picker = picker;
            // The picker is stored first and then handed to the delayed transport, so pending
            // calls are re-evaluated against the same picker later calls will read.
            channel.delayedTransport.reprocess(picker);
            ConnectivityState connectivityState = (ConnectivityState) this.secondArg;
            // SHUTDOWN is neither logged nor passed to the state manager; every other state is
            // logged at INFO and becomes the channel's state.
            if (connectivityState != ConnectivityState.SHUTDOWN) {
                helper.channel.channelLogger.log(ChannelLogLevel.INFO, "Entering {0} state with picker: {1}", connectivityState, picker);
                helper.channel.stateManager.gotoState(connectivityState);
            }
        }
    }

    /**
     * Waits on the latch in firstArg, then connects the transport in target, directly or through
     * an HTTP proxy, optionally upgrades to TLS, and wires the socket's streams in.
     */
    private void connectSocket() {
        try {
            ((CountDownLatch) this.firstArg).await();
        } catch (InterruptedException e) {
            // An interrupt restores the thread's flag and the connection attempt still goes ahead.
            Thread.currentThread().interrupt();
        }
        // Starts as a buffer over an empty in-memory Buffer, so the frame handler built in finally
        // has a source even when connecting fails; reads from it then hit end of stream at once.
        BufferedSource source = Okio.buffer((okio.Source) new Buffer());
        ClientTransport transport = (ClientTransport) this.target;
        Socket socket = null;
        SSLSession session;
        try {
            // Without proxy parameters the socket factory connects straight to the target's
            // resolved address and port.
            if (transport.proxyParams == null) {
                socket = transport.socketFactory.createSocket(transport.address.getAddress(), transport.address.getPort());
            } else {
                // The proxy path only handles InetSocketAddress. Any other address type becomes an
                // UNAVAILABLE StatusException, which the catch below turns into a go-away.
                if (!(transport.proxyParams.proxyAddress instanceof InetSocketAddress)) {
                    Status status = Status.UNAVAILABLE.withDescription("Unsupported SocketAddress implementation "
                            + String.valueOf(transport.proxyParams.proxyAddress.getClass()));
                    throw new StatusException(status);
                }
                socket = ClientTransport.createHttpProxySocket(transport, transport.proxyParams.targetAddress,
                        (InetSocketAddress) transport.proxyParams.proxyAddress, transport.proxyParams.username,
                        transport.proxyParams.password);
            }
            if (transport.sslSocketFactory != null) {
                // The TLS host comes from the authority parsed as a URI, falling back to the raw
                // authority string when the URI has no host, and the port is the transport's
                // overridden port.
                URI uri = GrpcUtil.authorityToUri(transport.defaultAuthority);
                SSLSocket sslSocket = TlsUpgrader.upgrade(transport.sslSocketFactory, transport.hostnameVerifier, socket,
                        uri.getHost() != null ? uri.getHost() : transport.defaultAuthority,
                        transport.getOverriddenPort(), transport.connectionSpec);
                socket = sslSocket;
                // The session is kept only for TLS connections; a plaintext connection leaves it
                // null, and that null later selects SecurityLevel.NONE.
                session = sslSocket.getSession();
            } else {
                session = null;
            }
            // Nagle's algorithm is turned off so small frames are sent without waiting to batch.
            socket.setTcpNoDelay(true);
            source = Okio.buffer(Okio.source(socket));
            ((AsyncSink) this.secondArg).becomeConnected(Okio.sink(socket), socket);
            // Records remote and local addresses, the SSL session and the security level on a copy
            // of the transport's attributes, then replaces the old set.
            Attributes.Builder builder = transport.attributes.toBuilder();
            builder.set(Preconditions2.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
            builder.set(Preconditions2.LOCAL_ADDRESS, socket.getLocalSocketAddress());
            builder.set(Preconditions2.SSL_SESSION, session);
            builder.set(GrpcAttributes.ATTR_SECURITY_LEVEL, session == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
            transport.attributes = builder.build();
        } catch (StatusException e) {
            closeSocket(socket);
            transport.startGoAway(0, ErrorCode.INTERNAL_ERROR, e.getStatus());
            return;
        } catch (Exception e) {
            closeSocket(socket);
            transport.onException(e);
            return;
        } finally {
            // the frame handler is installed whether or not the connection succeeded
            transport.frameHandler = new FrameHandler(transport, new Http2().newReader(source, true));
        }
        // Setting the socket under the transport's lock publishes it to code that reads it while
        // holding the same lock.
        synchronized (transport.lock) {
            transport.socket = socket;
            if (session != null) {
                new InternalChannelz.Tls(session);
            }
        }
    }

    /**
     * Null-safe close that swallows IOException, so error handling above never throws a second
     * time.
     */
    private static void closeSocket(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Dispatches on the copied type; each case casts target and the payloads itself and returns at
     * once.
     */
    @Override
    public final void run() {
        int type = this.type;
        Object arg2 = this.secondArg;
        Object arg1 = this.firstArg;
        Object owner = this.target;
        switch (type) {
            case 0:
                {
                    // Same ordered substring rules as addRoServer; for example, "1920x1080" first
                    // matches 1080 and gets the 1080p label.
                    String label = ((String) arg1).contains("240") ? "جودة  240p" : (((String) arg1).contains("360") ? "جودة  360p" : (((String) arg1).contains("480") || ((String) arg1).contains("640") ? "جودة  480p" : (((String) arg1).contains("720") || ((String) arg1).contains("1280") ? "جودة  720p" : (((String) arg1).contains("1080") || ((String) arg1).contains("1920") ? "جودة  1080p" : "سيرفر :  GR"))));
                    ((app.scrape.VideoLinkCallback) owner).activity.servers.add(new AnimeDetails((String) arg2, label, ((app.scrape.VideoLinkCallback) owner).activity.animeTitle, ((app.scrape.VideoLinkCallback) owner).activity.animeImage, ((app.scrape.VideoLinkCallback) owner).url));
                    Server_Activity_JO.refreshServers(((app.scrape.VideoLinkCallback) owner).activity);
                    return;
                }
            case 1:
                // An empty page ends paging: isLastPage is set and both spinners hidden, and the
                // empty text appears only if no results were ever collected.
                if (((JSONArray) arg2).length() == 0) {
                    android.support.v4.media.session.RequestTextViewUtils.appendAndPrint(new StringBuilder("jsonResponse : "), (String) arg1, System.out);
                    ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).isLastPage = true;
                    ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).progressBar.setVisibility(8);
                    ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).loadMoreProgress.setVisibility(8);
                    if (((SearchActivity_Mo) ((ResponseHandler2) owner).owner).results.isEmpty()) {
                        ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).emptyText.setText(((SearchActivity_Mo) ((ResponseHandler2) owner).owner).getResources().getString(R.string.fav));
                        ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).emptyText.setVisibility(0);
                    }
                } else {
                    ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).progressBar.setVisibility(8);
                    ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).loadMoreProgress.setVisibility(8);
                    // loadCount counts non-empty responses. The first one builds a new adapter
                    // over results, or shows the empty text if results is still empty.
                    if (((SearchActivity_Mo) ((ResponseHandler2) owner).owner).loadCount == 0) {
                        if (!((SearchActivity_Mo) ((ResponseHandler2) owner).owner).results.isEmpty()) {
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).adapter = new MediaListAdapter(18, ((SearchActivity_Mo) ((ResponseHandler2) owner).owner), ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).results);
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).progressBar.setVisibility(8);
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).emptyText.setVisibility(8);
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).recyclerView.setLayoutManager(((SearchActivity_Mo) ((ResponseHandler2) owner).owner).layoutManager);
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).recyclerView.setAdapter(((SearchActivity_Mo) ((ResponseHandler2) owner).owner).adapter);
                        } else {
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).emptyText.setText(((SearchActivity_Mo) ((ResponseHandler2) owner).owner).getResources().getString(R.string.fav));
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).emptyText.setVisibility(0);
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).progressBar.setVisibility(8);
                        }
                    } else {
                        // Later responses append newResults to the existing adapter except on page
                        // 1. Paging stops once currentPage reaches totalPages, for example page 5
                        // of 5, and isLoading is cleared so another page can be requested.
                        if (((SearchActivity_Mo) ((ResponseHandler2) owner).owner).currentPage != 1) {
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).adapter.addItems(((SearchActivity_Mo) ((ResponseHandler2) owner).owner).newResults);
                        }
                        if (((SearchActivity_Mo) ((ResponseHandler2) owner).owner).currentPage >= ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).totalPages) {
                            ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).isLastPage = true;
                        }
                        ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).isLoading = false;
                    }
                    ((SearchActivity_Mo) ((ResponseHandler2) owner).owner).loadCount++;
                }
                return;
            case 2:
                {
                    // Fetches the URL in arg1 asynchronously for the MO server screen; arg2 is the
                    // title passed to the response callback.
                    Server_Activity_MO activity = ((LinkCallback) owner).activity;
                    String url = (String) arg1;
                    String title = (String) arg2;
                    HttpClient2 client = new HttpClient2();
                    HttpRequestBuilder requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(url);
                    BaseRequest request = new BaseRequest(requestBuilder);
                    // The attempt count is a one-element array so the callback that receives it
                    // can change one shared count.
                    int[] attempts = {0};
                    client.newCall(request).enqueue(new BaseRequest(activity, attempts, client, request, url, title));
                    return;
                }
            case 3:
                {
                    // Label rules for MO differ from the others. After the 240 test, any of 360,
                    // 640, 262, 638 or 266 gives 360p before 480 is checked, so "640x480" gets
                    // 360p while "854x480" gets 480p. Next, 720, 1280, 1278 or 522 give 720p, and
                    // 1080, 1920 or 784 give 1080p; anything else gets the MO server label.
                    String label = ((String) arg1).contains("240") ? "جودة 240p"
                            : !((String) arg1).contains("360") && !((String) arg1).contains("640") && !((String) arg1).contains("262") && !((String) arg1).contains("638") && !((String) arg1).contains("266")
                            ? (((String) arg1).contains("480") ? "جودة 480p"
                            : !((String) arg1).contains("720") && !((String) arg1).contains("1280") && !((String) arg1).contains("1278") && !((String) arg1).contains("522")
                            ? (!((String) arg1).contains("1080") && !((String) arg1).contains("1920") && !((String) arg1).contains("784") ? "سيرفر :  MO" : "جودة 1080p")
                            : "جودة 720p")
                            : "جودة 360p";
                    ((Server_Activity_MO) ((BaseRequest) owner).screen).servers.add(new StreamLink((String) arg2, label, ((Server_Activity_MO) ((BaseRequest) owner).screen).episodes, ((Server_Activity_MO) ((BaseRequest) owner).screen).showName, ((Server_Activity_MO) ((BaseRequest) owner).screen).detailUrl, ((BaseRequest) owner).playlistUrl, ((BaseRequest) owner).title));
                    ((Server_Activity_MO) ((BaseRequest) owner).screen).serverAdapter.notifyDataSetChanged();
                    ((Server_Activity_MO) ((BaseRequest) owner).screen).loadingView.setVisibility(8);
                    // The entry is added, the adapter told its data changed, and the loading view
                    // hidden, in that order on each call.
                    return;
                }
            case 4:
                // Same paging logic as case 1 for the search dialog, but an empty page here never
                // shows the empty text.
                if (((JSONArray) arg2).length() == 0) {
                    android.support.v4.media.session.RequestTextViewUtils.appendAndPrint(new StringBuilder("jsonResponse : "), (String) arg1, System.out);
                    ((SearchDialogFragment) ((ResponseRouter) owner).owner).isLastPage = true;
                    ((SearchDialogFragment) ((ResponseRouter) owner).owner).progressBar.setVisibility(8);
                    ((SearchDialogFragment) ((ResponseRouter) owner).owner).loadMoreProgress.setVisibility(8);
                } else {
                    ((SearchDialogFragment) ((ResponseRouter) owner).owner).progressBar.setVisibility(8);
                    ((SearchDialogFragment) ((ResponseRouter) owner).owner).loadMoreProgress.setVisibility(8);
                    // The first non-empty response builds the adapter with the hosting activity
                    // from getActivity(), so this must run while the fragment is attached.
                    if (((SearchDialogFragment) ((ResponseRouter) owner).owner).loadCount == 0) {
                        if (!((SearchDialogFragment) ((ResponseRouter) owner).owner).results.isEmpty()) {
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).adapter = new MediaListAdapter(18, ((SearchDialogFragment) ((ResponseRouter) owner).owner).getActivity(), ((SearchDialogFragment) ((ResponseRouter) owner).owner).results);
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).recyclerView.setLayoutManager(((SearchDialogFragment) ((ResponseRouter) owner).owner).layoutManager);
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).recyclerView.setAdapter(((SearchDialogFragment) ((ResponseRouter) owner).owner).adapter);
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).loadMoreProgress.setVisibility(8);
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).emptyText.setVisibility(8);
                        } else {
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).emptyText.setText(((SearchDialogFragment) ((ResponseRouter) owner).owner).getResources().getString(R.string.fav));
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).emptyText.setVisibility(0);
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).loadMoreProgress.setVisibility(8);
                        }
                    } else {
                        if (((SearchDialogFragment) ((ResponseRouter) owner).owner).currentPage != 1) {
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).adapter.addItems(((SearchDialogFragment) ((ResponseRouter) owner).owner).newResults);
                        }
                        if (((SearchDialogFragment) ((ResponseRouter) owner).owner).currentPage >= ((SearchDialogFragment) ((ResponseRouter) owner).owner).totalPages) {
                            ((SearchDialogFragment) ((ResponseRouter) owner).owner).isLastPage = true;
                        }
                        ((SearchDialogFragment) ((ResponseRouter) owner).owner).isLoading = false;
                    }
                    ((SearchDialogFragment) ((ResponseRouter) owner).owner).loadCount++;
                }
                return;
            case 5:
                // Binds the MP details screen. Film or series is decided from mediaType alone, and
                // the genre comes straight from arg2, with a default genre text when it is null or
                // empty.
                try {
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).watchButton.setOnClickListener(new ServerActionListener(this, 22));
                    if (((Info_Activity_MP) ((ResponseHandler2) owner).owner).story != null && !((Info_Activity_MP) ((ResponseHandler2) owner).owner).story.isEmpty()) {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).storyView.setText(((Info_Activity_MP) ((ResponseHandler2) owner).owner).story);
                    } else {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).storyView.setText("غير متوفر");
                    }

                    if (((Info_Activity_MP) ((ResponseHandler2) owner).owner).mediaType != null && ((Info_Activity_MP) ((ResponseHandler2) owner).owner).mediaType.contains("فيلم")) {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).typeView.setText("فيلم");
                    } else {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).typeView.setText("مسلسل");
                    }

                    if ((String) arg2 != null && !((String) arg2).isEmpty()) {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).genreView.setText((String) arg2);
                    } else {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).genreView.setText("مغامرات");
                    }

                    if (((Info_Activity_MP) ((ResponseHandler2) owner).owner).releaseDate != null && !((Info_Activity_MP) ((ResponseHandler2) owner).owner).releaseDate.isEmpty()) {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).dateView.setText(((Info_Activity_MP) ((ResponseHandler2) owner).owner).releaseDate);
                    } else {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).dateView.setText("N/A");
                    }

                    // The prefixed label is written back into episodeCount, so afterwards the
                    // field holds display text such as the label plus "12" rather than the bare
                    // count.
                    if (((Info_Activity_MP) ((ResponseHandler2) owner).owner).episodeCount != null && !((Info_Activity_MP) ((ResponseHandler2) owner).owner).episodeCount.isEmpty()) {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).episodeCount = "عدد الحلقات : " + ((Info_Activity_MP) ((ResponseHandler2) owner).owner).episodeCount;
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).countView.setText(((Info_Activity_MP) ((ResponseHandler2) owner).owner).episodeCount);
                    } else {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).episodeCount = "عدد الحلقات :  N/A";
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).countView.setText(((Info_Activity_MP) ((ResponseHandler2) owner).owner).episodeCount);
                    }

                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).loadingView.setVisibility(8);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).detailsLayout.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).watchButton.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).typeLabel.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).dateLabel.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).countLabel.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).genreLabel.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).typeView.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).dateView.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).countView.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).titleView.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).posterView.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).storyView.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).genreView.setVisibility(0);
                    ((Info_Activity_MP) ((ResponseHandler2) owner).owner).storyLabel.setVisibility(0);

                    if (((Info_Activity_MP) ((ResponseHandler2) owner).owner).storyView.getText().toString().isEmpty()) {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).noStoryView.setVisibility(0);
                    } else {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).noStoryView.setVisibility(8);
                    }

                    // genreView can only be empty here if it was cleared elsewhere, since both
                    // genre paths above set non-empty text; the fallback still guards it.
                    if (((Info_Activity_MP) ((ResponseHandler2) owner).owner).genreView.getText().toString().isEmpty()) {
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).genreView.setVisibility(0);
                        ((Info_Activity_MP) ((ResponseHandler2) owner).owner).genreView.setText("مغامرات");
                    }
                } catch (Exception e) {
                    // As in bindInfoPm, a failure is only printed, leaving the screen partly
                    // filled.
                    e.printStackTrace();
                }
                return;
            case 6:
                // Runs the prepared request synchronously, so this case must be on a worker
                // thread; try-with-resources closes the response on every path.
                try (HttpResponse response = ((HttpClient2) arg1).newCall((BaseRequest) arg2).execute()) {
                    System.out.println("response handle : " + response);
                    // The redirect target is pulled from the response's string form; a null or
                    // empty result means nothing is played.
                    String location = Server_Activity_MP.extractRedirectUrl(String.valueOf(response));
                    if (location != null && !location.isEmpty()) {
                        location = TextUtil.normalizeUrl(location);
                        if (location.contains("expires=")) {
                            int startIndex = location.indexOf("expires=");
                            // A second "expires=" is searched for only after the first. For
                            // "a?expires=1&x=2&expires=3&y=4", startIndex2 is 16 and the next "&"
                            // is at 25, so the text becomes "a?expires=1&x=2" plus "&y=4". The
                            // minus one also drops the separator in front of the duplicate, and
                            // with no later "&" everything from that separator on is cut.
                            int startIndex2 = location.indexOf("expires=", startIndex + 1);
                            // drop the duplicated expires parameter
                            if (startIndex2 != -1) {
                                int nextParamIndex = location.indexOf("&", startIndex2);
                                location = location.substring(0, startIndex2 - 1) + (nextParamIndex != -1 ? location.substring(nextParamIndex) : "");
                            }
                        }
                        System.out.println("Fixed URL: " + location);
                        ((Server_Activity_MP) owner).playUrl(location);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 7:
                bindInfoPm();
                return;
            case 8:
                addTsServer();
                return;
            case 9:
                // Hands the owner activity and both strings to the RO activity's static server
                // loader.
                Server_Activity_RO.loadServers((Server_Activity_RO) ((ResponseHandler2) owner).owner, (String) arg1, (String) arg2);
                return;
            case 10:
                addRoServer();
                return;
            case 11:
                addSaServer();
                return;
            case 12:
                addSmServer();
                return;
            case 13:
                addSoServer();
                return;
            case 14:
                addSvServer();
                return;
            case 15:
                addZoServer();
                return;
            case 16:
                ((SynchronizationContext) owner).execute((ScheduledTask) arg1);
                return;
            case 17:
                subscribeTo();
                return;
            case 18:
                forwardResult();
                return;
            case 19:
                updatePicker();
                return;
            default:
                // Reached for every type outside 0 to 19, so a wrong type value ends up here and
                // fails on the transport casts.
                connectSocket();
        }
    }

    @Override
    public final String toString() {
        String result;
        switch (this.type) {
            case 16:
                // For type 16 the description is built from secondArg, which must then be a
                // non-null Runnable, and notes that it ran through a SynchronizationContext.
                result = ((Runnable) this.secondArg).toString();
                result = result + "(scheduled in SynchronizationContext)";
                break;
            default:
                // Every other type uses Object's default class-name-and-hash form.
                result = super.toString();
        }

        return result;
    }
}
