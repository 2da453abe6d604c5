package net.jalvovia;

/** okhttp3.Authenticator under this name (same shape as {@link Authenticator}). */
public interface HttpAuthenticator extends Authenticator {
}
