/*
 * Immutable server record with name, link, image, type and description. It is stored as passed
 * with no checks, so any field may be null.
 */
package app.model;

public final class ServerDetails {

    public final String name;
    public final String url;
    public final String image;
    public final String type;
    public final String description;

    public ServerDetails(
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
