/*
 * One listener class serves many buttons: each instance holds an action code and a target object,
 * and onClick switches on the code to decide how to cast the target and what to do. The codes
 * repeat a few kinds of work across the server families. Some cache a fetched response to a
 * private file and open the episode screen, with extras read from the info activity. Others retry
 * a list load after a connectivity check, open the system wireless settings, dismiss a dialog or
 * finish an episode activity. A target whose runtime type does not match the cast of its case
 * throws ClassCastException when clicked.
 */
package app.episode;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.EpisodesButtonTask;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.List_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.List_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Episeod_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.List_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.List_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.List_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;
import com.lanrivex.see.Server_YO.Activity.Episeod_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.List_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;
import com.lanrivex.see.Server_ZO.Activity.Episeod_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.analytics.TaskRunnable;

import app.ui.SearchDialogFragment;
import app.home3.CategoryFragment;
import app.search2.SearchDialog;

import app.player.ButtonSetupTask;

import app.ui.handlers.NetworkResponseCallback;
import app.ui.handlers.UiHandlerTask;

import app.handlers.HandlerTask;

import app.scraper2.ResponseHandler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.scrape.ResponseRouter;

import app.extractor2.ActivityUiTask;

import app.runnables.ServerClickTask;

import app.extractor3.ActivityTask;

import app.server.ViewSetupRunnable;

import app.ui.task.UiDispatchTask;

