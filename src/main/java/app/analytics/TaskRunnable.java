/*
 * Runs one deferred task chosen by taskType: a deferred deep link HTTP result, an info-screen
 * fill, or a season spinner setup. The three constructors put differently typed arguments into the
 * same six fields, so what target, payload, cause and body hold depends on the constructor used.
 * run() copies the fields into locals and casts them back for the chosen branch, so a taskType
 * that does not match the constructor's argument types throws ClassCastException. Case 0 runs
 * network and preference work, while the other cases touch views directly.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;

import app.click.ServerActionListener;
import app.episode.ActionClickListener;
import app.callback2.ErrorHandlerTask;
import app.links.DeepLinkListener;
import app.media.sources.ServerTaskHandler;
import app.network.RequestCallback;
import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;
import app.ui.history.SpinnerAdapter;
import net.jalvovia.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Object that owns the work. It is cast per branch to ServerTaskHandler or ResponseRouter and
     * their owner activity, or holds the map in the network constructor.
     */
    public final Object target;
    public final int taskType;
    /**
     * Main result data: a List for the spinner cases, or the RequestCallback in case 0.
     */
    public final Object payload;

    /**
     * Its meaning depends on the branch: an HTTP status in case 0, a season count in cases 1 and
     * 4, or the initial spinner position in cases 2, 3 and default.
     */
    public final int responseCode;
    public final Object cause;
    /**
     * Raw response bytes in case 0, or the text shown in dnsLayout in case 1.
     */
    public final Object body;



    /**
     * Packs string results. body holds the text that case 1 writes into dnsLayout, with a fallback
     * label when it is null or empty.
     */
    public TaskRunnable(HttpCallback httpCallback, String call, String cause, String tag, int responseCode, int taskType) {
        this.taskType = taskType;
        this.target = httpCallback;
        this.payload = call;
        this.cause = cause;
        this.body = tag;
        this.responseCode = responseCode;
    }

    /**
     * Packs list results. payload holds the ArrayList handed to SpinnerAdapter, and responseCode
     * becomes the spinner's initial selection index.
     */
    public TaskRunnable(HttpCallback httpCallback, ArrayList call, int responseCode, ArrayList cause, SharedPreferences body, int taskType) {
        this.taskType = taskType;
        this.target = httpCallback;
        this.payload = call;
        this.responseCode = responseCode;
        this.cause = cause;
        this.body = body;

    }

    /**
     * Network-result constructor that always sets taskType 0. Unlike the others, it puts the
     * callback in payload and the map in target.
     */
    public TaskRunnable(RequestCallback callback, int responseCode, IOException e, byte[] bytes, Map map) {
        this.taskType = 0;
        this.payload = callback;
        this.responseCode = responseCode;
        this.cause = e;
        this.body = bytes;
        this.target = map;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;

        Object body = this.body;
        Object target = this.target;
        Object call = this.payload;
        int responseCode  = this.responseCode;
        Object tag  = this.cause;
        switch (taskType) {
            case 0: {
                    RequestCallback callback = (RequestCallback) call;
                    Exception exception = (Exception) tag;
                    byte[] bytes = (byte[]) body;
                    // The runtime is reached through the callback's listener, which this branch
                    // casts to DeepLinkListener.
                    MeasurementRuntime runtime = (MeasurementRuntime) ((DeepLinkListener) callback.listener).runtime;
                    MeasurementUtils utils = runtime.utils;
                    MeasurementLogger logger = runtime.logger;
                    // Only 200, 204 and 304 count as success. For example, a 404 logs a warning
                    // with the code and exception and returns before deepLinkRetrieved is set.
                    if (responseCode != 200 && responseCode != 204 && responseCode != 304) {
                        MeasurementRuntime.requireReady(logger);
                        logger.warningLog.logWithValues(Integer.valueOf(responseCode), "Network Request for Deferred Deep Link failed. response, exception", exception);
                        return;
                    }
                    // A success code can still arrive with an exception, and the else branch below
                    // logs that case with the same warning.
                    if (exception == null) {
                        PersistedConfig config = runtime.config;
                        MeasurementRuntime.requireInitialized(config);
                        // The retrieved flag is set before the body is inspected, so an empty or
                        // unparsable response still marks the fetch as done.
                        config.deepLinkRetrieved.set(true);
                        if (bytes == null || bytes.length == 0) {

                            MeasurementRuntime.requireReady(logger);
                            logger.debugLog.log("Deferred Deep Link response empty.");
                        } else {
                            // Decodes the bytes with the platform default charset.
                            String response = new String(bytes);
                            try {
                                JSONObject json = new JSONObject(response);
                                // Missing keys fall back to an empty string and 0.0, so a response
                                // without "deeplink" goes to the empty-link branch instead of
                                // throwing.
                                String deepLink = json.optString("deeplink", "");
                                String gclid = json.optString("gclid", "");
                                double timestamp = json.optDouble("timestamp", 0.0d);
                                if (TextUtils.isEmpty(deepLink)) {

                                    MeasurementRuntime.requireReady(logger);
                                    logger.debugLog.log("Deferred Deep Link is empty.");
                                } else {
                                    MeasurementRuntime.requireInitialized(utils);
                                    if (!TextUtils.isEmpty(deepLink)) {
                                        // The link counts as valid only if an installed activity
                                        // resolves a VIEW intent for it. With no match, control
                                        // falls through to the validation-failed warning below.
                                        List<ResolveInfo> activities = ((MeasurementRuntime) utils.runtime).context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                                        if (activities != null && !activities.isEmpty()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("gclid", gclid);
                                            bundle.putString("_cis", "ddp");
                                            // The campaign event with the gclid is logged before
                                            // the link is saved, so it is recorded even if the
                                            // commit fails afterwards.
                                            runtime.events.logEvent("auto", "_cmp", bundle);
                                            if (TextUtils.isEmpty(deepLink)) {
                                                return;
                                            }
                                            try {
                                                SharedPreferences.Editor editor = ((MeasurementRuntime) utils.runtime).context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                                                editor.putString("deeplink", deepLink);
                                                // The double is stored as its raw bit pattern, so a
                                                // reader needs Double.longBitsToDouble. For example,
                                                // 1.5 is stored as 4609434218613702656.
                                                editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                                // commit() writes synchronously and returns false on
                                                // failure. In that case the method returns without
                                                // sending the broadcast.
                                                if (!editor.commit()) {
                                                    return;
                                                }
                                            } catch (RuntimeException e) {
                                                MeasurementLogger utilsLogger = ((MeasurementRuntime) utils.runtime).logger;
                                                MeasurementRuntime.requireReady(utilsLogger);
                                                utilsLogger.errorLog.logWithValue(e, "Failed to persist Deferred Deep Link. exception");
                                                return;
                                            }
                                            // The broadcast is sent only after a successful
                                            // commit, so the stored link is already in the
                                            // preferences file when it goes out.
                                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                            ((MeasurementRuntime) utils.runtime).context.sendBroadcast(intent);
                                            return;
                                        }
                                    }
                                    MeasurementRuntime.requireReady(logger);
                                    logger.warningLog.logWithValues(gclid, "Deferred Deep Link validation failed. gclid, deep link", deepLink);
                                }
                            } catch (JSONException e2) {
                                MeasurementRuntime.requireReady(logger);
                                logger.errorLog.logWithValue(e2, "Failed to parse the Deferred Deep Link response. exception");
                            }
                        }
                    } else {
                        MeasurementRuntime.requireReady(logger);
                        logger.warningLog.logWithValues(Integer.valueOf(responseCode), "Network Request for Deferred Deep Link failed. response, exception", exception);
                    }
                    return;
                }
            case 1:





                // Fills the HB info activity from this result. Any exception, such as a null
                // loaderUrl at the contains checks, is only printed, leaving the views after that
                // point unset.
                try {
                    Info_Activity_HB activity = (Info_Activity_HB) ((ServerTaskHandler) target).fourth;

                    // The listener receives this task with code 5, so its click handling can read
                    // the same fields.
                    activity.mirrorHost.setOnClickListener(new ServerActionListener(this, 5));




                    if (activity.networkLabel != null && !activity.networkLabel.isEmpty()) {
                        activity.retryButton.setText(activity.networkLabel);
                    }
                    else {
                        activity.retryButton.setText("غير متوفر");
                    }

                    // Replaces jsonLabel with the "detailUrl" intent extra. "movie" is tested
                    // before "serie", so a URL containing both gets the film label.
                    activity.jsonLabel = activity.getIntent().getStringExtra("detailUrl");
                    if (activity.jsonLabel != null && (activity.jsonLabel.contains("movies") || activity.jsonLabel.contains("movie"))) {

                        activity.showTitle.setText("فيلم");
                    }
                    else if (activity.jsonLabel != null && (activity.jsonLabel.contains("serie") || activity.jsonLabel.contains("series"))) {

                        activity.showTitle.setText("مسلسل");
                    }
                    else {
                        activity.showTitle.setText("N/A");
                    }


                    // An empty or null body gets a fixed fallback label rather than blank text.
                    if ((String) body != null && !((String) body).isEmpty()) {
                        activity.dnsLayout.setText((String) body);
                    } else {
                        activity.dnsLayout.setText("ترفيهي");
                    }


                    if (activity.pageUrl != null && !activity.pageUrl.isEmpty()) {
                        activity.detailUrl.setText(activity.pageUrl);
                    } else {
                        activity.detailUrl.setText("N/A");
                    }
                    // In this branch responseCode is the season count in the label, so a series
                    // URL with responseCode 3 shows 3. A movie URL always shows a count of 1.
                    if (activity.loaderUrl.contains("movies") || activity.loaderUrl.contains("movie")) {
                        activity.dnsButton.setText("عدد الحلقات : 1");
                    } else if (activity.loaderUrl.contains("serie") || activity.loaderUrl.contains("series")) {
                        activity.dnsButton.setText("عدد المواسم : " +  responseCode);
                    } else {
                        activity.dnsButton.setText("عدد المواسم : N/A");
                    }






                    // Hides adsUrl and shows all content views in one step after their text has
                    // been set.
                    activity.adsUrl.setVisibility(View.GONE);
                    activity.cacheUrl.setVisibility(View.VISIBLE);
                    activity.mirrorHost.setVisibility(View.VISIBLE);
                    activity.backButton.setVisibility(View.VISIBLE);
                    activity.episodeNumber.setVisibility(View.VISIBLE);
                    activity.retryImage.setVisibility(View.VISIBLE);
                    activity.checkLayout.setVisibility(View.VISIBLE);
                    activity.showTitle.setVisibility(View.VISIBLE);
                    activity.detailUrl.setVisibility(View.VISIBLE);
                    activity.dnsButton.setVisibility(View.VISIBLE);
                    activity.videoList.setVisibility(View.VISIBLE);
                    activity.items.setVisibility(View.VISIBLE);
                    activity.retryButton.setVisibility(View.VISIBLE);
                    activity.dnsLayout.setVisibility(View.VISIBLE);
                    activity.progressView.setVisibility(View.VISIBLE);


                    // Checks the text actually set on retryButton rather than networkLabel, so
                    // retryText depends on what the view now shows.
                    if (activity.retryButton.getText().toString().isEmpty()) {
                        activity.retryText.setVisibility(View.VISIBLE);
                    } else {
                        activity.retryText.setVisibility(View.GONE);
                    }

                    // Re-applies the dnsLayout fallback if the text read back from the view is
                    // empty.
                    if (activity.dnsLayout.getText().toString().isEmpty()) {
                        activity.dnsLayout.setVisibility(View.VISIBLE);
                        activity.dnsLayout.setText("ترفيهي");
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }



                break;
            case 2:
                // Builds the season spinner for the MO episode activity from the List in payload
                // and preselects index responseCode. It then attaches a selection listener with
                // code 2 and makes the spinner visible.
                SpinnerAdapter adapter2 = new SpinnerAdapter((Episeod_Activity_MO) ((ResponseHandler) target).owner, (List) call);
                ((Episeod_Activity_MO) ((ResponseHandler) target).owner).seasonSpinner.setAdapter(adapter2);
                ((Episeod_Activity_MO) ((ResponseHandler) target).owner).seasonSpinner.setSelection(responseCode);
                ((Episeod_Activity_MO) ((ResponseHandler) target).owner).seasonSpinner.setOnItemSelectedListener(new androidx.appcompat.widget.SeasonSelectedListener(this, 2));
                ((Episeod_Activity_MO) ((ResponseHandler) target).owner).seasonSpinner.setVisibility(View.VISIBLE);
                break;

            case 3:
                // Same spinner setup on the RO activity's spinner, with listener code 3.
                SpinnerAdapter adapter3 = new SpinnerAdapter((Episeod_Activity_RO) ((ResponseRouter) target).owner, (List) call);
                ((Episeod_Activity_RO) ((ResponseRouter) target).owner).spinner.setAdapter(adapter3);
                ((Episeod_Activity_RO) ((ResponseRouter) target).owner).spinner.setSelection(responseCode);
                ((Episeod_Activity_RO) ((ResponseRouter) target).owner).spinner.setOnItemSelectedListener(new androidx.appcompat.widget.SeasonSelectedListener(this, 3));
                ((Episeod_Activity_RO) ((ResponseRouter) target).owner).spinner.setVisibility(View.VISIBLE);
                break;

            case 4:

                // Info-screen fill for the SM activity, moved into its own method.
                populateInfoViews();
                break;

            default:
                // Any taskType outside 0 to 4 lands here. It sets up the SM-style spinner on the
                // SO activity's networkLabel view with listener code 4.
                SpinnerAdapter adapter4 = new SpinnerAdapter((Episeod_Activity_SO) ((ResponseRouter) target).owner, (List) call);
                ((Episeod_Activity_SO) ((ResponseRouter) target).owner).networkLabel.setAdapter(adapter4);
                ((Episeod_Activity_SO) ((ResponseRouter) target).owner).networkLabel.setSelection(responseCode);
                ((Episeod_Activity_SO) ((ResponseRouter) target).owner).networkLabel.setOnItemSelectedListener(new androidx.appcompat.widget.SeasonSelectedListener(this, 4));
                ((Episeod_Activity_SO) ((ResponseRouter) target).owner).networkLabel.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * SM variant of the case 1 fill. A URL containing "watch" counts as a film, and failures are
     * also reported on the UI thread.
     */
    private void populateInfoViews() {
        Object networkBody = this.body;
        Object owner = this.target;

        try {
            Info_Activity_SM activity = (Info_Activity_SM) ((ResponseRouter) owner).owner;

            // The listener receives this task with code 12.
            activity.mirrorHost.setOnClickListener(new ActionClickListener(this, 12));

            if (activity.networkLabel != null && !activity.networkLabel.isEmpty()) {
                activity.retryButton.setText(activity.networkLabel);
            } else {
                activity.retryButton.setText("غير متوفر");
            }

            activity.jsonLabel = activity.getIntent().getStringExtra("detailUrl");
            // "watch" marks a film here, while "series" or "serie" marks a series.
            if (activity.jsonLabel != null && activity.jsonLabel.contains("watch")) {
                activity.showTitle.setText("فيلم");
            } else if (activity.jsonLabel != null && (activity.jsonLabel.contains("series") || activity.jsonLabel.contains("serie"))) {
                activity.showTitle.setText("مسلسل");
            } else {
                activity.showTitle.setText("N/A");
            }

            if ((String) networkBody != null && !((String) networkBody).isEmpty()) {
                activity.dnsLayout.setText((String) networkBody);
            } else {
                activity.dnsLayout.setText("ترفيهي");
            }

            if (activity.pageUrl != null && !activity.pageUrl.isEmpty()) {
                activity.detailUrlText.setText(activity.pageUrl);
            } else {
                activity.detailUrlText.setText("N/A");
            }

            // The checks run in order. A "watch" URL shows one episode. Otherwise a responseCode
            // of 0 shows one season before the series test, so 0 is never shown as a count.
            // Otherwise a series URL with responseCode 4 shows 4.
            if (activity.loaderUrl.contains("watch")) {
                activity.dnsButton.setText("عدد الحلقات : 1");
            } else if (this.responseCode == 0) {
                activity.dnsButton.setText("عدد المواسم : 1");
            } else if (activity.loaderUrl.contains("serie") || activity.loaderUrl.contains("series")) {
                activity.dnsButton.setText("عدد المواسم : " + this.responseCode);
            } else {
                activity.dnsButton.setText("عدد المواسم : N/A");
            }

            activity.adsUrl.setVisibility(View.GONE);
            activity.cacheUrl.setVisibility(View.VISIBLE);
            activity.mirrorHost.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.VISIBLE);
            activity.episodeNumber.setVisibility(View.VISIBLE);
            activity.retryImage.setVisibility(View.VISIBLE);
            activity.checkLayout.setVisibility(View.VISIBLE);
            activity.showTitle.setVisibility(View.VISIBLE);
            activity.detailUrlText.setVisibility(View.VISIBLE);
            activity.dnsButton.setVisibility(View.VISIBLE);
            activity.videoList.setVisibility(View.VISIBLE);
            activity.items.setVisibility(View.VISIBLE);
            activity.retryButton.setVisibility(View.VISIBLE);
            activity.dnsLayout.setVisibility(View.VISIBLE);
            activity.progressView.setVisibility(View.VISIBLE);

            if (activity.retryButton.getText().toString().isEmpty()) {
                activity.retryText.setVisibility(View.VISIBLE);
            } else {
                activity.retryText.setVisibility(View.GONE);
            }

            if (activity.dnsLayout.getText().toString().isEmpty()) {
                activity.dnsLayout.setVisibility(View.VISIBLE);
                activity.dnsLayout.setText("ترفيهي");
            }

        } catch (Exception e) {
            // Besides printing the trace, it posts ErrorHandlerTask with code 29 to the activity's
            // UI thread so the error can be handled there.
            e.printStackTrace();
            ((Info_Activity_SM) ((ResponseRouter) owner).owner).runOnUiThread(new ErrorHandlerTask(this, e, 29));
        }
    }
}
