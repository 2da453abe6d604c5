package app.genre;

/**
 * One appsanime (PO) title of the home rows and the search results: poster, title, the content
 * id the info screen is opened with, and the content type.
 */
public final class GenreEntry {
    public final String imageUrl;
    public final String title;
    public final String detailUrl;
    public final String type;

    public GenreEntry(String imageUrl, String title, String detailUrl, String type) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.detailUrl = detailUrl;
        this.type = type;
    }
}
