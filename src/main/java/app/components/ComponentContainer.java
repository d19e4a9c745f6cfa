/*
 * Finds components by scanning the list in order on every call, matching providedType with == and
 * the type flag, so a subtype or interface is never matched. Each instance is cached by component,
 * so its factory runs once; get gives the first single match or null, and getAll gives every set
 * match in list order.
 */
package app.components;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds a list of components and creates each one's instance, once, when it is first asked for,
 * handing itself to the component's factory.
 */
public final class ComponentContainer implements DependencyContainer, DependencyResolver {
    public final List<Component<?>> components;
    private final Map<Component<?>, Object> instances = new HashMap<>();

    public ComponentContainer(List<Component<?>> components) {
        this.components = components;
    }

    @Override
    public Object get(Class<?> type) {
        for (Component<?> component : components) {
            if (component.type == 0 && component.providedType == type) {
                return instanceOf(component);
            }
        }
        return null;
    }

    @Override
    public <T> Set<T> getAll(Class<T> type) {
        Set<T> all = new LinkedHashSet<>();
        for (Component<?> component : components) {
            if (component.type == 1 && component.providedType == type) {
                all.add(type.cast(instanceOf(component)));
            }
        }
        return all;
    }

    private synchronized Object instanceOf(Component<?> component) {
        Object instance = instances.get(component);
        // A factory that returns null is never cached and runs again on the next request.
        if (instance == null) {
            instance = component.factory.create(this);
            instances.put(component, instance);
        }
        return instance;
    }
}
