/*
 * Builds a text description of registered component entries. The set of ComponentEntry values is
 * supplied to the component container, and ServiceFactory turns it into a ComponentInfo. The
 * constructor formats those entries once into a fixed summary. describe() then appends any entries
 * held by the settings object each time it is called.
 */
package app.components;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.Dependency;

public class ComponentInfo implements ComponentDescription{

    /**
     * Formatted once at construction, so entries added to the original set afterwards never appear
     * here.
     */
    private final String summary;
    private final ComponentSettings settings;

    /**
     * Package-private, so instances come through ServiceFactory.create rather than direct
     * construction.
     */
    ComponentInfo(Set<ComponentEntry> registrations, ComponentSettings settings){
        this.summary = formatEntries(registrations);
        this.settings = settings;
    }

    /**
     * Declares a ComponentDescription component whose only dependency is the set of ComponentEntry
     * values, built by the shared ServiceFactory.
     */
    public static Component<ComponentDescription> registration(){
        return Component.builder(ComponentDescription.class).add(Dependency.setOf(ComponentEntry.class)).factory(ServiceFactory.instance()).build();
    }

    @Override public String describe(){
        // When the settings carry no entries, the cached summary is returned unchanged, with no
        // trailing space.
        if(settings.registration().isEmpty()) return summary;
        return summary + " " + formatEntries(settings.registration());
    }

    /**
     * Joins entries as key/value pairs separated by single spaces, in the set's iteration order;
     * {a=1, b=2} gives "a/1 b/2", and an empty set gives "".
     */
    private static String formatEntries(Set<ComponentEntry> entries){
        final StringBuilder s = new StringBuilder();
        Iterator<ComponentEntry> iterator = entries.iterator();
        while(iterator.hasNext()){
            ComponentEntry entry = iterator.next();
            s.append(entry.getKey()).append('/').append(entry.getValue());
            // The separator is written only when another entry follows, so the result has no
            // trailing space.
            if(iterator.hasNext()) s.append(' ');
        }
        return s.toString();
    }
}
