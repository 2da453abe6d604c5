package app.scrape;

/**
 * The screen-holding part of the app's merged HTTP callback app.scraper2.ResponseHandler, under
 * the name TaskRunnable casts it to ((ResponseHandler2) owner).owner: owner is the screen the
 * callback was started for.
 */
public abstract class ResponseHandler2 {
    public final Object owner;

    protected ResponseHandler2(Object owner) {
        this.owner = owner;
    }
}
