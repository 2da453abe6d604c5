// Stand-in for Firebase's AbtRegistrar: its component factory makes nothing, as no Firebase service runs here.
package com.google.firebase.abt.component;

import androidx.appcompat.widget.z3_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class AbtRegistrar implements ComponentRegistrar {
    /** The registrar's component factory; the stand-in provides no service. */
    public static Object a(z3_2 container) {
        return null;
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
