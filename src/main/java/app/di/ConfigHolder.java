package app.di;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

/**
 * Holds the FirebaseInAppMessaging that ApplicationProvider returns for every mode other than 0.
 */
public final class ConfigHolder {

    public final FirebaseInAppMessaging config;

    public ConfigHolder(final FirebaseInAppMessaging config) {
        this.config = config;
    }

}
