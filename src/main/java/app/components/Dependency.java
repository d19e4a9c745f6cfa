/*
 * Holds one Class; without equals it compares by identity, so two of calls for one type are
 * unequal.
 */
package app.components;

/**
 * A type that a {@link Component} needs from the container.
 */
public final class Dependency {
    public final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency of(Class<?> type) {
        return new Dependency(type);
    }
}
