/*
 * Thin static wrappers that pass text straight to OkHttp's MediaType.parse and MediaType.get.
 */
package net.util;

import okhttp3.MediaType;

/** okhttp3.MediaType's parse under this name. */
public final class MediaTypes {
    private MediaTypes() {
    }

    public static MediaType parse(String text) {
        return MediaType.parse(text);
    }

    public static MediaType get(String text) {
        return MediaType.get(text);
    }
}
