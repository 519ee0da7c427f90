/*
 * Stateless factory that builds ComponentInfo from the container's ComponentEntry set, using
 * default settings.
 */
package app.components;

import java.util.Set;

import components.ComponentContainer;
import components.Factory;

final class ServiceFactory implements Factory{

    /**
     * Single shared instance, because the private constructor blocks any other instantiation.
     */
    private static final ServiceFactory instance = new ServiceFactory();

    private ServiceFactory(){

    }

    public static Factory instance(){
        return instance;
    }

    @Override public Object create(ComponentContainer container){
        Set<ComponentEntry> registrations = container.setOf(ComponentEntry.class);
        // Every product gets ComponentSettings.defaults(), so any extra entries come only from
        // those defaults.
        return new ComponentInfo(registrations, ComponentSettings.defaults());
    }
}
