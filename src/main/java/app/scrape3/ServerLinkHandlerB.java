/*
 * Second callback sink of the same shape, mapping extractor results onto link-list entries for
 * another group of hosts. kind chooses the label and log tag in onStart, onItems3 and onError3,
 * while the remaining methods ignore kind and always use one fixed label or the name the extractor
 * gives. Each result becomes a LinkInfo carrying the activity's image URL, category name and the
 * stored source, followed by refreshLinks after each add. Kind 2 errors alone are sent back to the
 * UI thread, through a ResultRunnable.
 */
package app.scrape3;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callback.AflamLink;
import app.callback.ErrorLinkCallback;
import app.callback.ItemListCallback;
import app.callback.ItemListListener;
import app.callback.ItemsHandler;
import app.callback.ItemsReceiver;
import app.callback.ItemsSink2;
import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.RefererListener;
import app.callback.ResponseListener;
import app.callback.SuccessErrorListener;
import app.source.LinkInfo;

import java.util.ArrayList;

public final class ServerLinkHandlerB implements ItemsReceiver, ItemsHandler, ErrorLinkCallback, ItemsSink2, ItemListListener, ItemListCallback, SuccessErrorListener, ResponseListener, RefererListener, PairSink, PairListener2 {
    public final int kind;
    public final Server_Activity_FH activity;
    public final String source;

    public ServerLinkHandlerB(Server_Activity_FH activity, String source, int type) {
        this.kind = type;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Logs a fetch-failure message under a per-kind tag; kind 2 and any unlisted kind use the
        // generic tag.
        switch (kind) {
            case 0: {
                android.util.Log.d("ErrorBitchute", "Failed to fetch video data");
            }
            break;

            case 1: {
                android.util.Log.d("ErrorMirvad", "Failed to fetch video data");
            }
            break;

            case 3: {
                android.util.Log.d("ErrorShofhaHelper", "Failed to fetch video data");
            }
            break;

            case 4: {
                android.util.Log.d("ErrorAflamHelper", "فشل في جلب البيانات");
            }
            break;

            case 5: {
                android.util.Log.d("ErrorGoved", "Failed to fetch video data");
            }
            break;

            default: {
                android.util.Log.d("Error", "Failed to fetch video");
            }
            break;
        }
    }

    @Override
    public final void onItems3(ArrayList links) {
        Server_Activity_FH activity = this.activity;
        // Kinds 0, 1, 3 and the default cast each element to String, while kind 4 reads AflamLink
        // elements; a list holding the other element type throws ClassCastException when an
        // element is read.
        switch (kind) {
            case 0: {
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    android.util.Log.d("processBitchute", link);
                    activity.linkList.add(new LinkInfo(link, "\u0633\u064a\u0631\u0641\u0631 : BH", activity.imageUrl, activity.categoryName, this.source));
                    Server_Activity_FH.refreshLinks(activity);
                }
            }
            break;

            case 1: {
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    android.util.Log.d("processMirvad", link);
                    activity.linkList.add(new LinkInfo(link, "\u0633\u064a\u0631\u0641\u0631 : RM", activity.imageUrl, activity.categoryName, this.source));
                    Server_Activity_FH.refreshLinks(activity);
                }
            }
            break;

            case 3: {
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    android.util.Log.d("processShofha", link);
                    activity.linkList.add(new LinkInfo(link, "\u0633\u064a\u0631\u0641\u0631 : SH", activity.imageUrl, activity.categoryName, this.source));
                    Server_Activity_FH.refreshLinks(activity);
                }
            }
            break;

            case 4: {
                for (AflamLink link : (ArrayList<AflamLink>)links) {
                    String videoUrl = link.url;
                    String label = link.label;
                    android.util.Log.d("processAflam", "URL: " + videoUrl + " | Label: " + label);

                    // تعيين اسم الزر بناءً على الجودة
                    String buttonName =
                            (label != null && !label.isEmpty()) ? label + " جودة" : "\u0633\u064a\u0631\u0641\u0631 : FA";

                    // A non-empty label such as 720p becomes that label followed by a fixed word;
                    // a null or empty label falls back to the FA server label. The URL is taken
                    // again from the link, matching videoUrl.
                    activity.linkList.add(new LinkInfo(link.url, buttonName, activity.imageUrl, activity.categoryName, this.source));

                    Server_Activity_FH.refreshLinks(activity);
                }
            }
            break;

            // Kind 2 and any unlisted kind land here and are labeled GV.
            default: {
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    android.util.Log.d("processGoved", link);
                    activity.linkList.add(new LinkInfo(link, "\u0633\u064a\u0631\u0641\u0631 : GV", activity.imageUrl, activity.categoryName, this.source));
                    Server_Activity_FH.refreshLinks(activity);
                }
            }
            break;
        }
    }

    @Override
    public final void onString(String videoUrl) {
        // kind is ignored here: every string result becomes a VB entry.
        LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", videoUrl, "Vadbam Eval");
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(videoUrl, "\u0633\u064a\u0631\u0641\u0631 : VB", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onError3(String error) {
        switch (kind) {
            // Kind 2 passes this handler, the error and 5 to a ResultRunnable run on the UI
            // thread; all other kinds only log.
            case 2: {
                activity.runOnUiThread(new ResultRunnable(this, error, 5));
            }
            break;

            default: {
                android.util.Log.e("LuLuStreamError", error);
            }
            break;
        }
    }

    @Override
    public final void onPair3(String url, String name) {
        LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", url, "FileLions");
        Server_Activity_FH activity = this.activity;
        // The extractor's name is used as the label unchanged, so the button shows whatever text
        // the extractor produced.
        activity.linkList.add(new LinkInfo(url, name, activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onGroup(String ignored, String videoUrl) {
        // Only videoUrl is used; the first argument is ignored.
        android.util.Log.d("processVidmoly", videoUrl);
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(videoUrl, "\u0633\u064a\u0631\u0641\u0631 : VM", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onPair2(String videoUrl, String videoName) {
        // videoName is not used; both the log message and the entry use the fixed DO label.
        LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", videoUrl, "DoodStream", "DoodStream", "Video Name: \u0633\u064a\u0631\u0641\u0631 :  DO");
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(videoUrl, "\u0633\u064a\u0631\u0641\u0631 :  DO", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onLink(String videoUrl) {
        android.util.Log.d("processVoesx", videoUrl);
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(videoUrl, "\u0633\u064a\u0631\u0641\u0631 : SV", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onSuccess(String finalVideoUrl) {
        // Prints through System.out instead of Log, then adds the URL as an SO entry.
        System.out.println("processLuluStream : ".concat(finalVideoUrl));
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(finalVideoUrl, "\u0633\u064a\u0631\u0641\u0631 : SO", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }
}
