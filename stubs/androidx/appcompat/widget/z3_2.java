// Stand-in for Firebase's ComponentContainer (R8 placed it under this short name): what a component factory may ask for.
package androidx.appcompat.widget;

import java.util.Set;

public interface z3_2 {
    /** Every instance registered for the given type (ComponentContainer.setOf). */
    Set i(Class type);
}
