package events;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Event names as the sinks see them: internal short names mapped to their public names, and the
 * internal names that are never forwarded.
 */
final class EventNames {
    private static final Map<String, String> PUBLIC_NAMES = new HashMap<>();
    private static final Set<String> INTERNAL = new HashSet<>(Arrays.asList("_ac", "_ai", "_ae", "_cd", "_ug"));

    static {
        PUBLIC_NAMES.put("_e", "user_engagement");
        PUBLIC_NAMES.put("_s", "session_start");
        PUBLIC_NAMES.put("_f", "first_open");
        PUBLIC_NAMES.put("_vs", "screen_view");
        PUBLIC_NAMES.put("_ae", "app_exception");
    }

    private EventNames() {
    }

    static String mapName(String name) {
        String publicName = PUBLIC_NAMES.get(name);
        return publicName != null ? publicName : name;
    }

    static boolean isAllowed(String name) {
        return name != null && !INTERNAL.contains(name);
    }
}
