package app.error;

/** A failed text request (h3.ANError) under the name app.scraper.SourceCallback's error method takes. */
public class RequestError extends h3.ANError {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
