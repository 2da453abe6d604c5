package app.analytics;

/** One consent type of the analytics consent settings. */
public enum AlertController {
    AD_STORAGE, ANALYTICS_STORAGE
}
