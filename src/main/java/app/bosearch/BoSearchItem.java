package app.bosearch;

/** One moviewitcher title card: poster, name, and the Firestore document path (or Algolia objectID) that opens it. */
public class BoSearchItem {
    public final String imageUrl;
    public final String title;
    public final String path;

    public BoSearchItem(String imageUrl, String title, String path) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.path = path;
    }
}
