/*
 * Records the device's current UTC offset in minutes and a lowercase language-country tag when
 * onInitialize runs. The getters call checkInitialized before returning these values, while
 * getLastUpdate calls checkThread instead.
 */
package app.analytics;

import android.accounts.AccountManager;

import app.util.Strings;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceSettings extends RuntimeComponent {
    public AccountManager accountManager;
    public Boolean cachedFlag;
    public long lastUpdate;

    public String localeTag;

    public long offsetMinutes;

    public final long getOffsetMinutes() {
        checkInitialized();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();

        return localeTag;
    }

    public final long getLastUpdate() {
        checkThread();
        return this.lastUpdate;
    }

    protected DeviceSettings() {
        super(null);
    }

    @Override
    public final boolean onInitialize() {
        Calendar instance = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;

        int zoneOffset = instance.get(Calendar.ZONE_OFFSET);

        int dstOffset = instance.get(Calendar.DST_OFFSET);


        // Adds the raw zone and DST offsets in milliseconds, then truncates to minutes. For
        // example, UTC+5:30 with no DST gives 19800000 ms, which becomes 330.
        this.offsetMinutes = timeUnit.convert(zoneOffset + dstOffset, TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();


        // Lowercasing with Locale.ENGLISH keeps the result independent of locale-specific case
        // rules, such as the Turkish dotless i.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);

        this.localeTag = Strings.concat(language, "-", country);
        return false;
    }



}
