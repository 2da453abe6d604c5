package inject.internal;

import inject.Provider;

/**
 * Marker type adding nothing to Provider; it narrows what wrap accepts.
 */
public interface ScopedProvider extends Provider {

}
