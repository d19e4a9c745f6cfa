/*
 * Factory that gathers every Version component from the container and wraps them, together with
 * the shared VersionRegistry, in a new VersionInfoProvider.
 */
package app.versions;

import app.components.DependencyContainer;
import app.components.DependencyResolver;
import app.components.InstanceFactory;

import java.util.Set;

/**
 * Exposes the various library's versions at runtime.
 */
public final class VersionRegistrar implements InstanceFactory {

    public static final VersionRegistrar INSTANCE = new VersionRegistrar();

    @Override
    public Object create(DependencyContainer container) {
        final Set<Version> versions = ((DependencyResolver) container).getAll(Version.class);
        // lazily create the shared registry
        VersionRegistry registry = VersionRegistry.instance;
        // Double-checked locking: the volatile field is read again inside the class lock, so two
        // concurrent calls cannot create separate registries and every provider shares one.
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionInfoProvider(versions, registry);
    }
}
