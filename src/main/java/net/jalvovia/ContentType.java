package net.jalvovia;

/** okhttp3.MediaType under this name (a final class): the parsed media type it stands for. */
public final class ContentType {
    public final okhttp3.MediaType mediaType;

    public ContentType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static ContentType parse(String text) {
        okhttp3.MediaType type = okhttp3.MediaType.parse(text);
        return type == null ? null : new ContentType(type);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
