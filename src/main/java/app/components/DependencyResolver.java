/*
 * Implemented by ComponentContainer, where get gives null when nothing matches and getAll an empty
 * set.
 */
package app.components;

import java.util.Set;

public interface DependencyResolver {
    /**
     * The instance of the single component registered for type.
     */
    Object get(Class<?> type);

    /**
     * The instances of every set component (type 1) registered for type.
     */
    <T> Set<T> getAll(Class<T> type);
}
