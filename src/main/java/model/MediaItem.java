package model;

/** The SM title card app.model.MediaItem under the name app.home3's loaders give it. */
public class MediaItem extends app.model.MediaItem {
    public MediaItem(String image, String title, String detailUrl) {
        super(image, title, detailUrl);
    }
}
