/*
 * Registers a ready-made object, such as a Context, as a component; create ignores the container
 * it is handed.
 */
package app.components;

/**
 * Hands back the value it was made with.
 */
public final class ConstantFactory implements InstanceFactory {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(DependencyContainer container) {
        return value;
    }
}
