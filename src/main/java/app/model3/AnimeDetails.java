/*
 * Holds five strings for one title, fixed at construction: id, name, image URL, genres and detail
 * URL.
 */
package app.model3;

public final class AnimeDetails {

    public final String id;

    public final String name;

    public final String imageUrl;

    public final String genres;

    public final String detailUrl;

    public AnimeDetails(String id, String name, String imageUrl, String genres, String detailUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.genres = genres;
        this.detailUrl = detailUrl;
    }



}
