/*
 * Immutable record of a link's title, URL, image, category and id; the constructor takes its
 * arguments in that same order.
 */
package app.source;

public final class LinkInfo {

    public LinkInfo(String title,String url,String image,String category,String id){
        this.title =title;
        this.url =url;
        this.category=category;
        this.id=id;
        this.image=image;
    }
    public final String title;
    public final String url;
    public final String image;

    public final String category;
    public final String id;


}
