/*
 * On each spinner pick, saves the chosen entry in preferences under the activity's key, then
 * rebuilds the activity's episode list from the parsed page. It selects the episode links in the
 * container matching the chosen selector fragment, decodes each link's Base64 data-clse attribute
 * to a UTF-8 video URL and wraps it in an EiskItem. It then toggles the empty view and posts
 * ActivityUiTask kind 11 to the UI thread. Both lists are read by position, so each must cover
 * every spinner entry.
 */
package app.extractor3;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.EiskItem;
import app.player.ActivityUiTask;
import app.html.HtmlDocument;
import app.select.HtmlElements;
import util.RegexUtils;

public final class SeasonSelectListener implements AdapterView.OnItemSelectedListener {
    public final Episeod_Activity_SV activity;
    public final List episodeNames;
    public final SharedPreferences preferences;
    public final List seasonUrls;
    public final HtmlDocument html;


    public SeasonSelectListener(Episeod_Activity_SV servers, List episodeNames, SharedPreferences preferences, List seasonUrls, HtmlDocument html) {
        this.activity =servers;
        this.episodeNames =episodeNames;
        this.preferences=preferences;
        this.seasonUrls=seasonUrls;
        this.html=html;
    }

    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          List episodeNames=this.episodeNames;
          SharedPreferences preferences=this.preferences;
          List seasonUrls=this.seasonUrls;
          HtmlDocument html=this.html;
                // عند اختيار عنصر، نحفظ الاسم المختار
                String selectedName = (String) episodeNames.get(position);

                SharedPreferences.Editor editor = preferences.edit();
                Episeod_Activity_SV s= this.activity;
                editor.putString(s.key, selectedName);
                editor.apply();
                // This value is spliced straight into the CSS selector after "div", so it must be
                // selector text; for example "#s2" gives "div.episodes-container div#s2 a.ep-num".
                String url2 = (String) seasonUrls.get(position);
                android.support.v4.media.session.RequestTextViewUtils.printConcat("seasonIDUrl : ", url2, System.out);

        ArrayList<EiskItem> episodeList =s.episodeList;

        // Cleared in place rather than replaced, so any code holding s.episodeList sees the new
        // season's entries.
        episodeList.clear();
        HtmlElements episodes = html.select("div.episodes-container div" + url2 + " a.ep-num");
        int length = episodes.size();
        for (int i2 = 0; i2 < length; i2++) {

            // Starts empty so a link whose attribute fails to decode is still added, with an empty
            // video URL, instead of being skipped.
            String videoURL="";
            try {
                // 1. جلب النص من خاصية 'data-clse'
                String base64Text = episodes.get(i2).attr("data-clse");

                // 2. فك ترميز Base64
                byte[] decodedBytes = Base64.decode(base64Text, Base64.DEFAULT);

                // 3. تحويل البايتات إلى نص UTF-8
                String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);

                Log.d("DecodedURL", "الرابط: " + decodedString);
                videoURL = decodedString;

            } catch (IllegalArgumentException e) {
                // هذا الخطأ يحدث عند وجود أحرف غير صالحة في نص Base64
                Log.e("DecodeError", "خطأ في فك Base64: " + e.getMessage());
            } catch (Exception e) {
                // معالجة أي أخطاء عامة أخرى
                Log.e("DecodeError", "حدث خطأ غير متوقع: " + e.getMessage());
            }

            // The title is "الحلقة " followed by the link's own bold number, or the link's text when
            // it has none. categoryName is passed twice.
            app.html.HtmlElement num = episodes.get(i2).selectFirst("b");
            EiskItem item= new EiskItem(RegexUtils.concat("الحلقة ", (num != null ? num : episodes.get(i2)).text()),videoURL,s.url,s.categoryName, s.key,s.categoryName);
            episodeList.add(item);

        }

        // إظهار رسالة القائمة الفارغة فقط عند عدم وجود حلقات
        if (!episodeList.isEmpty()) {

            s.emptyView.setVisibility(View.GONE);
        } else {
            s.emptyView.setVisibility(View.VISIBLE);

        }
              s.runOnUiThread(new ActivityUiTask(this,11));




    }

    @Override public void onNothingSelected(AdapterView<?> parent) {}
}
