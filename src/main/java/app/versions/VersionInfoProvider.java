/*
 * Describes library versions as one space-separated string: versions known at construction are
 * joined once into baseInfo, and describe() appends whatever the shared VersionRegistry holds when
 * it is called.
 */
package app.versions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class VersionInfoProvider implements Describable {

    public final String baseInfo;

    public final VersionRegistry registry;

    public VersionInfoProvider(Set<Version> baseVersions, VersionRegistry registry) {
        this.baseInfo = joinLibraryVersions(baseVersions);
        this.registry = registry;
    }

    @Override
    public String describe() {

        Set<Version> registered;
        synchronized (registry.registeredVersions) {
            // unmodifiableSet wraps rather than copies, so reads through it still see the
            // registry's live set.
            registered = Collections.unmodifiableSet(registry.registeredVersions);
        }
        // With nothing registered, the result is baseInfo alone, with no trailing space.
        if (registered.isEmpty()) {
            return baseInfo;
        } else {
            StringBuilder builder = new StringBuilder().append(baseInfo).append(' ');
            synchronized (registry.registeredVersions) {
                registered = Collections.unmodifiableSet(registry.registeredVersions);
            }
            return builder.append(joinLibraryVersions(registered)).toString();
        }
    }

    public static String joinLibraryVersions(Set<Version> versions) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<Version> iterator = versions.iterator(); iterator.hasNext(); ) {
            // Each element must be a LibraryVersion or the cast throws ClassCastException; a set
            // holding core 1.0 and ui 2.1 yields "core/1.0 ui/2.1".
            LibraryVersion version = (LibraryVersion) iterator.next();
            builder.append(version.libraryName).append('/').append(version.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }
}
