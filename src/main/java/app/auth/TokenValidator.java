package app.auth;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Checks whether {@link eb.a_2} entries have expired.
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
    public boolean isExpired(eb.a_2 token) {
        // an entry without a value always counts as expired
        boolean expired = TextUtils.isEmpty(token.c);
        // f plus e is compared in seconds. With only 3599 seconds left, f + e is below now + 3600,
        // so the entry already counts as expired.
        expired = expired || (token.f + token.e
                < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS);
        return expired;
    }
}
