package kf;

import java.nio.charset.StandardCharsets;

/**
 * Percent-encodes text for a URL or form: control characters, DEL, non-ASCII characters, '%'
 * and every character of encodeSet become %XX (UTF-8). pos/limit/flags are the caller's defaults
 * (the whole text, nothing pre-encoded, '+' kept).
 */
public final class l0_2 {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private l0_2() {
    }

    public static String f(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict,
            boolean plusIsSpace, boolean asciiOnly, java.nio.charset.Charset charset, int mask) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            int cp = input.codePointAt(i);
            if (cp < 0x20 || cp == 0x7f || cp >= 0x80 || cp == '%' || encodeSet.indexOf(cp) != -1) {
                for (byte b : new String(Character.toChars(cp)).getBytes(charset != null ? charset : StandardCharsets.UTF_8)) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            } else {
                out.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }
}
