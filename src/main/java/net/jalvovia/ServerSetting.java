package net.jalvovia;

/**
 * The one setting that points the app at its servers. When the system property {@code see.server}
 * holds a base address (such as http://127.0.0.1:8080), each config-server address the app names
 * is sent there instead, its host kept as the first path segment
 * (https://config.example/api.php becomes http://127.0.0.1:8080/config.example/api.php). Unset, the
 * addresses are used as written. The sites' own addresses come from the config.
 */
public final class ServerSetting {
    private ServerSetting() {
    }

    public static String url(String address) {
        String base = System.getProperty("see.server");
        if (base == null || base.isEmpty()) {
            return address;
        }
        return address.replaceFirst("^https?://", base + "/");
    }
}
