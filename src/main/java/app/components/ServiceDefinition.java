/*
 * Turns one key/value pair into a component that contributes a ComponentEntry to the shared set.
 */
package app.components;

import components.Component;

public class ServiceDefinition{

    public static Component<?> create(String key, String value){
        ComponentEntry registration = ComponentEntry.create(key, value);
        // Registered under ComponentEntry.class, the same type ComponentInfo.registration declares
        // as its set dependency.
        return Component.intoSet(registration, ComponentEntry.class);
    }
}
