package app.model3;

/**
 * Same as AnimeDetails without genres; all fields are final.
 */
public final class AnimeSummary {

    public final String id;

    public final String name;

    public final String imageUrl;

    public final String detailUrl;



    public AnimeSummary(String id, String name, String imageUrl, String detailUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
    }


}
