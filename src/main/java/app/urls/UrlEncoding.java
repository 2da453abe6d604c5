package app.urls;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The percent-encoder of OkHttp's HttpUrl.canonicalize, which R8 moved here; the SA embed form and
 * ResponseHandler2's file-API form use it to encode their field name and value with the
 * form-encoding set.
 */
public final class UrlEncoding {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private UrlEncoding() {
    }

    /**
     * Percent-encodes input[pos, limit): control characters, DEL, non-ASCII, '%' and every
     * character of encodeSet become %XX of their UTF-8 (or charset) bytes. mask is the Kotlin
     * default-argument mask: bit 1 set means limit was left at its default, the input's length
     * (bits for the flags and charset keep the values passed).
     */
    public static String canonicalize(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
                                      boolean strict, boolean plusIsSpace, boolean asciiOnly, Charset charset, int mask) {
        if ((mask & 2) != 0) {
            limit = input.length();
        }
        Charset cs = charset != null ? charset : StandardCharsets.UTF_8;
        StringBuilder out = new StringBuilder();
        int i = pos;
        while (i < limit) {
            int codePoint = input.codePointAt(i);
            boolean plain = codePoint >= 0x20 && codePoint < 0x7f && codePoint != '%'
                    && encodeSet.indexOf(codePoint) == -1
                    && !(codePoint == '+' && plusIsSpace);
            if (plain) {
                out.appendCodePoint(codePoint);
            } else {
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(cs);
                for (byte b : bytes) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            }
            i += Character.charCount(codePoint);
        }
        return out.toString();
    }
}
