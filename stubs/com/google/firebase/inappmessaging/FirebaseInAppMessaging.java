// Stand-in for Firebase In-App Messaging: triggerEvent() shows nothing.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    protected FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    /**
     * Shows nothing, where Firebase In-App Messaging would show matching campaigns.
     */
    public void triggerEvent(String eventName) {
    }

    public void setMessagesSuppressed(Boolean areMessagesSuppressed) {
    }
}
