/*
 * Process-wide holder for versions registered at runtime, created lazily by VersionRegistrar.
 */
package app.versions;

import java.util.HashSet;
import java.util.Set;

public class VersionRegistry {

    public static volatile VersionRegistry instance;

    public final Set<Version> registeredVersions = new HashSet<>();
}
