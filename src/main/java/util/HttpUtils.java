package util;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.AdRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small static helpers that R8 gathered into one class: request builders with one header
 * (OkHttp bridge), ad requests, string joins, error logging, the window-inset padding of the
 * server screens and the unpacker of Dean Edwards' packed scripts (eval(function(p,a,c,k,e,d)...)).
 */
public final class HttpUtils {
    private HttpUtils() {
    }

    /** A GET request builder for url carrying one header. */
    public static app.http.HttpRequest withHeader(String url, String name, String value) {
        app.http.HttpRequest request = new app.http.HttpRequest(url);
        request.addHeader(name, value);
        return request;
    }

    public static app.http.HttpRequest newGetRequest(String url, String name, String value) {
        return withHeader(url, name, value);
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Short name of buildAdRequest. */
    public static AdRequest f() {
        return buildAdRequest();
    }

    public static AdRequest newAdRequest() {
        return buildAdRequest();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String buildQualityLabel(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the matcher's group and the suffix to the builder and returns the text. */
    public static String appendGroup(Matcher matcher, int group, StringBuilder builder, String suffix) {
        builder.append(matcher.group(group));
        builder.append(suffix);
        return builder.toString();
    }

    /** Logs the error's message under tag, after the builder's prefix. */
    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error.getMessage());
        Log.e(tag, prefix.toString());
    }

    /** Pads the view's top by the status-bar inset, as the server screens do on Android 15+. */
    public static void applyInsets(int kind, View view) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
            return insets;
        });
    }

    private static final Pattern PACKED = Pattern.compile(
            "\\}\\s*\\(\\s*'(.*)'\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");

    /**
     * Unpacks a script packed by Dean Edwards' packer: every word of the payload is a number in the
     * packer's radix that indexes the keyword list; an empty keyword keeps the word. The int is
     * the caller's flag word and does not change the result. Returns null when the text is not a
     * packed script.
     */
    public static String unpack(String packed, int flags) {
        if (packed == null) {
            return null;
        }
        Matcher m = PACKED.matcher(packed);
        if (!m.find()) {
            return null;
        }
        String payload = m.group(1).replace("\\'", "'").replace("\\\\", "\\");
        int radix = Integer.parseInt(m.group(2));
        int count = Integer.parseInt(m.group(3));
        String[] keywords = m.group(4).split("\\|", -1);
        if (keywords.length < count) {
            String[] grown = new String[count];
            System.arraycopy(keywords, 0, grown, 0, keywords.length);
            for (int i = keywords.length; i < count; i++) {
                grown[i] = "";
            }
            keywords = grown;
        }
        Matcher w = WORD.matcher(payload);
        StringBuffer out = new StringBuffer();
        while (w.find()) {
            String word = w.group();
            int index = decode(word, radix);
            String replacement = word;
            if (index >= 0 && index < keywords.length && !keywords[index].isEmpty()) {
                replacement = keywords[index];
            }
            w.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        w.appendTail(out);
        return out.toString();
    }

    /** The packer's number form: digits 0-9, a-z, A-Z (radix up to 62); -1 if not a number. */
    private static int decode(String word, int radix) {
        String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int value = 0;
        for (int i = 0; i < word.length(); i++) {
            int d = digits.indexOf(word.charAt(i));
            if (d < 0 || d >= radix) {
                return -1;
            }
            value = value * radix + d;
        }
        return value;
    }
}
