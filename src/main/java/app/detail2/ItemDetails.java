/*
 * Immutable holder for one item's title, link, image link, description, category and id; the
 * constructor's imageUrl argument is stored in the image field.
 */
package app.detail2;

public final class ItemDetails {
    public final String category;

    public ItemDetails(String title,String url,String imageUrl,String description,String category, String id){
        this.title =title;
        this.url =url;
        this.category=category;
        this.id=id;
        this.image=imageUrl;
        this.description=description;
    }
    public final String title;
    public final String url;
    public final String image;
    public final String description;
        public final String id;


}
