/*
 * Abstract base for version entries; LibraryVersion extends it.
 */
package app.versions;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Version {}
