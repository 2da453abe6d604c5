package platform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide registry of library versions (the Firebase platform's global version registrar,
 * merged by R8 under this name): one shared instance, created lazily by the component factory,
 * holding the versions registered at run time. The two int arguments are R8's merged-constructor
 * selectors and carry no data.
 */
public class VersionRegistry {
    public static volatile VersionRegistry instance;

    private final Set<Object> versions = new HashSet<>();

    public VersionRegistry(int selector, int mask) {
    }

    public synchronized void register(Object version) {
        versions.add(version);
    }

    public synchronized Set<Object> getRegisteredVersions() {
        return Collections.unmodifiableSet(new HashSet<>(versions));
    }
}
