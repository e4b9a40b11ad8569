/*
 * Builds the HeartBeatInfo component from every LibraryVersion registered in the container. It
 * pairs them with the single shared LibraryVersionHolder, so all instances it creates see the same
 * extra versions.
 */
package library.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionRegistrar implements ComponentFactory<HeartBeatInfo> {
  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public final HeartBeatInfo create(ComponentContainer container) {
    Set<LibraryVersion> libraryVersions = container.setOf(LibraryVersion.class);
    // Lazily creates the shared holder with double-checked locking
    LibraryVersionHolder libraryVersionHolder = LibraryVersionHolder.instance;
    // The second read inside the lock stops two threads that both saw null from creating two
    // holders. Because the field is volatile, the published holder is seen fully built.
    if (libraryVersionHolder == null) {
      synchronized (LibraryVersionHolder.class) {
        libraryVersionHolder = LibraryVersionHolder.instance;
        if (libraryVersionHolder == null) {
          libraryVersionHolder = new LibraryVersionHolder();
          LibraryVersionHolder.instance = libraryVersionHolder;
        }
      }
    }
    return new HeartBeatInfoImpl(libraryVersions, libraryVersionHolder);
  }
}
