/*
 * Creates a LibraryVersion for a fixed library name whenever the component container asks. It
 * takes the version from the provider, handing it the container's Context at create time.
 */
package library.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory<LibraryVersion> {
  public final String libraryName;
  public final VersionInfoProvider versionProvider;

  public LibraryVersionFactory(
      String libraryName,
      VersionInfoProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public final LibraryVersion create(ComponentContainer container) {
    return new LibraryVersionValue(libraryName, versionProvider.getVersion(container.get(Context.class)));
  }
}
