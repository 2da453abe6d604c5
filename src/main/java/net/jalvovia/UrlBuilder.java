package net.jalvovia;

import okhttp3.HttpUrl;

/** Bridge to okhttp3.HttpUrl.Builder (a final class, so it is wrapped). */
public final class UrlBuilder {
    public HttpUrl.Builder builder;

    public UrlBuilder() {
        this.builder = new HttpUrl.Builder();
    }

    public UrlBuilder(HttpUrl.Builder builder) {
        this.builder = builder;
    }

    /**
     * HttpUrl.Builder.parse(base, input): reads input, resolved against base when base is given.
     * Throws IllegalArgumentException when the text is no http or https URL.
     */
    public UrlBuilder parse(ParsedUrl base, String input) {
        HttpUrl parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + input);
        }
        this.builder = parsed.newBuilder();
        return this;
    }

    public UrlBuilder addQueryParameter(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    public ParsedUrl build() {
        return new ParsedUrl(builder.build());
    }
}
