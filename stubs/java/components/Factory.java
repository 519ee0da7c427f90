// Stand-in for a component container's factory (the shape of Firebase's ComponentFactory), which no
// registry here serves in this package: builds a component's instance from its container.
package components;

public interface Factory {
    Object create(ComponentContainer container);
}
