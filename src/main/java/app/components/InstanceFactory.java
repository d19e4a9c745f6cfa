/*
 * ComponentContainer calls create, passing itself, once per component unless it returns null.
 */
package app.components;

/**
 * Creates the instance of a {@link Component}, taking what it depends on from the container.
 */
public interface InstanceFactory {
    Object create(DependencyContainer container);
}
