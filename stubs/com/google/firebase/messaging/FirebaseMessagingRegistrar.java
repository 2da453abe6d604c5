// Stand-in for Firebase's FirebaseMessagingRegistrar: its component factory makes nothing, as no Firebase service runs here.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseMessagingRegistrar implements ComponentRegistrar {
    /** The registrar's component factory; the stand-in provides no service. */
    public static Object a(ComponentContainer container) {
        return null;
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
