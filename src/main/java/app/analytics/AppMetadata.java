package app.analytics;

/** The app a measurement request is about: its package name and consent settings string. */
public class AppMetadata {
    public String packageName;
    public String consentSettings;
}
