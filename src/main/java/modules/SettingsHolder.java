/*
 * Keeps one settings object in a final field set by the constructor.
 */
package modules;

public final class SettingsHolder {

    public final w9.g_2 settings;

    public SettingsHolder(w9.g_2 settings) {
        this.settings = settings;
    }

}
