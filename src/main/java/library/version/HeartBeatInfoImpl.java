/*
 * Produces a space-separated "name/version" string. It starts from the library versions given at
 * construction, and on each getLibraryVersions call it appends those currently registered in the
 * shared LibraryVersionHolder.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class HeartBeatInfoImpl implements HeartBeatInfo {
  public final LibraryVersionHolder sharedState;
  public final String libraryVersions;

  public HeartBeatInfoImpl(
      Set<LibraryVersion> libraryVersions, LibraryVersionHolder sharedState) {
    // The construction-time set is formatted once and reused on every call.
    this.libraryVersions = formatLibraryVersions(libraryVersions);
    this.sharedState = sharedState;
  }

  @Override
  public String getLibraryVersions() {
    Set<LibraryVersion> registeredVersions;
    // Locks on the holder's set itself. unmodifiableSet wraps the live set as a view, so only the
    // wrapping happens under the lock.
    synchronized (sharedState.libraryVersions) {
      registeredVersions = Collections.unmodifiableSet(sharedState.libraryVersions);
    }
    if (registeredVersions.isEmpty()) {
      return libraryVersions;
    } else {
      StringBuilder extendedLibraryVersions = new StringBuilder();
      // Example: a fixed part "a/1" with registered {b/2} gives "a/1 b/2".
      extendedLibraryVersions.append(libraryVersions).append(' ');
      Set<LibraryVersion> currentVersions;
      synchronized (sharedState.libraryVersions) {
        currentVersions = Collections.unmodifiableSet(sharedState.libraryVersions);
      }
      extendedLibraryVersions.append(
              formatLibraryVersions(currentVersions));
      return extendedLibraryVersions.toString();
    }
  }

  /**
   * Joins each name and version with '/', separates entries with single spaces and leaves no
   * trailing space. An empty set gives "". The order follows the set's iterator.
   */
  public static String formatLibraryVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      sb.append(libraryVersion.libraryName()).append('/').append(libraryVersion.version());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
