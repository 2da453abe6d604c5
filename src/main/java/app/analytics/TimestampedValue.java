/*
 * Pairs a string with the clock's elapsedRealtime reading taken once at construction. Both fields
 * are final.
 */
package app.analytics;

public final class TimestampedValue {
    public final String value;
    public final long createdAt;

    public TimestampedValue(ClockProvider clock, String value) {
        long createdAt;
        this.value = value;
        createdAt = clock.getClock().elapsedRealtime();

        this.createdAt = createdAt;
    }
}
