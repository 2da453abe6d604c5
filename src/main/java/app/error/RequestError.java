package app.error;

/** A failed text request (h3.a_2) under the name app.scraper.SourceCallback's error method takes. */
public class RequestError extends h3.a_2 {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
