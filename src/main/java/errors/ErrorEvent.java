package errors;

/** A failed text request as app.extractor.MultiHostScraper receives it (the message of h3.a_2). */
public class ErrorEvent extends Exception {
    public ErrorEvent(String message) {
        super(message);
    }
}
