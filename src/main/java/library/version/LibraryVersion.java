/*
 * Describes one library as a non-null name and version pair; LibraryVersionValue is its concrete
 * form.
 */
package library.version;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {

  @Nonnull
  public abstract String libraryName();

  @Nonnull
  public abstract String version();
}
