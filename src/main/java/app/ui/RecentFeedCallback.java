/*
 * HTTP callback for three home-screen feeds, selected by mode: mode 0 fills itemsD, mode 1 fills
 * itemsA with a normalised genre line, and other modes fill itemsC. Each parses the body as a JSON
 * array, appends entries to the fragment's list and posts a UI-thread task. Mode 1's FeedUiTask
 * then chains the next section request. Failures re-enqueue the same request through the shared
 * counter up to three times before reporting. Nothing is posted once the fragment has no activity.
 */
package app.ui;

import androidx.appcompat.widget.BaseRequest;

import app.browse.ActionRunner;
import app.genre.GenreEntry;
import app.genre.GenreItemF;
import app.listener.ActionRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecentFeedCallback implements HttpCallback {

    public final HomeFragment    fragment;
    /**
     * One-element array holding the retry count, changed in place so it persists across
     * re-enqueues of this callback; callers pass it starting at 0.
     */
    public final int[]           counterWrapper;
    public final HttpClient2     client;
    public final BaseRequest             request;
    public final int mode;


    public RecentFeedCallback(HomeFragment fragment, int[] counterWrapper,
                       HttpClient2 client, BaseRequest request, int i) {

        this.mode = i;
        this.fragment      = fragment;
        this.counterWrapper = counterWrapper;
        this.client        = client;
        this.request       = request;
    }

    @Override
    public void onFailure(IOException e) {

        switch (mode) {
            case 0:
                e.printStackTrace();
                int c = counterWrapper[0];
                // Resends while the counter is below 3: failures one to three resend, and the
                // fourth reports ActionRunner code 10 with the exception.
                if (c < 3) {
                    counterWrapper[0] = c + 1;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ActionRunner(this,e,10));
                    }
                }

                break;
            case 1:
                e.printStackTrace();
                int c1 = counterWrapper[0];
                // Same rule as mode 0, reporting code 13 after the fourth failure.
                if (c1 < 3) {
                    counterWrapper[0] = c1 + 1;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(
                                new ActionRunner(this,e,13));
                    }
                }
                break;

            default:

                e.printStackTrace();
                int c3 = counterWrapper[0];
                // Same rule again; the reported code here is 15.
                if (c3 < 3) {
                    counterWrapper[0] = c3 + 1;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ActionRunner(this,e,15));
                    }
                }
                break;
        }

    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody rbBody = response.body;
        boolean rbSuccess = response.successful;

        switch (mode) {
            case 0:

                // Unlike mode 1 and the default mode, a non-success status in mode 0 posts
                // nothing, so the UI receives no signal.
                if (rbSuccess) {

                    // A parse error is logged here. Items added before the bad element stay
                    // in itemsD, and the same UI update still follows.
                    try {
                        // ✅ اقرأ الـ body كـ String أولاً
                        String bodyString = rbBody.string();

                        // ✅ ثم مرّره لـ JSONArray
                        JSONArray array = new JSONArray(bodyString);

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            String id    = obj.optString("id", "");
                            String title = obj.optString("title", "");
                            String thumb = obj.optString("thumb", "");
                            String url   = obj.optString("type", "");

                            // GenreEntry takes thumb, title, id and then the type value, in that
                            // order.
                            fragment.itemsD.add(new GenreEntry(thumb, title, id, url));
                        }

                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(this,16));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(this,16));
                        }
                    }

                }
                break;




            case 1:
                try {
                    // Outcomes map to FeedUiTask modes: 0 after a parsed body, 1 for a non-success
                    // status, and 2 for any exception from reading or parsing.
                    if (rbSuccess) {

                        String bodyString = rbBody.string();

                        JSONArray array = new JSONArray(bodyString);

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            String id    = obj.optString("id", "");
                            String title = obj.optString("title", "");
                            String thumb = obj.optString("thumb", "");
                            // The default applies only when the key is missing or null. An empty
                            // category stays empty and, after the steps below, yields an empty
                            // genre line.
                            String genre = obj.optString("category", "مغامرات");
                            String url   = obj.optString("type", "");

                            // ✅ تطبيع النص لإزالة "مغامرة" / "مغامرات" / "الجريمة" / الفواصل
                            genre = genre
                                    .replaceFirst("مغامره", "مغامرات")
                                    .replaceFirst("مغامرة", "مغامرات")
                                    .replaceFirst("الجريمة", "جريمة")
                                    .replaceAll(",", "")
                                    .replaceAll("،", "");

                            // ✅ تقسيم الكلمات مع مراعاة العبارات المركبة
                            String[] words = genre.split("\\s+");

                            // Splitting on runs of whitespace leaves an empty first word when the
                            // text starts with a space. Stripping every character that is not a
                            // letter or decimal digit can also empty a word, so empty results are
                            // dropped. Arabic short-vowel marks are not letters, so they are
                            // removed too.
                            ArrayList<String> cleanedWords = new ArrayList<>();
                            for (String word : words) {
                                String cleaned = word.replaceAll("[^\\p{L}\\p{Nd}]", "");
                                if (!cleaned.isEmpty()) {
                                    cleanedWords.add(cleaned);
                                }
                            }

                            // Joins known multi-word genres into one label, looking up to two
                            // words ahead. next and next2 are empty past the end, so the lookahead
                            // never reads outside the list. Example: category "خيال علمي، أكشن"
                            // loses its Arabic comma, splits into three words, and becomes the
                            // labels "خيال علمي" and "أكشن".
                            ArrayList<String> finalGenres = new ArrayList<>();
                            for (int j = 0; j < cleanedWords.size(); j++) {
                                String current = cleanedWords.get(j);
                                String next    = (j + 1 < cleanedWords.size()) ? cleanedWords.get(j + 1) : "";
                                String next2   = (j + 2 < cleanedWords.size()) ? cleanedWords.get(j + 2) : "";

                                // The first "الجريمة" was rewritten to "جريمة" above, so this
                                // pair matches either form.
                                if (current.equals("أدب") && (next.equals("الجريمة") || next.equals("جريمة"))) {
                                    finalGenres.add("أدب الجريمة");
                                    // Adding 1 here, plus the loop's own increment, skips the
                                    // second word of the matched pair.
                                    j += 1;
                                } else if (current.equals("خيال") && next.equals("علمي")) {
                                    finalGenres.add("خيال علمي");
                                    j += 1;
                                } else if ((current.equals("قوى") && next.equals("خارقة")) ||
                                        (current.equals("قوة") && next.equals("خارقة"))) {
                                    finalGenres.add("قوى خارقة");
                                    j += 1;
                                } else if (current.equals("فنون") && next.equals("قتالية")) {
                                    finalGenres.add("فنون قتالية");
                                    j += 1;
                                } else if (current.equals("رسوم") && next.equals("متحركة")) {
                                    // This pair is replaced by a different single label, not
                                    // rejoined as written.
                                    finalGenres.add("كرتون");
                                    j += 1;
                                } else if ((current.equals("بطل") && next.equals("خارق")) ||
                                        (current.equals("خارق") && next.equals("بطل"))) {
                                    // Both word orders produce the same label.
                                    finalGenres.add("بطل خارق");
                                    j += 1;
                                } else if (current.equals("شريحة") && next.equals("من") && next2.equals("الحياة")) {
                                    finalGenres.add("شريحة من الحياة");
                                    j += 2;
                                } else if (current.equals("خارق") && next.equals("للطبيعة")) {
                                    finalGenres.add("خارق للطبيعة");
                                    j += 1;
                                } else if (current.equals("برنامج") && next.equals("التلفزيوني")) {
                                    finalGenres.add("برنامج تلفزيوني");
                                    j += 1;
                                } else {
                                    // Any word outside the listed phrases is kept as its own
                                    // label; repeated labels are not merged.
                                    finalGenres.add(current);
                                }
                            }

                            // دمج النتائج
                            StringBuilder mergedGenre = new StringBuilder();
                            // Labels are joined with a bullet separator between them and none at
                            // the ends; an empty label list gives an empty string.
                            for (int j = 0; j < finalGenres.size(); j++) {
                                mergedGenre.append(finalGenres.get(j));
                                if (j < finalGenres.size() - 1) {
                                    mergedGenre.append(" • ");
                                }
                            }

                            // إضافة العنصر إلى القائمة
                            fragment.itemsA.add(new GenreItemF(title, mergedGenre.toString(), thumb, id, url));
                        }

                        // The whole list is shuffled after all items are appended, so the pager
                        // order changes from load to load; any entries already in itemsA are
                        // shuffled with the new ones.
                        Collections.shuffle(fragment.itemsA);

                        if (fragment.getActivity() != null) {
                            // The next section load starts only through this success path; modes 1
                            // and 2 of FeedUiTask end the chain.
                            fragment.getActivity().runOnUiThread(new FeedUiTask(this,0));
                        }

                    } else {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new FeedUiTask(this,1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // An exception part-way through leaves the earlier items in itemsA unshuffled,
                    // because the shuffle comes after the loop.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FeedUiTask(this,2));
                    }


                }
                break;




            default:

                try {
                    // The default mode follows the same three outcomes, posting HomeAdapterUpdater
                    // with 0, 1 or 2.
                    if (rbSuccess) {

                        String bodyString = rbBody.string();

                        JSONArray array = new JSONArray(bodyString);

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            String id = obj.optString("id", "");
                            String title = obj.optString("title", "");
                            String thumb = obj.optString("thumb", "");
                            String url = obj.optString("type", "");

                            // Entries are appended without clearing, so itemsC keeps whatever it
                            // held before this response.
                            fragment.itemsC.add(new GenreEntry(thumb, title, id, url));
                        }

                        if (fragment.getActivity() != null) {

                            fragment.getActivity().runOnUiThread(new HomeAdapterUpdater(this,0));
                        }

                    } else {


                        if (fragment.getActivity() != null) {

                            fragment.getActivity().runOnUiThread(new HomeAdapterUpdater(this,1));
                        }

                    }
                } catch (Exception e) {
                    // Items added before a failing element stay in itemsC even though mode 2 is
                    // posted.
                    e.printStackTrace();

                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new HomeAdapterUpdater(this,2));
                    }

                }
                break;
        }

    }
}
