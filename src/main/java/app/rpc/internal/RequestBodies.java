package app.rpc.internal;

/** okhttp3.RequestBody.create(content, mediaType) under the name the request builders call. */
public final class RequestBodies {
    private RequestBodies() {
    }

    public static net.body.HttpBody create(String content, okhttp3.MediaType type) {
        return net.body.HttpBody.create(content, type);
    }

    public static net.body.HttpBody create(String content, net.jalvovia.ContentType type) {
        return net.body.HttpBody.create(content, type == null ? null : type.mediaType);
    }

    /**
     * okhttp's HttpUrl canonicalize in its R8 default-argument form (the last int is the mask of
     * arguments left at their defaults: bit 0 pos = 0, bit 1 limit = input length, bit 2 encodeSet,
     * bit 3 alreadyEncoded, bit 4 strict, bit 5 plusIsSpace, bit 6 asciiOnly, bit 7 charset =
     * UTF-8). Characters below 0x20, 0x7f, those in encodeSet, '%' (unless already encoded), '+'
     * when plusIsSpace, and non-ASCII when asciiOnly are percent-encoded from their bytes.
     */
    public static String encode(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
                                boolean strict, boolean plusIsSpace, boolean asciiOnly,
                                java.nio.charset.Charset charset, int defaults) {
        if ((defaults & 1) != 0) pos = 0;
        if ((defaults & 2) != 0) limit = input.length();
        if (charset == null || (defaults & 128) != 0) charset = java.nio.charset.StandardCharsets.UTF_8;
        StringBuilder out = new StringBuilder();
        int i = pos;
        while (i < limit) {
            int c = input.codePointAt(i);
            int next = i + Character.charCount(c);
            boolean escaped = c == '%' && i + 2 < limit
                    && Character.digit(input.charAt(i + 1), 16) != -1 && Character.digit(input.charAt(i + 2), 16) != -1;
            if (alreadyEncoded && (c == '\t' || c == '\n' || c == '\f' || c == '\r')) {
                // skipped, as okhttp drops these when the input is already encoded
            } else if (c == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (c < 0x20 || c == 0x7f || (c >= 0x80 && asciiOnly) || encodeSet.indexOf(c) != -1
                    || (c == '%' && (!alreadyEncoded || (strict && !escaped)))) {
                for (byte b : new String(Character.toChars(c)).getBytes(charset)) {
                    out.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
                            .append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
                }
            } else {
                out.appendCodePoint(c);
            }
            i = next;
        }
        return out.toString();
    }
}
