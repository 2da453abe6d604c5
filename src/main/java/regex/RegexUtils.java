package regex;

/** The pattern helpers of the FH link dispatcher (app.scrape3.LinkDecodeTask). */
public final class RegexUtils {
    private RegexUtils() {
    }

    /**
     * Whether text matches prefix + pattern + suffix as a whole (the dispatcher passes ".*(" and
     * ").*", so this is "text contains a match of pattern"). A null pattern or text matches
     * nothing.
     */
    public static boolean matches(StringBuilder prefix, String pattern, String suffix, String text) {
        if (pattern == null || text == null) {
            return false;
        }
        return text.matches(prefix.append(pattern).append(suffix).toString());
    }

    /** The two texts joined. */
    public static String join(String a, String b) {
        return a + b;
    }
}
