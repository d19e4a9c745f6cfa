/*
 * Strategy that extracts a version string from an input such as a Context.
 */
package app.versions;

public interface VersionNameProvider<T> {
    String getVersion(T input);
}
