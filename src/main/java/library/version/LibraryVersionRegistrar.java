package library.version;

import c.b.d.k.e0;
import c.b.d.k.o;
import c.b.d.k.p;

import java.util.Set;

/**
 * Builds the heartbeat info object; it receives the container's LibraryVersion set and a holder
 * shared by every object built here.
 */
public final class LibraryVersionRegistrar implements p {
  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public final Object a(o container) {
    Set<LibraryVersion> libraryVersions = ((e0) container).b(LibraryVersion.class);
    // Lazily creates the shared holder with double-checked locking
    LibraryVersionHolder libraryVersionHolder = LibraryVersionHolder.instance;
    // The unsynchronized read skips the lock once the holder exists; the second read inside the
    // lock stops two threads from each creating one.
    if (libraryVersionHolder == null) {
      synchronized (LibraryVersionHolder.class) {
        libraryVersionHolder = LibraryVersionHolder.instance;
        if (libraryVersionHolder == null) {
          libraryVersionHolder = new LibraryVersionHolder();
          LibraryVersionHolder.instance = libraryVersionHolder;
        }
      }
    }
    // All objects returned here share one holder, so versions added to it later appear in each of
    // them.
    return new HeartBeatInfoImpl(libraryVersions, libraryVersionHolder);
  }
}
