/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds an action
 * number and a target object, and onClick switches on the number, casts the target to the type
 * that branch expects and acts on it. The branches take a few shapes: dismiss a dialog or finish
 * an activity; cache a string to a private file and open an episode screen with extras copied from
 * an info activity reached through the target's holder fields; check connectivity and either load
 * a list or show an offline message; or open the system wireless settings. No state is kept
 * between clicks beyond the two final fields, so the pair given to the constructor must agree or
 * the cast throws ClassCastException.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import app.analytics.TaskRunnable;
import app.browse.ProgressHolder;
import app.callbacks2.ListFragment;
import app.detail.ServerSearchDialog;
import app.listener.ServerAdsTask;
import app.listeners.ShowPlayerTask;
import app.media.sources.ServerTaskHandler;
import app.scrape.InfoPopulateTask;
import app.scrape.ResponseRouter;
import app.scrape.ServerButtonRunnable;
import app.scrape2.MyListBottomSheet;
import app.scraper.DetailViewUpdater;
import app.scraper.ServerFsCallbackRunnable;
import app.scraper2.ResponseHandler;
import app.scraper2.ViewUpdateTask;
import app.ui3.ServerNetworkRunnable;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.List_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.History_Activity;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.List_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;
import com.lanrivex.see.Server_MP.Activity.Episeod_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.List_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.List_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * One listener is bound to one action and one target for its whole life, since both fields are
 * final and set only in the constructor.
 */
