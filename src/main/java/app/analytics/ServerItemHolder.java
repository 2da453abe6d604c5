package app.analytics;

import java.util.EnumMap;

/**
 * Analytics consent settings: for each consent type, granted (true), denied (false) or unset.
 * parse reads the "G1.." string form ('1' granted, '0' denied, anything else unset).
 */
public final class ServerItemHolder {
    public final EnumMap<AlertController, Boolean> values = new EnumMap<>(AlertController.class);

    public static ServerItemHolder parse(String settings) {
        ServerItemHolder holder = new ServerItemHolder();
        if (settings != null && settings.startsWith("G1")) {
            AlertController[] types = AlertController.values();
            for (int i = 0; i < types.length && i + 2 < settings.length(); i++) {
                char c = settings.charAt(i + 2);
                if (c == '1') {
                    holder.values.put(types[i], Boolean.TRUE);
                } else if (c == '0') {
                    holder.values.put(types[i], Boolean.FALSE);
                }
            }
        }
        return holder;
    }

    /** Whether any of the given types was denied before and is granted now. */
    public boolean hasChangesFrom(ServerItemHolder previous, AlertController[] types) {
        for (AlertController type : types) {
            Boolean now = values.get(type);
            Boolean before = previous == null ? null : previous.values.get(type);
            if (Boolean.TRUE.equals(now) && Boolean.FALSE.equals(before)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("G1");
        for (AlertController type : AlertController.values()) {
            Boolean v = values.get(type);
            s.append(v == null ? '-' : v ? '1' : '0');
        }
        return s.toString();
    }
}
