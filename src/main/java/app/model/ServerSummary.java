package app.model;

/**
 * ServerBrief's fields plus type. Stored as given, nulls included.
 */
public final class ServerSummary {

    public final String name;
    public final String url;
    public final String image;
    public final String type;

    public ServerSummary(
            String name,
            String url,
            String image,
            String type
    ) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.type = type;
    }
}
