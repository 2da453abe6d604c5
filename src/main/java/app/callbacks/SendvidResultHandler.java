/*
 * Turns URLs from several extractor callbacks into VideoItem entries on activity.items. Each entry
 * carries the activity's referrer, userAgent and cookie plus sourceNetin, and
 * Server_Activity_BO.refreshItems is called after each add. kind decides the log tag in onStart.
 * In onItems3 it also decides the server label and whether all URLs or only the first are added.
 * Two error paths hide activity.progressView: onStart with kind 3, and onMessage. The other
 * callbacks here leave the progress view as it is.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.callback.MessageListener;
import app.callback.ItemsSender;
import app.callback.MessageCallback;
import app.callback.ItemsListener;
import app.callback.DonePairCallback;
import app.callback.ItemsFetchListener;
import app.callback.ItemsReceiver2;
import app.callback.PairCallback;
import model.VideoItem;

import java.util.ArrayList;

// SendvidResultHandler: يستقبل روابط الفيديو المستخرجة من Bgwp وVidRoba وVidSpeed وSendvid وUqload وVidshar وغيرها
// ويضيفها إلى قائمة السيرفرات في Server_Activity_BO
public final class SendvidResultHandler
        implements ItemsFetchListener, ItemsSender, ItemsListener, ItemsReceiver2,
        MessageCallback, DonePairCallback, MessageListener, PairCallback {

    /**
     * Values 0, 1 and 2 pick the labels in onItems3. Value 3 hides the progress view in onStart.
     * Any other value, 3 included, falls to the first-URL-only branch of onItems3.
     */
    public final int kind; // رقم يحدد نوع المصدر (0 = Bgwp, 1 = VidRoba, 2 = VidSpeed)
     public final Server_Activity_BO activity; // مرجع للفئة الرئيسية التي تحتوي البيانات والواجهة
    /**
     * Passed unchanged as the last argument of every VideoItem built here.
     */
    public final String sourceNetin; // وسم المصدر الذي يمرر إلى كل عنصر فيديو



    // Constructor

    // يتم تمرير الأكتفيتي ووسم المصدر ونوع المصدر
    public SendvidResultHandler(Server_Activity_BO activity, String sourceTag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sourceNetin = sourceTag;
    }


    // يسجل فشل جلب بيانات الفيديو
// يختلف الوسم حسب نوع المصدر (kind)
    @Override
    public void onStart() {
        switch (kind) {
            case 0:
                Log.d("ErrorBgwpHelper", "Failed to fetch video data");
                break;
            case 1:
                Log.d("ErrorVidRoba", "Failed to fetch video data");
                break;
            case 2:
                Log.d("ErrorVidSpeed", "Failed to fetch video data");
                break;
            case 3:
                Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
                // Kind 3 is the only onStart branch that touches the UI; the others just log under
                // their own tag.
                activity.progressView.setVisibility(View.GONE);
                break;
            default:
                Log.d("Error", "Failed to fetch video data");
                break;
        }
    }


    // استقبال قوائم العناصر - يختلف حسب نوع المصدر (kind)
// kind == 0 -> Bgwp
// kind == 1 -> VidRoba
// kind == 2 -> VidSpeed
// غير ذلك -> يضاف الرابط الأول فقط
    @Override
    public void onItems3(ArrayList videos) {
        switch (kind) {
            case 0:
                // Each URL becomes its own "BW" item with a refresh after each add, and an empty
                // list adds nothing. A non-String element fails the cast mid-loop, and the items
                // added before it stay.
                for (int i = 0; i < videos.size(); i++) {
                    String videoUrl = (String) videos.get(i);
                    Log.d("processBgwp", videoUrl);
                    activity.items.add(new VideoItem(videoUrl, "سيرفر : BW", activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
            case 1:
                // Same per-URL loop as kind 0, labelled "VD".
                for (int i = 0; i < videos.size(); i++) {
                    String videoUrl = (String) videos.get(i);
                    Log.d("processVidroba", videoUrl);
                    activity.items.add(new VideoItem(videoUrl, "سيرفر : VD", activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
            case 2:
                // Same per-URL loop again, labelled "VS".
                for (int i = 0; i < videos.size(); i++) {
                    String videoUrl = (String) videos.get(i);
                    Log.d("processVidSpeed", videoUrl);
                    activity.items.add(new VideoItem(videoUrl, "سيرفر : VS", activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
            default:
                // Every URL is logged, but only index 0 becomes an item. For example, three URLs
                // give three log lines and one "BO" entry.
                for (String videoUrl : (ArrayList<String>) videos) {
                    com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidMp4");
                }
                // The guard keeps get(0) from throwing on an empty list, in which case nothing is
                // added or refreshed.
                if (!videos.isEmpty()) {
                    String videoUrl = (String) videos.get(0);
                    com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidvideoUrl");
                    activity.items.add(new VideoItem(videoUrl, "سيرفر :  BO", activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
        }
    }

    // خطأ Uqload - يسجل الخطأ ويخفي مؤشر التحميل
    @Override
    public void onMessage(String message) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", message, "UqloadActivity");
        // Hides the progress view on this error, which onStart does only for kind 3.
        activity.progressView.setVisibility(View.GONE);
    }

    // استقبال زوج (رابط، اسم) - يضيف العنصر للواجهة
    @Override
    public void onPair3(String first, String second) {
        // The first argument becomes the URL and the second the item's title.
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", first, "Server_Activity_SO",
                "Extracted File Name Wish: ", second, "Server_Activity_SO");
        activity.items.add(new VideoItem(first, second, activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
        Server_Activity_BO.refreshItems(activity);
    }

    // استقبال رابط Vidshar - يضيف الرابط للواجهة
    @Override
    public void onString(String string) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", string, "Vidshar Eval");
        activity.items.add(new VideoItem(string, "سيرفر : VC", activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
        Server_Activity_BO.refreshItems(activity);
    }

    // استقبال رابط Uqload - يضيف الرابط بجودة متوسطة للواجهة
    @Override
    public void onError4(String error) {
        // Despite its name, the string is the extracted URL, and it is added rather than treated
        // as a failure.
        Log.d("UqloadActivity", "URL: ".concat(error));
        // No quality is reported on this path, so every item from it gets the same fixed
        // medium-quality title.
        String qua = "جودة متوسطة";
        Log.d("UqloadActivity", "Quality: " + qua);
        activity.items.add(new VideoItem(error, qua, activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
        Server_Activity_BO.refreshItems(activity);
    }

    // استقبال رابط Sendvid - يضيف الرابط الثاني للواجهة
    @Override
    public void onGroup(String moreQualities, String master) {
        // Only the second argument becomes an "SN" item; moreQualities is ignored.
        Log.d("processSendvid", master);
        activity.items.add(new VideoItem(master, "سيرفر : SN", activity.referrer, activity.userAgent, activity.cookie, sourceNetin));
        Server_Activity_BO.refreshItems(activity);
    }


}