public final class ServerActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Numbers without a case, such as 29 or -1, fall to the default
     * branch, which dismisses a ProgressHolder.
     */
    public final int action;
    /**
     * Held as Object and cast in each branch, so its runtime type must match what the chosen
     * action expects. For example, action 6 needs a List_Activity_HB, and action 5 needs a
     * TaskRunnable whose target is a ServerTaskHandler whose fourth is an Info_Activity_HB.
     */
    public final Object target;

    /**
     * The parameters come target first, then action, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public ServerActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    /**
     * Runs as a normal click callback, so the file writes and list-load calls in the branches
     * happen on the thread that delivers clicks. The View argument is never read.
     */
    @Override
    public final void onClick(View v) {
        // Cases are not in numeric order (0 to 4 sit near the end), which has no effect on
        // dispatch. Each branch ends in break, so none falls through into the next.
        switch (action) {


            case 5:// Server HB
                // Writes the payload string as UTF-8 into cached_response.txt in the activity's
                // private files. MODE_PRIVATE replaces any earlier content, and try-with-resources
                // closes the stream even when the write fails.
                try (FileOutputStream c_response = ((Info_Activity_HB) ((ServerTaskHandler) ((TaskRunnable) target).target).fourth).openFileOutput("cached_response.txt", Context.MODE_PRIVATE)) {
                    c_response.write(((String) ((TaskRunnable) target).payload).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Builds an explicit intent from the info activity to Episeod_Activity_HB. Title
                // and image are forwarded from the intent that launched the info activity, so each
                // is null if that intent had none.
                Intent intent = new Intent(((Info_Activity_HB) ((ServerTaskHandler) ((TaskRunnable) target).target).fourth), Episeod_Activity_HB.class);
                intent.putExtra("detailUrl", ((Info_Activity_HB) ((ServerTaskHandler) ((TaskRunnable) target).target).fourth).loaderUrl);
                intent.putExtra("title", ((Info_Activity_HB) ((ServerTaskHandler) ((TaskRunnable) target).target).fourth).getIntent().getStringExtra("title"));
                intent.putExtra("image", ((Info_Activity_HB) ((ServerTaskHandler) ((TaskRunnable) target).target).fourth).getIntent().getStringExtra("image"));
                intent.putExtra("mainUrl", ((Info_Activity_HB) ((ServerTaskHandler) ((TaskRunnable) target).target).fourth).watchUrl);
                // The same payload string that was just cached also travels as the firstImage
                // extra, so a non-String payload fails at the cast on the write above, before this
                // line is reached.
                intent.putExtra("firstImage", (String) ((TaskRunnable) target).payload);
                ((Info_Activity_HB) ((ServerTaskHandler) ((TaskRunnable) target).target).fourth).startActivity(intent);
                break;
            case 6:// Server HB List
                // getActiveNetworkInfo returns null when there is no default network, and the
                // condition below treats that the same as a disconnected network.
                List_Activity_HB hbListActivity = ((List_Activity_HB) target);
                ConnectivityManager cm = (ConnectivityManager) hbListActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    // layoutMode 1 shows listLayout, and any other value hides it. For example,
                    // layoutMode 0 keeps the list hidden while items still load.
                    if (((List_Activity_HB) target).layoutMode == 1) {
                        hbListActivity.listLayout.setVisibility(View.VISIBLE);
                    } else {
                        hbListActivity.listLayout.setVisibility(View.GONE);
                    }
                    // loadItems runs, and loadingView is hidden, only on the connected path. A
                    // click while offline starts no load.
                    hbListActivity.loadItems();
                    hbListActivity.loadingView.setVisibility(View.GONE);
                } else {
                    // The offline path sets the wifi-off icon and an Arabic no-connection message,
                    // then shows loadingView, the same view the connected path hides. A later
                    // click once a network is available therefore hides it again.
                    hbListActivity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    hbListActivity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    hbListActivity.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 7:// Server HB Settings
                // ACTION_WIRELESS_SETTINGS opens the system wireless settings screen. The broad
                // catch also takes ActivityNotFoundException when nothing on the device handles
                // that intent; in that case only the stack trace is printed.
                try {
                    ((Server_Activity_HB) ((app.scraper2.ServerViewTask) target).holder.target).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Only dismisses; the target must be a ListFragment.
            case 8:

                ((ListFragment) target).dismiss();
                break;


            case 9:// Server JO InfoPopulateTask
                // Unlike actions 5, 22, 26 and 1, this path caches nothing before navigating.
                // holder.source is cast to String for finalPage_url, so a source of another type
                // throws ClassCastException.
                Intent jintent = new Intent(((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner), Episeod_Activity_JO.class);
                jintent.putExtra("detailUrl", ((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner).coverUrl);
                jintent.putExtra("finalPage_url", (String) ((InfoPopulateTask) target).holder.source);
                jintent.putExtra("title", ((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner).getIntent().getStringExtra("title"));
                jintent.putExtra("image", ((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner).getIntent().getStringExtra("image"));
                // Keys are fixed and differ from the field names: "mainInfoFiresStore" carries
                // videoTitle, "movieType" carries mediaType and "episodes_summer_jo" carries
                // refererUrl.
                jintent.putExtra("mainInfoFiresStore", ((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner).videoTitle);
                jintent.putExtra("movieType", ((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner).mediaType);
                jintent.putExtra("episodes_summer_jo", ((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner).refererUrl);

                ((Info_Activity_JO) ((InfoPopulateTask) target).holder.owner).startActivity(jintent);
                break;
            case 10:// Server JO List
                // Same connectivity flow as action 6, except that the loader is chosen by
                // category.
                List_Activity_JO joListActivity = ((List_Activity_JO) target);
                ConnectivityManager cm_jo = (ConnectivityManager) joListActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork_jo = cm_jo.getActiveNetworkInfo();
                if (activeNetwork_jo != null && activeNetwork_jo.isConnected()) {
                    if (((List_Activity_JO) target).layoutMode == 1) {
                        joListActivity.listLayout.setVisibility(View.VISIBLE);
                    } else {
                        joListActivity.listLayout.setVisibility(View.GONE);
                    }
                    // A category containing the Arabic word الأنيميشن calls loadAnime; any other
                    // text calls loadOther. A null category throws NullPointerException at
                    // contains.
                    if (joListActivity.category.contains("الأنيميشن")) {
                        joListActivity.loadAnime();
                    } else {
                        joListActivity.loadOther();
                    }
                    joListActivity.loadingView.setVisibility(View.GONE);
                } else {
                    joListActivity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    joListActivity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    joListActivity.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 11:// Server JO Settings
                // Same settings launch as action 7, with the activity reached through
                // ServerButtonRunnable.holder.target.
                try {
                    ((Server_Activity_JO) ((ServerButtonRunnable) target).holder.target).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Four different SearchDialogFragment classes are dismissed in this switch. Action 12
            // uses the app.search one, action 20 the app.scrape2 one, action 4 the app.fragments
            // one, and action 0 the unqualified one.
            case 12:

                ((app.search.SearchDialogFragment) target).dismiss();
                break;


            // Closes the target History_Activity with finish; nothing else is done.
            case 13:// Server MO History_Activity
                ((History_Activity) target).finish();
                break;
            // Same extras as action 15, except that "x_t" carries pageLabel here. This branch
            // needs target.target to be a ResponseRouter, not a ResponseHandler.
            case 14:// Server MO ViewUpdateTask
                // Each extra is read from the owner's fields at click time, not when the listener
                // was built. The values therefore reflect the info activity's state at the moment
                // the button is pressed.
                Intent intent1 = new Intent(((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner), Episeod_Activity_MO.class);
                intent1.putExtra("detailUrl", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).loaderUrl);
                intent1.putExtra("title", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).getIntent().getStringExtra("title"));
                intent1.putExtra("image", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).getIntent().getStringExtra("image"));
                intent1.putExtra("mainUrl", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).networkToken);
                intent1.putExtra("InfoPath", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).jsonUrl);
                intent1.putExtra("ai", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).jsonLabel);
                intent1.putExtra("Value_Ai", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).videoTitle);
                intent1.putExtra("x_b", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).pageUrl);
                intent1.putExtra("Value_Xb", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).embedUrl);
                intent1.putExtra("x_t", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).pageLabel);
                intent1.putExtra("Value_Xt", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).serverName);
                intent1.putExtra("cover", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).coverUrl);
                intent1.putExtra("check_mo", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).streamUrl);
                intent1.putExtra("season_count", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).refererUrl);
                intent1.putExtra("check_arabic", ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).apiUrl);
                ((Info_Activity_MO) ((ResponseRouter) ((ViewUpdateTask) target).target).owner).startActivity(intent1);
                break;
            case 15:// Server MO ResponseHandler
                // Needs target.target to be a ResponseHandler. A ViewUpdateTask whose target is a
                // ResponseRouter belongs under action 14, and passing it here throws
                // ClassCastException.
                Intent intent2 = new Intent(((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner), Episeod_Activity_MO.class);
                intent2.putExtra("detailUrl", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).loaderUrl);
                intent2.putExtra("title", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).getIntent().getStringExtra("title"));
                intent2.putExtra("image", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).getIntent().getStringExtra("image"));
                intent2.putExtra("mainUrl", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).networkToken);
                intent2.putExtra("InfoPath", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).jsonUrl);
                intent2.putExtra("ai", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).jsonLabel);
                intent2.putExtra("Value_Ai", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).videoTitle);
                intent2.putExtra("x_b", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).pageUrl);
                intent2.putExtra("Value_Xb", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).embedUrl);
                intent2.putExtra("x_t", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).serverName);
                intent2.putExtra("Value_Xt", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).serverName);
                intent2.putExtra("cover", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).coverUrl);
                intent2.putExtra("check_mo", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).streamUrl);
                intent2.putExtra("season_count", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).refererUrl);
                intent2.putExtra("check_arabic", ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).apiUrl);
                ((Info_Activity_MO) ((ResponseHandler) ((ViewUpdateTask) target).target).owner).startActivity(intent2);
                break;
            // Unlike the other list branches, layoutMode 0 shows listLayout here, and the view
            // toggled around loading is retryLayout rather than loadingView.
            case 16:// Server MO List
                List_Activity_MO moListActivity = ((List_Activity_MO) target);
                ConnectivityManager cm_mo = (ConnectivityManager) moListActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork_mo = cm_mo.getActiveNetworkInfo();
                if (activeNetwork_mo != null && activeNetwork_mo.isConnected()) {
                    if (((List_Activity_MO) target).layoutMode == 0) {
                        moListActivity.listLayout.setVisibility(View.VISIBLE);
                    } else {
                        moListActivity.listLayout.setVisibility(View.GONE);
                    }
                    moListActivity.loadItems();
                    moListActivity.retryLayout.setVisibility(View.GONE);
                } else {
                    moListActivity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    moListActivity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    moListActivity.retryLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Action 17 does nothing. It has its own case, so it does not reach the default
            // dismiss.
            case 17:
                break;
            case 18:// Server MO Settings
                // Same settings launch as action 7, with the activity reached through
                // ShowPlayerTask.handler.target.
                try {
                    ((Server_Activity_MO) ((ShowPlayerTask) target).handler.target).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:// MyListBottomSheet haveWatching

                // haveWatchingFlag acts as a toggle. With 1, only haveWatchingFilter is re-applied
                // on eps and the flag drops to 0. With any other value, such as 0, the flag
                // becomes 1 and the full update below runs. The sheet is dismissed after either
                // branch.
                if (((MyListBottomSheet) target).haveWatchingFlag == 1) {
                    ((MyListBottomSheet) target).haveWatchingFilter.apply(((MyListBottomSheet) target).eps);
                    ((MyListBottomSheet) target).haveWatchingFlag = 0;
                } else {
                    ((MyListBottomSheet) target).haveWatchingFlag = 1;
                    // apply updates the in-memory preferences at once and saves to disk in the
                    // background. not_watche is stored as the string "1", not as a boolean.
                    SharedPreferences.Editor Favorite_db_editor = ((MyListBottomSheet) target).favoritesPrefs.edit();
                    Favorite_db_editor.putString("not_watche", "1");
                    Favorite_db_editor.apply();
                    (((MyListBottomSheet) target).haveWatchingCheck).setVisibility(View.VISIBLE); // Show checkmark
                    ((MyListBottomSheet) target).haveWatchingFilter.applyWithIds(((MyListBottomSheet) target).name, ((MyListBottomSheet) target).id, ((MyListBottomSheet) target).eps, ((MyListBottomSheet) target).zid);
                    (((MyListBottomSheet) target).watchedFilter).apply(((MyListBottomSheet) target).eps);
                    (((MyListBottomSheet) target).watchNowFilter).apply(((MyListBottomSheet) target).eps);
                    (((MyListBottomSheet) target).continueFilter).apply(((MyListBottomSheet) target).eps);
                    (((MyListBottomSheet) target).notWatchFilter).apply(((MyListBottomSheet) target).eps);
                }
                ((MyListBottomSheet) target).dismiss(); // Close the bottom sheet after action
                break;


            case 20:

                ((app.scrape2.SearchDialogFragment) target).dismiss();
                break;
            // Finishes the target Episeod_Activity_MP and does nothing else.
            case 21:// Server MP Episode_Activity_MP
                ((Episeod_Activity_MP) target).finish();
                break;
            case 22:// Server MP TaskRunnable
                // app.scrape.TaskRunnable is written out in full because the imported
                // TaskRunnable, used by action 5, is app.analytics.TaskRunnable. This branch
                // caches firstArg in cached_response_mp.txt, with the owner reached through a
                // ResponseHandler.
                try (FileOutputStream c_response = ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).openFileOutput("cached_response_mp.txt", Context.MODE_PRIVATE)) {
                    c_response.write(((String) ((app.scrape.TaskRunnable) target).firstArg).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent mp_episode = new Intent(((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner), Episeod_Activity_MP.class);
                mp_episode.putExtra("detailUrl", ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).loaderUrl);
                mp_episode.putExtra("title", ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).getIntent().getStringExtra("title"));
                mp_episode.putExtra("image", ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).getIntent().getStringExtra("image"));
                mp_episode.putExtra("mainUrl", ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).networkToken);
                // data_showeps1_mp carries iframeUrl and data_showeps2_mp carries baseUrl,
                // alongside the common detailUrl, title, image and mainUrl extras.
                mp_episode.putExtra("data_showeps1_mp", ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).iframeUrl);
                mp_episode.putExtra("data_showeps2_mp", ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).baseUrl);
                ((Info_Activity_MP) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).startActivity(mp_episode);
                break;
            case 23:// Server MP List
                // Same connectivity flow as action 6, for List_Activity_MP, with layoutMode 1
                // showing listLayout.
                List_Activity_MP mpListActivity = ((List_Activity_MP) target);
                ConnectivityManager cm_mp = (ConnectivityManager) mpListActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork_mp = cm_mp.getActiveNetworkInfo();
                if (activeNetwork_mp != null && activeNetwork_mp.isConnected()) {
                    if (((List_Activity_MP) target).layoutMode == 1) {
                        mpListActivity.listLayout.setVisibility(View.VISIBLE);
                    } else {
                        mpListActivity.listLayout.setVisibility(View.GONE);
                    }
                    mpListActivity.loadItems();
                    mpListActivity.loadingView.setVisibility(View.GONE);
                } else {
                    mpListActivity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    mpListActivity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    mpListActivity.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 24:// Server MP Settings
                // Same settings launch as action 7, with the activity reached through
                // ServerNetworkRunnable.owner.target.
                try {
                    ((Server_Activity_MP) ((ServerNetworkRunnable) target).owner.target).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Dismisses a ServerSearchDialog target.
            case 25:

                ((ServerSearchDialog) target).dismiss();
                break;
            case 26:// Server PM TaskRunnable
                // Same cache-then-navigate order as action 22, but the file is
                // cached_response_pm.txt and the owner is an Info_Activity_PM.
                try (FileOutputStream c_response = ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).openFileOutput("cached_response_pm.txt", Context.MODE_PRIVATE)) {
                    c_response.write(((String) ((app.scrape.TaskRunnable) target).firstArg).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent episode_Intent = new Intent(((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner), Episeod_Activity_PM.class);
                episode_Intent.putExtra("detailUrl", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).loaderUrl);
                episode_Intent.putExtra("title", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).getIntent().getStringExtra("title"));
                episode_Intent.putExtra("image", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).getIntent().getStringExtra("image"));
                episode_Intent.putExtra("mainUrl", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).networkToken);
                // The keys do not match their fields: ip carries pageUrl, port carries pageLabel,
                // username carries embedUrl and password carries videoTitle.
                episode_Intent.putExtra("ip", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).pageUrl);
                episode_Intent.putExtra("port", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).pageLabel);
                episode_Intent.putExtra("username", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).embedUrl);
                episode_Intent.putExtra("password", ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).videoTitle);
                ((Info_Activity_PM) ((ResponseHandler) ((app.scrape.TaskRunnable) target).target).owner).startActivity(episode_Intent);
                break;
            case 27:// Server PM List
                // Same connectivity flow as action 6, for List_Activity_PM, with layoutMode 1
                // showing listLayout.
                List_Activity_PM pmListActivity = ((List_Activity_PM) target);
                ConnectivityManager cm_pm = (ConnectivityManager) pmListActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork_pm = cm_pm.getActiveNetworkInfo();
                if (activeNetwork_pm != null && activeNetwork_pm.isConnected()) {
                    if (((List_Activity_PM) target).layoutMode == 1) {
                        pmListActivity.listLayout.setVisibility(View.VISIBLE);
                    } else {
                        pmListActivity.listLayout.setVisibility(View.GONE);
                    }
                    pmListActivity.loadItems();
                    pmListActivity.loadingView.setVisibility(View.GONE);
                } else {
                    pmListActivity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    pmListActivity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    pmListActivity.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 28:// Server PM Settings
                // Same settings launch as action 7, with the activity reached through
                // ServerAdsTask.holder.target.
                try {
                    ((Server_Activity_PM) ((ServerAdsTask) target).holder.target).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // No import names SearchDialogFragment, so by Java name lookup this unqualified type
            // is resolved in the app.click package itself.
            case 0:

                ((SearchDialogFragment) target).dismiss();
                break;
            case 4:

                ((app.fragments.SearchDialogFragment) target).dismiss();
                break;
            case 1:// Server FS ServerTaskHandler
                // Caches DetailViewUpdater.detailUrl in cached_response_fs.txt. A null detailUrl
                // throws NullPointerException from getBytes, which the IOException catch does not
                // take, so the click stops before navigation.
                try (FileOutputStream c_response = ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).openFileOutput("cached_response_fs.txt", Context.MODE_PRIVATE)) {
                    c_response.write(((DetailViewUpdater) target).detailUrl.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent12 = new Intent(((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth), Episeod_Activity_FS.class);
                intent12.putExtra("detailUrl", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).loaderUrl);
                intent12.putExtra("title", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).getIntent().getStringExtra("title"));
                intent12.putExtra("image", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).getIntent().getStringExtra("image"));
                intent12.putExtra("mainUrl", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).networkToken);
                // ip, port, username and password carry streamUrl, refererUrl, apiUrl and apiKey;
                // p_season and checkproxy_fs carry iframeUrl and baseUrl.
                intent12.putExtra("ip", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).streamUrl);
                intent12.putExtra("port", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).refererUrl);
                intent12.putExtra("username", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).apiUrl);
                intent12.putExtra("password", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).apiKey);
                intent12.putExtra("p_season", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).iframeUrl);
                intent12.putExtra("checkproxy_fs", ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).baseUrl);
                ((Info_Activity_FS) ((DetailViewUpdater) target).holder.fourth).startActivity(intent12);
                break;
            case 2:// Server FS List
                // Same connectivity flow as action 6, for List_Activity_FS, with layoutMode 1
                // showing listLayout.
                List_Activity_FS fsListActivity = ((List_Activity_FS) target);
                ConnectivityManager cm_fs = (ConnectivityManager) fsListActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork_fs = cm_fs.getActiveNetworkInfo();
                if (activeNetwork_fs != null && activeNetwork_fs.isConnected()) {
                    if (((List_Activity_FS) target).layoutMode == 1) {
                        fsListActivity.listLayout.setVisibility(View.VISIBLE);
                    } else {
                        fsListActivity.listLayout.setVisibility(View.GONE);
                    }
                    fsListActivity.loadItems();
                    fsListActivity.loadingView.setVisibility(View.GONE);
                } else {
                    fsListActivity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fsListActivity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fsListActivity.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:// Server FS
                // Same settings launch as action 7, with the activity reached through
                // ServerFsCallbackRunnable.holder.target.
                try {
                    ((Server_Activity_FS) ((ServerFsCallbackRunnable) target).holder.target).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Catches every action number not listed above, including negative and out-of-range
            // values. The target must then be a ProgressHolder, or the cast throws
            // ClassCastException.
            default:

                ((ProgressHolder) target).dismiss();
                break;
        }

    }
}
