package library.version;

import android.content.Context;

import c.b.d.k.e0;
import c.b.d.k.o;
import c.b.d.k.p;

/**
 * Builds one LibraryVersion for a fixed library name, with the version string computed from the
 * container's Context.
 */
public final class LibraryVersionFactory implements p {
  public final String libraryName;
  public final VersionInfoProvider versionProvider;

  public LibraryVersionFactory(
      String libraryName,
      VersionInfoProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object a(o container) {
    // The provider must not return null, because LibraryVersionValue rejects a null version.
    return new LibraryVersionValue(libraryName, versionProvider.getVersion((Context) ((e0) container)
        .a(Context.class)));
  }
}
