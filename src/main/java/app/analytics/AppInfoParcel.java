package app.analytics;

/** A parcel passed to the measurement service (its contents are not read here). */
public class AppInfoParcel {
}
