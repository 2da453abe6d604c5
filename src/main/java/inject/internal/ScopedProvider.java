package inject.internal;

import og.a_2;

/**
 * Marker type adding nothing to a_2; it narrows what wrap accepts.
 */
public interface ScopedProvider extends a_2 {

}
