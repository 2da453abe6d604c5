package eb;

/**
 * A stored installation entry: its installation id, registration state and auth token, with the
 * token's lifetime and creation time (both in seconds).
 */
public class InstallationEntry {
    public String installationId;
    public RegistrationStatus registrationStatus;
    public String authToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
}
