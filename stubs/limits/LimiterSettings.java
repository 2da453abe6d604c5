// Stand-in for Firebase In-App Messaging's RateLimit: a limiter key, its limit and its time-to-live in milliseconds.
package limits;

public final class LimiterSettings {
    public final String limiterKey;
    public final Long limit;
    public final Long timeToLiveMillis;

    public LimiterSettings(String limiterKey, Long limit, Long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