/**
 * Both fields are final and set once in the constructor, so a given listener always performs the
 * same action on the same target.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 have their own cases, and every other value,
     * including negative ones, runs the default branch.
     */
    public final int action;
    /**
     * Held as Object; its runtime type must match the cast in the branch that action selects, e.g.
     * action 1 needs a List_Activity_PO and action 7 an Episeod_Activity_SA.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs on each click of the view this listener is attached to; nothing is checked at
     * construction, so a wrong target or action shows up only here.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            // Action 0: the target is an EpisodesButtonTask whose handler is a ResponseRouter
            // owned by an Info_Activity_PO; the task's response is cached first and the episode
            // screen is opened after.
            case 0:
                // Cache the response for the episode screen
                // MODE_PRIVATE replaces any earlier file of this name, so only the latest
                // response is kept. Each server family writes its own file name, so the caches
                // never overwrite one another.
                try (FileOutputStream fos = ((Info_Activity_PO) ((ResponseRouter)((EpisodesButtonTask) target).handler).owner).openFileOutput("cached_response_po.txt", Context.MODE_PRIVATE)) {
                    // The response field must hold a String, which is written as UTF-8 bytes.
                    fos.write(((String) ((EpisodesButtonTask) target).response).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // A failed write is only logged; the navigation below still runs.
                    e.printStackTrace();
                }

                // The info activity is the Context for the explicit Intent and also the source of
                // every extra except playlist_id, which comes from the task itself.
                Intent intent = new Intent(((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner), Episeod_Activity_PO.class);
                intent.putExtra("detailUrl", ((Info_Activity_PO) ((ResponseRouter)((EpisodesButtonTask) target).handler).owner).detailUrl);
                // title and image are copied from the Intent that started the info activity, not
                // from its fields.
                intent.putExtra("title", ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).getIntent().getStringExtra("title"));
                intent.putExtra("image", ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).getIntent().getStringExtra("image"));
                intent.putExtra("mainUrl", ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).mainUrl);
                intent.putExtra("pathEps", ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).pathEps);
                intent.putExtra("auth_po", ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).authPo);
                intent.putExtra("type", ((Info_Activity_PO) ((ResponseRouter)((EpisodesButtonTask) target).handler).owner).type);
                // The cast to String makes putExtra store a String extra; a non-String playlistId
                // would throw ClassCastException.
                intent.putExtra("playlist_id", (String)((EpisodesButtonTask) target).playlistId);
                intent.putExtra("check_img_po", ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).checkImgPo);
                intent.putExtra("found_po", ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).foundPo);
                ((Info_Activity_PO) ((ResponseRouter) ((EpisodesButtonTask) target).handler).owner).startActivity(intent);
                break;
            // Action 1: retry for the PO list screen, which also serves as the Context for looking
            // up the connectivity service.
            case 1:
                // Check Internet and update UI
                List_Activity_PO listActivityPo = ((List_Activity_PO) target);
                ConnectivityManager cm = (ConnectivityManager) listActivityPo.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so both a null
                // result and a network that is not connected count as offline.
                boolean isConnected = networkInfo != null && networkInfo.isConnected();

                if (isConnected) {
                    // A loadCount of 1 means the first page has not been shown yet
                    // (ListUpdateRunnable builds the adapter at that value and then increments
                    // it), so the full-screen animation is shown only for a retry of that first
                    // load.
                    if (listActivityPo.loadCount == 1) {
                        listActivityPo.loadingAnimation.setVisibility(View.VISIBLE);
                    } else {
                        listActivityPo.loadingAnimation.setVisibility(View.GONE);
                    }
                    // The error layout is hidden right after loadList is called, whether or not
                    // that load later succeeds.
                    listActivityPo.loadList();
                    listActivityPo.checkLayout.setVisibility(View.GONE);
                } else {
                    // Offline: the retry area switches to the wifi-off icon and its message and
                    // stays visible, so the user can tap again.
                    listActivityPo.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivityPo.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك." );
                    listActivityPo.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 2: the target is a ServerStateTask whose callbackHandler's target is the PO
            // server activity; that activity launches the system wireless settings.
            case 2:
                try {
                    // Any exception, such as no activity handling ACTION_WIRELESS_SETTINGS, is
                    // logged and the click then does nothing else.
                    Intent settingIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_PO) ((ServerStateTask) target).callbackHandler.target).startActivity(settingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Actions 3, 6, 11, 18 and 26 each dismiss a different SearchDialogFragment class, 15
            // dismisses a CategoryFragment and 22 a SearchDialog; each cast must name the exact
            // class the button belongs to.
            case 3:
                ((SearchDialogFragment) target).dismiss();
                break;
            // Action 4: the same retry flow as action 1 but for the RO list, where the first load
            // is recognised by offset 0 instead of loadCount 1.
            case 4:
                // إعادة المحاولة عند الضغط على الزر
                List_Activity_RO listActivityRo = ((List_Activity_RO) target);
                ConnectivityManager cm2 = (ConnectivityManager) listActivityRo.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo2 = cm2.getActiveNetworkInfo();
                boolean isConnected2 = networkInfo2 != null && networkInfo2.isConnected();

                if (isConnected2) {
                    // عرض دائرة التحميل
                    if (listActivityRo.offset == 0) {
                        listActivityRo.loadingAnimation.setVisibility(View.VISIBLE);
                    } else {
                        listActivityRo.loadingAnimation.setVisibility(View.GONE);
                    }
                    listActivityRo.loadList(); // استدعاء الدالة التي تجلب البيانات
                    listActivityRo.checkLayout.setVisibility(View.GONE); // إخفاء واجهة الخطأ
                } else {
                    // عرض واجهة الخطأ مرة أخرى
                    listActivityRo.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivityRo.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    listActivityRo.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 5: opens the wireless settings from the RO server activity, reached through a
            // ButtonSetupTask holder.
            case 5:
                try {
                    Intent settingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_RO) ((ButtonSetupTask) target).holder.target).startActivity(settingsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                ((app.callback2.SearchDialogFragment) target).dismiss();
                break;
            // Actions 7, 19 and 27 close the SA, SV and ZO episode screens by finishing the
            // activity, which returns to the screen below it in the back stack.
            case 7:
                ((Episeod_Activity_SA) target).finish();
                break;
            // Action 8: SA counterpart of action 0, reached through a ResponseHandler; it forwards
            // only detailUrl, title, image and mainUrl.
            case 8:
                // Cache the response for the episode screen
                // Same caching step as the other server's info screen, but written to this
                // server's own file name.
                try (FileOutputStream fos = ((Info_Activity_SA) ((ResponseHandler) ((EpisodesButtonTask) target).handler).owner).openFileOutput("cached_response_sa.txt", Context.MODE_PRIVATE)) {
                    fos.write(((String) ((EpisodesButtonTask) target).response).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent intent2 = new Intent(((Info_Activity_SA) ((ResponseHandler) ((EpisodesButtonTask) target).handler).owner), Episeod_Activity_SA.class);
                intent2.putExtra("detailUrl", ((Info_Activity_SA) ((ResponseHandler)((EpisodesButtonTask) target).handler).owner).detailUrl);
                intent2.putExtra("title", ((Info_Activity_SA) ((ResponseHandler) ((EpisodesButtonTask) target).handler).owner).getIntent().getStringExtra("title"));
                intent2.putExtra("image", ((Info_Activity_SA) ((ResponseHandler) ((EpisodesButtonTask) target).handler).owner).getIntent().getStringExtra("image"));
                intent2.putExtra("mainUrl", ((Info_Activity_SA) ((ResponseHandler) ((EpisodesButtonTask) target).handler).owner).mainUrl);
                ((Info_Activity_SA) ((ResponseHandler) ((EpisodesButtonTask) target).handler).owner).startActivity(intent2);
                break;
            // Action 9: SA list retry, the same flow as action 1, with the animation shown only
            // when loadCount is 1.
            case 9:
                List_Activity_SA listActivitySa = ((List_Activity_SA) target);
                // Check Internet and update UI
                ConnectivityManager cm3 = (ConnectivityManager) listActivitySa.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo3 = cm3.getActiveNetworkInfo();
                boolean isConnected3 = networkInfo3 != null && networkInfo3.isConnected();

                if (isConnected3) {
                    if (listActivitySa.loadCount == 1) {
                        listActivitySa.loadingAnimation.setVisibility(View.VISIBLE);
                    } else {
                        listActivitySa.loadingAnimation.setVisibility(View.GONE);
                    }
                    listActivitySa.loadList();
                    listActivitySa.checkLayout.setVisibility(View.GONE);
                } else {
                    listActivitySa.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivitySa.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك." );
                    listActivitySa.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 10: opens the wireless settings from the SA server activity through an
            // ActivityUiTask owner.
            case 10:
                try {
                    Intent settingsIntent1 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_SA) ((ActivityUiTask) target).owner.target).startActivity(settingsIntent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                ((app.home2.SearchDialogFragment) target).dismiss();
                break;
            // Action 12: SM counterpart of action 0. Besides the common extras, it forwards ip,
            // port, username, password and ajaxpath_sm from the info activity.
            case 12:
                // Cache the response for the episode screen
                // Here the holder is a TaskRunnable. Its payload is the response that gets
                // cached, and its target leads to the info activity.
                try (FileOutputStream fos = ((Info_Activity_SM) ((ResponseRouter)((TaskRunnable) target).target).owner).openFileOutput("cached_response_sm.txt", Context.MODE_PRIVATE)) {
                    fos.write(((String) ((TaskRunnable) target).payload).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent intent3 = new Intent(((Info_Activity_SM) ((ResponseRouter)((TaskRunnable) target).target).owner), Episeod_Activity_SM.class);
                intent3.putExtra("detailUrl", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).detailUrl);
                intent3.putExtra("title", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).getIntent().getStringExtra("title"));
                intent3.putExtra("image", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).getIntent().getStringExtra("image"));
                intent3.putExtra("mainUrl", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).mainUrl);
                intent3.putExtra("ip", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).ip);
                intent3.putExtra("port", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).port);
                intent3.putExtra("username", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).username);
                intent3.putExtra("password", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).password);
                // The task's cause field carries the season count for this screen and must be a
                // String, or the cast throws.
                intent3.putExtra("finalSeason_count", (String)((TaskRunnable) target).cause);
                intent3.putExtra("ajaxpath_sm", ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).ajaxPathSm);
                ((Info_Activity_SM) ((ResponseRouter) ((TaskRunnable) target).target).owner).startActivity(intent3);
                break;
            // Action 13: SM list retry, the same flow as action 1.
            case 13:
                List_Activity_SM listActivitySm = ((List_Activity_SM) target);
                // Check Internet and update UI
                ConnectivityManager cm4 = (ConnectivityManager) listActivitySm.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo4 = cm4.getActiveNetworkInfo();
                boolean isConnected4 = networkInfo4 != null && networkInfo4.isConnected();

                if (isConnected4) {
                    if (listActivitySm.loadCount == 1) {
                        listActivitySm.loadingAnimation.setVisibility(View.VISIBLE);
                    } else {
                        listActivitySm.loadingAnimation.setVisibility(View.GONE);
                    }
                    listActivitySm.loadList();
                    listActivitySm.checkLayout.setVisibility(View.GONE);
                } else {
                    listActivitySm.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivitySm.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك." );
                    listActivitySm.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 14: opens the wireless settings from the SM server activity through a
            // ServerClickTask holder.
            case 14:
                try {
                    Intent settingsIntent2 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_SM) ((ServerClickTask) target).holder.target).startActivity(settingsIntent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                ((CategoryFragment) target).dismiss();
                break;
            // Action 16: SO list retry; like action 4, it treats offset 0 as the first load.
            case 16:
                // Check Internet and update UI
                List_Activity_SO listActivitySo = ((List_Activity_SO) target);
                ConnectivityManager cm5 = (ConnectivityManager) listActivitySo.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo5 = cm5.getActiveNetworkInfo();
                boolean isConnected5 = networkInfo5 != null && networkInfo5.isConnected();

                if (isConnected5) {
                    if (listActivitySo.offset == 0) {
                        listActivitySo.loadingAnimation.setVisibility(View.VISIBLE);
                    } else {
                        listActivitySo.loadingAnimation.setVisibility(View.GONE);
                    }
                    listActivitySo.loadList();
                    listActivitySo.checkLayout.setVisibility(View.GONE);
                } else {
                    listActivitySo.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivitySo.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك." );
                    listActivitySo.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 17: opens the wireless settings from the SO server activity through a
            // HandlerTask owner.
            case 17:
                try {
                    Intent settingsIntent3 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_SO) ((HandlerTask) target).owner.target).startActivity(settingsIntent3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                ((app.browse2.SearchDialogFragment) target).dismiss();
                break;
            case 19:
                ((Episeod_Activity_SV) target).finish();
                break;
            // Action 20: SV list retry, the same flow as action 1.
            case 20:
                List_Activity_SV listActivitySv = ((List_Activity_SV) target);
                // Check Internet and update UI
                ConnectivityManager cm6 = (ConnectivityManager) listActivitySv.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo6 = cm6.getActiveNetworkInfo();
                boolean isConnected6 = networkInfo6 != null && networkInfo6.isConnected();

                if (isConnected6) {
                    if (listActivitySv.loadCount == 1) {
                        listActivitySv.loadingAnimation.setVisibility(View.VISIBLE);
                    } else {
                        listActivitySv.loadingAnimation.setVisibility(View.GONE);
                    }
                    listActivitySv.loadList();
                    listActivitySv.checkLayout.setVisibility(View.GONE);
                } else {
                    listActivitySv.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivitySv.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك." );
                    listActivitySv.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 21: opens the wireless settings from the SV server activity through an
            // ActivityTask holder.
            case 21:
                try {
                    Intent settingsIntent4 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_SV) ((ActivityTask) target).holder.target).startActivity(settingsIntent4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                ((SearchDialog) target).dismiss();
                break;
            // Action 23: YO episode launch with no caching step. The extra keys match the other
            // families, but the values come from differently named fields: itemId goes under
            // detailUrl, networkToken under mainUrl, basePath under pathEps and pageLabel under
            // contentType.
            case 23:
                Intent intent4 = new Intent(((Info_Activity_YO) ((NetworkResponseCallback) ((UiDispatchTask) target).target).owner), Episeod_Activity_YO.class);
                intent4.putExtra("detailUrl", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).itemId);
                intent4.putExtra("title", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).getIntent().getStringExtra("title"));
                intent4.putExtra("image", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).getIntent().getStringExtra("image"));
                intent4.putExtra("mainUrl", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).networkToken);
                intent4.putExtra("pathEps", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).basePath);
                intent4.putExtra("referer_weyak", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).referer);
                intent4.putExtra("cover", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).cover);
                // The task payload, cast to String, becomes video_id.
                intent4.putExtra("video_id", (String)((UiDispatchTask) target).payload);
                intent4.putExtra("contentType", ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).pageLabel);
                ((Info_Activity_YO) ((NetworkResponseCallback) (((UiDispatchTask) target).target)).owner).startActivity(intent4);
                break;
            // Action 24: YO list retry; unlike the other retries, it always shows the loading
            // animation and picks the loader by category.
            case 24:
                // Check Internet and update UI
                List_Activity_YO listActivityYo = ((List_Activity_YO) target);
                ConnectivityManager cm7 = (ConnectivityManager) listActivityYo.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo7 = cm7.getActiveNetworkInfo();
                boolean isConnected7 = networkInfo7 != null && networkInfo7.isConnected();

                if (isConnected7) {
                    listActivityYo.loadingAnimation.setVisibility(View.VISIBLE);
                    // A category containing the literal Arabic word is loaded with
                    // loadCartoonList; any other category uses loadList.
                    if (listActivityYo.category.contains("الكرتون")){
                        listActivityYo.loadCartoonList();
                    } else {
                        listActivityYo.loadList();
                    }
                    listActivityYo.checkLayout.setVisibility(View.GONE);
                } else {
                    listActivityYo.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivityYo.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك." );
                    listActivityYo.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 25: opens the wireless settings from the YO server activity through a
            // UiHandlerTask owner.
            case 25:
                try {
                    Intent settingsIntent5 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_YO) ((UiHandlerTask) target).owner.target).startActivity(settingsIntent5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 26:
                ((app.content.SearchDialogFragment) target).dismiss();
                break;
            case 27:
                ((Episeod_Activity_ZO) target).finish();
                break;
            // Action 28: ZO list retry, the same flow as action 1.
            case 28:
                List_Activity_ZO listActivityZo = ((List_Activity_ZO) target);
                // Check Internet and update UI
                ConnectivityManager cm8 = (ConnectivityManager) listActivityZo.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo8 = cm8.getActiveNetworkInfo();
                boolean isConnected8 = networkInfo8 != null && networkInfo8.isConnected();

                if (isConnected8) {
                    if (listActivityZo.loadCount == 1) {
                        listActivityZo.loadingAnimation.setVisibility(View.VISIBLE);
                    } else {
                        listActivityZo.loadingAnimation.setVisibility(View.GONE);
                    }
                    listActivityZo.loadList();
                    listActivityZo.checkLayout.setVisibility(View.GONE);
                } else {
                    listActivityZo.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    listActivityZo.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك." );
                    listActivityZo.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Default catches every action not listed above: the target must be a
            // ViewSetupRunnable whose host's target is the ZO server activity, which opens the
            // wireless settings.
            default:
                try {
                    Intent settingsIntent6 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    ((Server_Activity_ZO) ((ViewSetupRunnable) target).host.target).startActivity(settingsIntent6);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
