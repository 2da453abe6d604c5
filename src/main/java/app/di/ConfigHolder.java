package app.di;

import app.settings.AppSettings;

/**
 * Holds the AppSettings that ApplicationProvider returns for every mode other than 0.
 */
public final class ConfigHolder {

    public final AppSettings config;

    public ConfigHolder(final AppSettings config) {
        this.config = config;
    }

}
