package app.result;

/** The result type of app.result.ResultCallback; no caller reads a member of it. */
public final class ResponseData {
}
