// Stand-in for a component container (the shape of Firebase's ComponentContainer), which no registry here
// serves in this package: hands a factory the instance, or the set of instances, registered for a type.
package components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
