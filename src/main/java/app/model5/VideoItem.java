/*
 * Immutable value holder for one video entry: six strings are set once in the constructor and read
 * directly through public final fields. There is no validation, so any of them may be null.
 */
package app.model5;

public final class VideoItem {

    public final String name;
    public final String path;
    public final String url;
    public final String poster;
    public final String category;
    public final String status;

    public VideoItem(String name,
                     String path,
                     String url,
                     String poster,
                     String category,
                     String status) {
        this.name = name;
        this.path = path;
        this.url = url;
        this.poster = poster;
        this.category = category;
        this.status = status;
    }

}
