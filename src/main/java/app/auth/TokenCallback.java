package app.auth;

/** Told about each new installation entry (or an error); returns true once it is satisfied. */
public interface TokenCallback {
    boolean onToken(eb.InstallationEntry entry);

    boolean onError(Exception exception);
}
