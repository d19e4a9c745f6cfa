/*
 * Builds a LibraryVersion on demand by pulling the Context out of the dependency container and
 * asking the provider for that context's version string.
 */
package app.versions;

import android.content.Context;

import app.components.DependencyContainer;
import app.components.DependencyResolver;
import app.components.InstanceFactory;

public final class ContextVersionFactory implements InstanceFactory {
    public final String libraryName;
    public final VersionNameProvider provider;

    public ContextVersionFactory(String libraryName, VersionNameProvider provider) {
        this.libraryName = libraryName;
        this.provider = provider;
    }

    @Override
    public Object create(DependencyContainer container) {
        final Context context = (Context) ((DependencyResolver) container).get(Context.class);
        // A null version from the provider makes the LibraryVersion constructor throw
        // NullPointerException.
        return new LibraryVersion(libraryName, provider.getVersion(context));
    }
}
