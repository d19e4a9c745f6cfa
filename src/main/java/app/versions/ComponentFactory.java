package app.versions;

import android.content.Context;

import app.components.Component;
import app.components.ConstantFactory;
import app.components.Dependency;

import kotlin.KotlinVersion;

public final class ComponentFactory {
    /**
     * Create {@link Component} for a version string.
     */
    public static Component<?> versionComponent(String name, String version) {
        // A null name or version throws here, before any component is built.
        final LibraryVersion libraryVersion = new LibraryVersion(name, version);
        Component.Builder builder = Component.builder(Version.class);
        builder.type = 1;
        builder.factory(new ConstantFactory(libraryVersion));
        return builder.build();
    }

    /**
     * Create {@link Component} for providing a version string from a context.
     */
    public static Component<?> contextComponent(String name, VersionNameProvider<Context> provider) {
        Component.Builder builder = Component.builder(Version.class);
        builder.type = 1;
        // Declares the Context dependency that ContextVersionFactory later takes from the
        // container.
        builder.add(Dependency.of(Context.class));
        builder.factory(new ContextVersionFactory(name, provider));
        return builder.build();
    }

    /**
     * Returns version of kotlin, or {@code null} if kotlin is not present.
     */
    public static String kotlinVersion() {
        // Catching NoClassDefFoundError lets this run without the Kotlin runtime present. Callers
        // then get null and must handle it.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
