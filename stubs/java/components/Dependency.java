// Stand-in for a component dependency (the shape of Firebase's Dependency), which no registry here serves
// in this package: a type a component needs, either one instance or the set of all registered.
package components;

public final class Dependency {
    private final Class<?> type;
    private final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
