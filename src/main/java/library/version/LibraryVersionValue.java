/*
 * Immutable value form of LibraryVersion that rejects null fields at construction and compares,
 * hashes and prints using both strings.
 */
package library.version;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersionValue(
      String libraryName,
      String version) {
    // Each check throws NullPointerException with its message, so no value is ever built with a
    // null field.
    Objects.requireNonNull(libraryName, "Null libraryName");
    this.libraryName = libraryName;
    Objects.requireNonNull(version, "Null version");
    this.version = version;
  }

  @Nonnull
  @Override
  public String libraryName() {
    return libraryName;
  }

  @Nonnull
  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any LibraryVersion subtype and compares through its accessors.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName())
          && this.version.equals(that.version());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields with the multiplier 1000003, so equal values always produce equal hashes.
    int hash = 1;
    hash *= 1000003;
    hash ^= libraryName.hashCode();
    hash *= 1000003;
    hash ^= version.hashCode();
    return hash;
  }
}
