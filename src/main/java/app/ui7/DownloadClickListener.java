/*
 * Handles a click on a server link row shown in a dialog, using the LinkAdapter's list and player
 * settings. Which constructor runs fixes the mode. Mode 0 checks whether the player package held
 * by the adapter is installed. If it is, it starts that player's activity with the link; if not,
 * it shows a dialog offering to install it. Mode 1 builds a VIEW intent aimed at a fixed download
 * handler class and hands it to a ServerActionTask run on the UI thread. Both paths read the
 * LinkInfo at the stored position and dismiss the AlertDialog at the end.
 */
package app.ui7;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.ServerActionTask;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import androidx.appcompat.app.AlertDialog;
import app.dialog.BaseActivity;

import java.util.ArrayList;

import app.adapter.DownloadClickAction;

import app.source.LinkInfo;

/**
 * Click listener for a server link.
 *
 * Mode 0 opens the link in the configured external player, or offers to install
 * the player when it is missing. Mode 1 hands the link to the 1DM download manager.
 * In both modes the dialog is dismissed afterwards.
 */
public final class DownloadClickListener implements View.OnClickListener {

    /**
     * Set to 1 by the constructor that takes position second and to 0 by the one that takes the
     * activity second. The two signatures differ only in parameter order, so swapping the
     * arguments changes which path onClick takes.
     */
    public final int mode;
    public final LinkAdapter adapter;
    public final int position;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    /**
     * Creates a listener that sends the link to the download manager.
     *
     * @param adapter      parent LinkAdapter
     * @param position     item index in the list
     * @param baseActivity host activity
     * @param dialog       dismissed after the click
     */
    public DownloadClickListener(LinkAdapter adapter, int position,
            BaseActivity baseActivity, AlertDialog dialog) {
        this.mode = 1;

        this.adapter = adapter;
        this.position = position;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    /**
     * Creates a listener that opens the link in the external player.
     *
     * @param adapter      parent LinkAdapter
     * @param baseActivity host activity
     * @param position     item index in the list
     * @param dialog       dismissed after the click
     */
    public DownloadClickListener(LinkAdapter adapter,
            BaseActivity baseActivity,
            int position,
            AlertDialog dialog) {
        this.mode = 0;
        this.adapter = adapter;
        this.activity = baseActivity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // getApplicationInfo throws NameNotFoundException when the package is absent. That
                // leaves installed false and routes the click to the install dialog.
                boolean installed = false;
                String pkg = adapter.packageName;
                try {
                    activity.getPackageManager().getApplicationInfo(pkg, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                if (installed) {
                    // elapsedRealtime is monotonic, so wall-clock changes do not affect the
                    // debounce. lastClickTime lives on the adapter, so the window spans every row.
                    // Example: with a last click at 1000 ms, a click at 1500 ms gives 500 and is
                    // dropped, while one at 2001 ms gives 1001 and goes through.
                    long now = SystemClock.elapsedRealtime();
                    // Ignore repeated clicks within one second
                    if (now - adapter.lastClickTime > 1000L) {
                        adapter.lastClickTime = now;
                        Intent intent = new Intent();
                        String player = adapter.packageName;
                        String activityName = adapter.className;
                        // The explicit component from the adapter's package and class names sends
                        // the link to that one activity instead of letting the system choose.
                        intent.setComponent(new ComponentName(player, activityName));
                        ArrayList<LinkInfo> items = adapter.items;
                        // The LinkInfo title field holds the link and becomes the data URI. The
                        // title extra is the text in b after appendAndGet, which receives b, the
                        // item's category and a space, followed by the image field of the entry it
                        // returns. The item's id goes out as headers.
                        Uri dataUri = Uri.parse(items.get(position).title);
                        intent.setDataAndType(dataUri, "*/*");
                        StringBuilder b = new StringBuilder();
                        String str = b.append(LogRequestDialogUtils.appendAndGet(b, items.get(position).category, " ", items, position).image)
                                .toString();
                        intent.putExtra("title", str);
                        String str2 = items.get(position).id;
                        intent.putExtra("headers", str2);
                        intent.putExtra("userAgent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        intent.putExtra("secure_uri", true);
                        // Launch failures are caught so the click does not crash, and the dialog
                        // is still dismissed below.
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            // The configured activity is missing from the player or not exported
                        }
                    }
                } else {
                    // Install path: a full-width custom_message dialog whose text names the player
                    // from adapter.appName. Its confirm button gets a DownloadClickAction for the
                    // player package.
                    String pkg2 = adapter.packageName;
                    String appName = adapter.appName;
                    Dialog custom = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
                    LogRequestDialogUtils.setUpDialogWindow(custom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);

                    TextView msgOk = (TextView) custom.findViewById(R.id.message_ok);
                    msgOk.setText("تحميل");
                    TextView msgCancel = (TextView) custom.findViewById(R.id.message_cancel);
                    TextView txtMsg = (TextView) custom.findViewById(R.id.text_txt_custom);
                    txtMsg.setText("للمشاهدة والتحميل قم بتثبيت مشغل " + appName + " من جوجل بلاي");

                    msgOk.setOnClickListener(new DownloadClickAction(pkg2, activity, 4));
                    LogRequestDialogUtils.showWithCancelButton(custom, 6, msgCancel);
                }
                // Runs on every mode 0 outcome, including clicks dropped by the debounce.
                dialog.dismiss();
                break;
            }

            default: {
                int resolvedPos = position;
                LinkAdapter adapter1 = adapter;
                // getClass() throws NullPointerException here if the adapter is null, before any
                // intent is built.
                adapter1.getClass();

                Intent intent1 = new Intent("android.intent.action.VIEW");
                ArrayList<LinkInfo> li1 = adapter1.items;
                LinkInfo link1 = li1.get(resolvedPos);
                intent1.setDataAndType(Uri.parse(link1.title), "video/*");
                // setClassName pins both the package and the activity, so only that handler
                // receives the intent.
                intent1.setClassName("idm.internet.download.manager",
                        "idm.internet.download.manager.UrlHandlerDownloader");

                StringBuilder sb1 = new StringBuilder();
                ArrayList<LinkInfo> li2 = adapter1.items;
                LinkInfo link2 = li2.get(resolvedPos);
                String category = link2.category;
                ArrayList<LinkInfo> li3 = adapter1.items;
                int pos3 = resolvedPos;
                String image = sb1.append(LogRequestDialogUtils.appendAndGet(sb1, category, " ", li3, pos3).image)
                        .toString();
                intent1.putExtra("title", image);

                // The same empty Bundle goes under both header keys. The item's id is then sent as
                // both referer and Cookie.
                Bundle headers1 = new Bundle();
                intent1.putExtra("android.media.intent.extra.HTTP_HEADERS", headers1);
                intent1.putExtra("headers", headers1);

                String cookie = li3.get(pos3).id;
                intent1.putExtra("referer", cookie);
                intent1.putExtra("Cookie", cookie);
                intent1.putExtra("secure_uri", true);

                try {
                    // ServerActionTask receives the adapter, activity and intent and runs on the
                    // UI thread. If this call throws ActivityNotFoundException, LinkAdapter's
                    // install dialog is shown instead.
                    activity.runOnUiThread(new ServerActionTask(21,
                            adapter1, activity, intent1));
                } catch (ActivityNotFoundException ex) {
                    LinkAdapter.showInstallDialog(activity);
                }

                dialog.dismiss();
                break;
            }
        }
    }
}
