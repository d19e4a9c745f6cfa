/*
 * Describes one registration for ComponentContainer: the class it is looked up by, single (type 0)
 * or set member (type 1), its declared dependencies and its factory. Builder gathers these through
 * chained calls, and build copies them out.
 */
package app.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers an instance under a type. A component of type 0 is the single one for its type, and
 * components of type 1 are collected into a set.
 */
public final class Component<T> {
    public final Class<T> providedType;
    public final int type;
    public final List<Dependency> dependencies;
    public final InstanceFactory factory;

    private Component(Builder<T> builder) {
        this.providedType = builder.providedType;
        this.type = builder.type;
        // Copied, so later add calls on the same builder leave an already built Component
        // unchanged.
        this.dependencies = new ArrayList<>(builder.dependencies);
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> providedType) {
        return new Builder<>(providedType);
    }

    public static final class Builder<T> {
        public final Class<T> providedType;
        /**
         * Starts at 0, and the builder has no setter, so only a direct write to this field makes a
         * set component.
         */
        public int type;
        public final List<Dependency> dependencies = new ArrayList<>();
        public InstanceFactory factory;

        private Builder(Class<T> providedType) {
            this.providedType = providedType;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(InstanceFactory factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            return new Component<>(this);
        }
    }
}
