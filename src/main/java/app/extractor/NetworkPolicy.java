package app.extractor;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.result.StreamResult;
import util.HttpUtils;

/**
 * The host helper that app.extractor.MultiHostScraper keeps in secondary for its iframe role and
 * its kind 27 (VidSpeed) response: it holds the link listener, and extractLink finds the file
 * address in the page's packed player script, as the other packed-script extractors do.
 */
public class NetworkPolicy {
    /** The callback that receives the found link (a LinkCallback or TitleListener). */
    public final Object listener;

    public NetworkPolicy(Object listener) {
        this.listener = listener;
    }

    /** Returns null when no packed script yields a quoted file entry. */
    public static StreamResult extractLink(NetworkPolicy policy, String html) {
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(html);
        while (matcher.find()) {
            String packedJs = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedJs.contains("file")) {
                continue;
            }
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(HttpUtils.unpack(packedJs, 4));
            if (fileMatcher.find()) {
                String url = fileMatcher.group(1);
                Log.d("VidSpeedEval", "Extracted File URL: " + url);
                return new StreamResult(url, 27);
            }
        }
        return null;
    }
}
