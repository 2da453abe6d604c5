package errors;

/** A failed text request as app.extractor.MultiHostScraper receives it (the message of h3.ANError). */
public class ErrorEvent extends Exception {
    public ErrorEvent(String message) {
        super(message);
    }
}
