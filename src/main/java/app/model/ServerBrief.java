/*
 * Immutable name, link and image of a server, stored exactly as passed, with nulls allowed.
 */
package app.model;

public final class ServerBrief {

    public final String name;
    public final String url;
    public final String image;

    public ServerBrief(
            String name,
            String url,
            String image
    ) {
        this.name = name;
        this.url = url;
        this.image = image;
    }
}
