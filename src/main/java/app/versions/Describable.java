package app.versions;

/**
 * Implemented by VersionInfoProvider to report all known versions as one string.
 */
public interface Describable {
    /**
     * @return {@link String} containing versions of the libraries and/or platforms.
     */
    String describe();
}
