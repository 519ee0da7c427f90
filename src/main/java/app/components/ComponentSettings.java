package app.components;

import java.util.Collections;
import java.util.Set;

/**
 * The process-wide entries registered outside the component container, which ComponentInfo
 * appends to its summary. Nothing in the app registers any, so the defaults hold none.
 */
final class ComponentSettings {
    private static final ComponentSettings DEFAULTS = new ComponentSettings(Collections.<ComponentEntry>emptySet());

    private final Set<ComponentEntry> entries;

    private ComponentSettings(Set<ComponentEntry> entries) {
        this.entries = entries;
    }

    static ComponentSettings defaults() {
        return DEFAULTS;
    }

    Set<ComponentEntry> registration() {
        return entries;
    }
}
