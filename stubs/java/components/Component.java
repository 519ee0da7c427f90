// Stand-in for a component declaration (the shape of Firebase's Component), which no registry here serves
// in this package: the type a component provides, what it depends on and the factory that builds it; or a
// ready value contributed to the set of its type.
package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    private final Class<T> type;
    private final List<Dependency> dependencies;
    private final Factory factory;
    private final boolean setContribution;

    private Component(Class<T> type, List<Dependency> dependencies, Factory factory, boolean setContribution) {
        this.type = type;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
        this.setContribution = setContribution;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static <T> Component<T> intoSet(final T value, Class<T> type) {
        return new Component<>(type, new ArrayList<Dependency>(), new Factory() {
            @Override
            public Object create(ComponentContainer container) {
                return value;
            }
        }, true);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        private Factory factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(Factory factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) throw new IllegalStateException("Missing factory for " + type.getName());
            return new Component<>(type, dependencies, factory, false);
        }
    }
}
