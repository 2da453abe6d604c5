package app.util;

import com.google.android.gms.ads.AdRequest;

import java.util.regex.Matcher;

/**
 * The helper class util.HttpUtils under the name (and member names) some callers use: it only
 * forwards to util.HttpUtils.
 */
public final class HttpUtils {
    private HttpUtils() {
    }

    public static AdRequest newAdRequest() {
        return util.HttpUtils.newAdRequest();
    }

    public static AdRequest buildAdRequest() {
        return util.HttpUtils.buildAdRequest();
    }

    public static AdRequest adRequest() {
        return util.HttpUtils.newAdRequest();
    }

    public static AdRequest createAdRequest() {
        return util.HttpUtils.newAdRequest();
    }

    public static String concat(String a, String b, String c) {
        return util.HttpUtils.concat(a, b, c);
    }

    /** A GET request for url carrying one header. */
    public static app.http.HttpRequest requestWithHeader(String url, String name, String value) {
        return util.HttpUtils.withHeader(url, name, value);
    }

    /** Appends the matcher's group and the suffix to the builder and returns the text. */
    public static String joinGroup(Matcher matcher, int group, StringBuilder builder, String suffix) {
        return util.HttpUtils.appendGroup(matcher, group, builder, suffix);
    }

    public static String buildScript(Matcher matcher, int group, StringBuilder builder, String suffix) {
        return util.HttpUtils.appendGroup(matcher, group, builder, suffix);
    }

    /** Unpacks a script packed by Dean Edwards' packer (see util.HttpUtils.unpack). */
    public static String unpack(String packed, int flags) {
        return util.HttpUtils.unpack(packed, flags);
    }

    public static String unpackScript(String packed, int flags) {
        return util.HttpUtils.unpack(packed, flags);
    }

    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        util.HttpUtils.logError(error, prefix, tag);
    }
}
