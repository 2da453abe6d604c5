package app.model2;

/**
 * Immutable holder of five strings set once by the constructor. Every parameter is a String, so
 * swapped arguments still compile; callers must follow the order title, id, image, type,
 * description.
 */
public final class ServerInfo {
    public final String title;
    public final String id;
    public final String image;
    public final String type;
    public final String description;

    public ServerInfo(String title, String id, String image, String type, String description) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
        this.description = description;
    }
}
