package app.auth;

public final class TokenStatusListener implements TokenCallback {

    public final k8.PendingResult listener;

    /**
     * Creates a new TokenStatusListener which passes the id of an entry to {@code listener}
     * once the entry is unregistered, registered or failed to register.
     *
     * @param listener receives the result
     */
    public TokenStatusListener(k8.PendingResult listener) {
        this.listener = listener;
    }

    @Override
    public boolean onToken(eb.InstallationEntry token) {
        if ((token.registrationStatus == eb.RegistrationStatus.UNREGISTERED)
                || (token.registrationStatus == eb.RegistrationStatus.REGISTERED)
                || (token.registrationStatus == eb.RegistrationStatus.REGISTER_ERROR)) {
            listener.trySetResult(token.installationId);
            return true;
        }

        return false;
    }

    @Override
    public boolean onError(Exception exception) {
        // Errors are never consumed here, so this always returns false.
        return false;
    }
}
