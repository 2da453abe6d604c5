package net.jalvovia;

import okhttp3.Headers;

/** Bridge to okhttp3.Headers.Builder (a final class, so it is wrapped). */
public final class HeadersBuilder {
    public final Headers.Builder builder = new Headers.Builder();

    public HeadersBuilder add(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public HeadersBuilder set(String name, String value) {
        builder.set(name, value);
        return this;
    }

    public Headers build() {
        return builder.build();
    }
}
