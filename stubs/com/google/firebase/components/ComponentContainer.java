// Stand-in for Firebase's ComponentContainer: what a component factory may ask for.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** Every instance registered for the given type. */
    Set setOf(Class type);
}
