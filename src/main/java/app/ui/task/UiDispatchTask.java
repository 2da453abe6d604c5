/*
 * Wraps one deferred action in a Runnable whose integer mode, fixed at construction, picks the
 * branch run executes. The fields target, argument and payload mean different things in each mode.
 * Examples are a result receiver with a code and bundle, a result registry with a request code and
 * result holder, an activity with permission names, or emoji init callbacks with a success flag.
 * Modes 10 and 11 and the default branch fill the views of three detail activities from fields
 * those activities hold. Mode 11 first saves the payload text to a private file.
 */
package app.ui.task;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ResultRegistry;
import androidx.emoji2.text.EmojiInitCallback;
import androidx.fragment.app.FragmentManagerResultCallback;

import app.episode.ActionClickListener;
import app.dialog.ClickDispatcher;
import app.core.ClientHolder;
import app.input.KeyEventHelper;
import app.intent.IntentCallback;
import app.listener.ListenerHolder;
import app.navigation.NavigationHolder;
import app.ui.handlers.NetworkResponseCallback;
import app.permission.PermissionResultCallback;
import app.scraper2.ResponseHandler;
import app.scraper.SourceCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;
import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Runs one of several deferred actions; {@link #mode} selects which one. */
public final class UiDispatchTask implements Runnable {

    /**
     * Read once by run: values 0 to 11 have their own branch, and every other value, including
     * negatives, takes the default branch.
     */
    public int mode;
    /**
     * Receiver of the action in most modes, such as a result receiver, registry, activity, context
     * or sheet behavior; in mode 6 it holds an optional Throwable and in mode 7 the Intent.
     */
    public final Object target;
    /**
     * Depending on mode this is a request or result code, notification id, sheet state, key code,
     * success flag or episode count.
     */
    public final int argument;
    /**
     * Data for the action; in mode 6 a private copy of the callback list, in mode 11 the response
     * text to cache.
     */
    public final Object payload;

    /**
     * Builds a mode-6 task from a list of emoji callbacks with no Throwable attached; the
     * delegated constructor copies the list.
     */
    public UiDispatchTask(int state, ArrayList arrayList) {
        this((List) arrayList, state, (Throwable) null);
        this.mode = 6;
    }

    /**
     * Copying into a new ArrayList means later changes to the caller's list do not change which
     * callbacks run; a null list fails here rather than later inside run.
     */
    public UiDispatchTask(List list, int state, Throwable th) {
        this.mode = 6;
        if (list == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        ArrayList arrayList = new ArrayList(list);
        this.payload = arrayList;
        this.argument = state;
        this.target = th;
    }

    /**
     * Wraps a single callback in a one-element list, rejecting null before the list is built.
     */
    public UiDispatchTask(EmojiInitCallback callback, int state) {
        this((List) Arrays.asList(Objects.requireNonNull(callback,
                "initCallback cannot be null")), state, (Throwable) null);
        this.mode = 6;
    }

    /**
     * Mode-7 task: the callback goes in payload and the Intent in target.
     */
    public UiDispatchTask(Object obj, Intent intent, int i) {
        this.mode = 7;
        this.payload = obj;
        this.target = intent;
        this.argument = i;
    }

    /**
     * Both generic constructors fill the same three fields and take mode as given; they differ
     * only in where the int comes in the parameter order.
     */
    public UiDispatchTask(Object obj, int i, Object obj2, int mode) {
        this.mode = mode;
        this.target = obj;
        this.argument = i;
        this.payload = obj2;
    }

    public UiDispatchTask(Object obj, Object obj2, int i, int mode) {
        this.mode = mode;
        this.target = obj;
        this.payload = obj2;
        this.argument = i;
    }

    @Override
    public void run() {
        Object obj = this.payload, obj2 = this.target;
        int i = this.argument, mode = this.mode;
        switch (mode) {
            // Mode 0 hands result code i and the bundle to the receiver's onReceiveResult.
            case 0: {
                ((ParcelableResultReceiver) obj2).onReceiveResult(i, (Bundle) obj);
                break;
            }
            // Mode 1 maps request code i to its registry key, and an unknown code drops the
            // result. When a callback exists, the break after it means the result is never stored,
            // even when the key was not in launchedKeys.
            case 1: {
                final ResultRegistry registry = (ResultRegistry) obj2;
                ClientHolder holder = (ClientHolder) obj;
                final String key = registry.requestCodeToKey.get(i);
                if (key != null) {
                    androidx.activity.result.ResultRegistryEntry entry = registry.keyToEntry.get(key);
                    if (entry != null) {
                        androidx.activity.result.ResultRegistryCallback resultCallback = entry.callback;
                        if (resultCallback != null) {
                            // The callback is invoked only when removing the key from launchedKeys
                            // succeeds; otherwise nothing is delivered.
                            if (registry.launchedKeys.remove(key)) {
                                ((FragmentManagerResultCallback) resultCallback).onResult(holder.wrapped);
                            }
                            break;
                        }
                    }
                    // No active callback: keep the result until one is registered
                    registry.parsedPendingResults.remove(key);
                    registry.pendingResults.put(key, holder.wrapped);
                }
                break;
            }
            // Mode 2 reports the failure under request code i.
            case 2: {
                // The send failure is reported as RESULT_CANCELED with the exception in an extra,
                // under the intent-sender-request action.
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) obj;
                ((androidx.activity.IntentResultRegistry) obj2).dispatchResult(i, Activity.RESULT_CANCELED,
                        new Intent().setAction(
                                "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra(
                                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                        sendIntentException));
                break;
            }
            // Mode 3 forwards event code i and its extras bundle to the holder's callback.
            case 3: {
                ((NavigationHolder) obj2).callback.onNavigationEvent(i, (Bundle) obj);
                break;
            }
            // Mode 4 reports each permission's current status for the activity's own package:
            // PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), in the same order as the names. An
            // empty array still reaches the callback with empty results. The activity must
            // implement PermissionResultCallback, or the cast throws.
            case 4: {
                String[] permissions = (String[]) obj;
                int[] results = new int[permissions.length];
                Activity activity = (Activity) obj2;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                for (int i2 = 0; i2 < length; i2++) {
                    results[i2] = packageManager.checkPermission(permissions[i2], packageName);
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(i, permissions,
                        results);
                break;
            }
            // Mode 5 reads the listener from the holder at run time, so if it is null by then, key
            // code i is not delivered.
            case 5: {
                final KeyEventHelper keyEventHelper = (
                        (ListenerHolder) obj).listener;
                if (keyEventHelper != null)
                    keyEventHelper.handleKey(i);
                break;
            }
            // Mode 6 walks the copied list in order; onInitialized is called on each only when i
            // is 1, and the Throwable in target is not read here.
            case 6: {
                List list = (List) obj;
                int size = list.size();
                // argument 1 means initialization succeeded
                if (i == 1) {
                    for (int index = 0; index < size; index++)
                        ((EmojiInitCallback) list.get(index)).onInitialized();
                    break;
                } else {
                    for (int index = 0; index < size; index++)
                        ((EmojiInitCallback) list.get(index)).getClass();
                    break;
                }
            }
            // Mode 7 passes code i and the Intent held in target to the payload callback.
            case 7: {
                ((IntentCallback) obj).handleIntent(i, (Intent) obj2);
                break;
            }
            // Mode 8 posts the notification under id i; posting again with the same id replaces
            // the shown notification rather than adding another.
            case 8: {
                ((android.app.NotificationManager) ((android.content.Context) obj2).getSystemService(Context.NOTIFICATION_SERVICE)).notify(i, (Notification) obj);
                break;
            }
            // Mode 9 expects i to be one of BottomSheetBehavior's state constants, such as
            // STATE_EXPANDED or STATE_COLLAPSED.
            case 9: {
                ((BottomSheetBehavior) obj2).setState(i);
                break;
            }
            // Mode 10 fills the BN detail screen inside one try. An exception such as a null view
            // or a failed cast is printed, and the view updates after it are skipped.
            case 10: {
                try {
                    Info_Activity_BN infoActivityBn = (Info_Activity_BN) (
                            (SourceCallback) obj2).target;
                    // The new listener receives this task, so it can read target, argument and
                    // payload when clicked.
                    infoActivityBn.mirrorHost.setOnClickListener(new ClickDispatcher(this, 7));
                    if (infoActivityBn.description == null || infoActivityBn.description.isEmpty())
                        infoActivityBn.retryButton.setText("غير متوفر");
                    else
                        infoActivityBn.retryButton.setText(infoActivityBn.description);
                    infoActivityBn.dnsLayout.setText("مغامرات");
                    // A label containing "1" wins over "2". For "12" the first text is chosen and
                    // for "2" the second; null or neither gives N/A.
                    if (infoActivityBn.refreshLabel == null || !infoActivityBn.refreshLabel.contains(
                            "1"))
                        if (infoActivityBn.refreshLabel == null || !infoActivityBn.refreshLabel.contains(
                                "2"))
                            infoActivityBn.showTitle.setText("N/A");
                        else
                            infoActivityBn.showTitle.setText("فيلم");
                    else
                        infoActivityBn.showTitle.setText("مسلسل");
                    infoActivityBn.detailUrl.setText("N/A");
                    // An episode count of 0 shows the fixed one-episode text; any other count
                    // shows the activity's prepared episodeCountText, not the number i.
                    if (i == 0)
                        infoActivityBn.dnsButton.setText("عدد الحلقات : 1");
                    else
                        infoActivityBn.dnsButton.setText(infoActivityBn.episodeCountText);
                    // Visibility values are View constants, 8 is GONE and 0 is VISIBLE; adsUrl is
                    // the only view hidden here, and the rest below are shown.
                    infoActivityBn.adsUrl.setVisibility(8);
                    infoActivityBn.cacheUrl.setVisibility(0);
                    infoActivityBn.mirrorHost.setVisibility(0);
                    infoActivityBn.backButton.setVisibility(0);
                    infoActivityBn.episodeNumber.setVisibility(0);
                    infoActivityBn.retryImage.setVisibility(0);
                    infoActivityBn.checkLayout.setVisibility(0);
                    infoActivityBn.showTitle.setVisibility(0);
                    infoActivityBn.detailUrl.setVisibility(0);
                    infoActivityBn.dnsButton.setVisibility(0);
                    infoActivityBn.videoList.setVisibility(0);
                    infoActivityBn.items.setVisibility(0);
                    infoActivityBn.retryButton.setVisibility(0);
                    infoActivityBn.dnsLayout.setVisibility(0);
                    infoActivityBn.progressView.setVisibility(0);
                    // retryText is shown only when retryButton ended up with empty text, and
                    // hidden otherwise.
                    if (infoActivityBn.retryButton.getText().toString().isEmpty())
                        infoActivityBn.retryText.setVisibility(0);
                    else
                        infoActivityBn.retryText.setVisibility(8);
                    // An empty dnsLayout is made visible and refilled with the same fixed label
                    // set above.
                    if (infoActivityBn.dnsLayout.getText().toString().isEmpty()) {
                        infoActivityBn.dnsLayout.setVisibility(0);
                        infoActivityBn.dnsLayout.setText("مغامرات");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Mode 11 delegates to showCachedResponse, which reads target, payload and argument
            // from the fields.
            case 11:
                this.showCachedResponse();
                break;
            // Any mode without its own case lands here and fills the YO detail screen from the
            // NetworkResponseCallback's owner.
            default:
                // The episode text is computed outside the try below, so a failed cast or null
                // view here propagates out of run. For example, pageLabel "series" with i 0 gives
                // the prefix plus N/A, and with i 12 the prefix plus 12.
                NetworkResponseCallback responseCallback = (NetworkResponseCallback) obj2;
                ((Info_Activity_YO) responseCallback.owner).mirrorHost.setOnClickListener(
                        new ActionClickListener(this, 23));
                // Movies always show one episode; otherwise the count (or N/A) is shown
                String episodesText = ((Info_Activity_YO) responseCallback.owner).pageLabel == null || !(
                        (Info_Activity_YO) responseCallback.owner).pageLabel.contains(
                                "movie") ? new StringBuilder("عدد الحلقات : ").append(i == 0 ? "N/A" : Integer.valueOf(i)).toString() : "عدد الحلقات : 1";
                ((Info_Activity_YO) responseCallback.owner).dnsButton.setText(episodesText);
                try {
                    // A null or empty networkLabel falls back to a fixed placeholder; pageUrl does
                    // the same for dnsLayout below.
                    if (((Info_Activity_YO) responseCallback.owner).networkLabel == null || ((Info_Activity_YO) responseCallback.owner).networkLabel.isEmpty())
                        ((Info_Activity_YO) responseCallback.owner).retryButton.setText("غير متوفر");
                    else
                        ((Info_Activity_YO) responseCallback.owner).retryButton.setText(((Info_Activity_YO) responseCallback.owner).networkLabel);
                    if (((Info_Activity_YO) responseCallback.owner).pageUrl == null || ((Info_Activity_YO) responseCallback.owner).pageUrl.isEmpty())
                        ((Info_Activity_YO) responseCallback.owner).dnsLayout.setText("عائلي");
                    else
                        ((Info_Activity_YO) responseCallback.owner).dnsLayout.setText(((Info_Activity_YO) responseCallback.owner).pageUrl);
                    // "series" is tested before "movie", so a label containing both gets the
                    // series title; null or neither gives N/A.
                    if (((Info_Activity_YO) responseCallback.owner).pageLabel == null || !((Info_Activity_YO) responseCallback.owner).pageLabel.contains(
                            "series"))
                        if (((Info_Activity_YO) responseCallback.owner).pageLabel == null || !((Info_Activity_YO) responseCallback.owner).pageLabel.contains("movie"))
                            ((Info_Activity_YO) responseCallback.owner).showTitle.setText("N/A");
                        else
                            ((Info_Activity_YO) responseCallback.owner).showTitle.setText("فيلم");
                    else
                        ((Info_Activity_YO) responseCallback.owner).showTitle.setText("مسلسل");
                    ((Info_Activity_YO) responseCallback.owner).detailUrl.setText("N/A");
                    ((Info_Activity_YO) responseCallback.owner).adsUrl.setVisibility(8);
                    ((Info_Activity_YO) responseCallback.owner).cacheUrl.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).mirrorHost.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).backButton.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).episodeNumber.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).retryImage.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).checkLayout.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).showTitle.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).detailUrl.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).dnsButton.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).videoList.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).items.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).retryButton.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).dnsLayout.setVisibility(0);
                    ((Info_Activity_YO) responseCallback.owner).progressView.setVisibility(0);
                    // Same empty-text checks as mode 10: retryText tracks an empty retryButton,
                    // and an empty dnsLayout gets the placeholder again.
                    if (((Info_Activity_YO) responseCallback.owner).retryButton.getText().toString().isEmpty())
                        ((Info_Activity_YO) responseCallback.owner).retryText.setVisibility(0);
                    else
                        ((Info_Activity_YO) responseCallback.owner).retryText.setVisibility(8);
                    if (((Info_Activity_YO) responseCallback.owner).dnsLayout.getText().toString().isEmpty()) {
                        ((Info_Activity_YO) responseCallback.owner).dnsLayout.setVisibility(0);
                        ((Info_Activity_YO) responseCallback.owner).dnsLayout.setText("عائلي");
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
        }
    }

    /**
     * Saves the payload text, then fills the SV detail screen from the ResponseHandler's owner.
     * openFileOutput mode 0 is Context.MODE_PRIVATE, which overwrites cached_response_sv.txt in
     * app-private storage each time.
     */
    private void showCachedResponse() {
        try {
            try (final FileOutputStream text_response = ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).openFileOutput(
                        "cached_response_sv.txt", 0)) {
                // An IOException from opening, writing or closing is printed and the view updates
                // still run. A non-String payload instead throws ClassCastException to the outer
                // catch, which skips them.
                text_response.write(((String) this.payload).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // networkLabel and refreshLabel each fall back to a fixed placeholder when null or
            // empty.
            if (((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).networkLabel == null || ((Info_Activity_SV) (
                            (ResponseHandler) this.target).owner).networkLabel.isEmpty())
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).retryButton.setText("غير متوفر");
            else
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).retryButton.setText(
                        ((Info_Activity_SV) (
                                (ResponseHandler) this.target).owner).networkLabel);
            if (((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).refreshLabel == null || ((Info_Activity_SV) (
                            (ResponseHandler) this.target).owner).refreshLabel.isEmpty())
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).dnsLayout.setText("عائلي");
            else
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).dnsLayout.setText(
                        ((Info_Activity_SV) (
                                (ResponseHandler) this.target).owner).refreshLabel);
                // A null loaderUrl throws NullPointerException here; the outer catch prints it and
                // the rest of the screen stays unfilled. "movies" is tested before "tvshows", and
                // anything else shows N/A.
                if (((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).loaderUrl.contains(
                                "movies"))
                    ((Info_Activity_SV) (
                            (ResponseHandler) this.target).owner).showTitle.setText("فيلم");
                else if (((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).loaderUrl.contains(
                                "tvshows"))
                    ((Info_Activity_SV) (
                            (ResponseHandler) this.target).owner).showTitle.setText("مسلسل");
                else
                    ((Info_Activity_SV) (
                            (ResponseHandler) this.target).owner).showTitle.setText("N/A");
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).detailUrlText.setText("N/A");
        // Either substring selects the one-episode text; for example, a URL containing "/movie/"
        // matches only the second test. Otherwise an argument of 0 shows N/A, and any other value
        // shows refreshUrl rather than the number.
        if (((Info_Activity_SV) (
                (ResponseHandler) this.target).owner).loaderUrl.contains(
                        "movies") || ((Info_Activity_SV) (
                                (ResponseHandler) this.target).owner).loaderUrl.contains("movie"))
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).dnsButton.setText("عدد الحلقات : 1");
        else if (this.argument == 0)
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).dnsButton.setText("عدد الحلقات : N/A");
        else
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).dnsButton.setText(
                    ((Info_Activity_SV) (
                            (ResponseHandler) this.target).owner).refreshUrl);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).adsUrl.setVisibility(8);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).cacheUrl.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).mirrorHost.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).backButton.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).episodeNumber.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).retryImage.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).checkLayout.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).showTitle.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).detailUrlText.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).dnsButton.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).videoList.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).items.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).retryButton.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).dnsLayout.setVisibility(0);
            ((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).progressView.setVisibility(0);
            // retryText is shown only when retryButton's text is empty, and an empty dnsLayout is
            // made visible with the placeholder again.
            if (((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).retryButton.getText().toString().isEmpty())
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).retryText.setVisibility(0);
            else
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).retryText.setVisibility(8);
            if (((Info_Activity_SV) (
                    (ResponseHandler) this.target).owner).dnsLayout.getText().toString().isEmpty()) {
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).dnsLayout.setVisibility(0);
                ((Info_Activity_SV) (
                        (ResponseHandler) this.target).owner).dnsLayout.setText("عائلي");
            }
        } catch (Exception e) {
            // Any runtime failure in the view updates, including bad casts of target, is printed,
            // and the method returns normally.
            e.printStackTrace();
        }
    }
}
