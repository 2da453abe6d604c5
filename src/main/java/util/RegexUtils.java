package util;

/**
 * Small string helpers R8 gathered in one class: the episode-list filter's match test and the
 * builders that assemble paged URLs and labels.
 */
public final class RegexUtils {
    private RegexUtils() {
    }

    /** Whether the typed filter text occurs in the (already lowercased) title, ignoring case. */
    public static boolean matches(CharSequence constraint, String lowercaseTitle) {
        return lowercaseTitle.contains(constraint.toString().toLowerCase());
    }

    /** Appends the page number and the suffix, e.g. ".../page/" + 2 + "/". */
    public static String appendAll(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    public static String appendIndex(StringBuilder builder, int number, String suffix) {
        return appendAll(builder, number, suffix);
    }

    /** A builder holding text followed by separator, for the caller to append to. */
    public static StringBuilder appendQuery(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }
}
