/*
 * Immutable server record with name, link, image, type and description. Values are stored
 * unchecked, so callers must handle null fields themselves.
 */
package app.model;

public final class ServerInfo {

    public final String name;
    public final String url;
    public final String image;
    public final String type;
    public final String description;

    public ServerInfo(
            String name,
            String url,
            String image,
            String type,
            String description
    ) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.type = type;
        this.description = description;
    }
}
