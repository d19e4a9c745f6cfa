package app.components;

/**
 * What an {@link InstanceFactory} is handed. Factories cast it to {@link DependencyResolver}.
 */
public interface DependencyContainer {
}
