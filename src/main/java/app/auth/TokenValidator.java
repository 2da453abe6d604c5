package app.auth;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Checks whether {@link eb.InstallationEntry} entries have expired.
 */
public final class TokenValidator {

    /**
     * One hour, which is 3600 seconds.
     */
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final net.jalvovia.SourceFetcher clock;

    public TokenValidator(net.jalvovia.SourceFetcher clock) {
        this.clock = clock;
    }


    /**
     * Checks if an entry has expired.
     *
     * @param token the entry to be checked
     * @return true if the entry has no value or expires within {@link #EXPIRY_SECONDS}, false otherwise
     */
    public boolean isExpired(eb.InstallationEntry token) {
        // an entry without a value always counts as expired
        boolean expired = TextUtils.isEmpty(token.authToken);
        // In seconds: with only 3599 seconds left, creation time plus lifetime is below now + 3600,
        // so the entry already counts as expired.
        expired = expired || (token.tokenCreationEpochInSecs + token.expiresInSecs
                < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS);
        return expired;
    }
}
