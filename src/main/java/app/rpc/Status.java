package app.rpc;

/** Stand-in (library internal with no app caller): the outcome of a remote call: a code name, description and cause. */
public final class Status {
    public static final Status UNKNOWN = new Status("UNKNOWN", null, null);
    public static final Status CANCELLED = new Status("CANCELLED", null, null);
    public static final Status FAILURE = new Status("UNAVAILABLE", null, null);

    public final String code;
    public final String description;
    public final Throwable cause;

    public Status(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public Status withCause(Throwable cause) {
        return new Status(code, description, cause);
    }

    public Status withDescription(String description) {
        return new Status(code, description, cause);
    }

    @Override
    public String toString() {
        return code + (description != null ? ": " + description : "");
    }
}
