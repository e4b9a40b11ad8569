/*
 * A lazily created shared instance holds the extra library versions that HeartBeatInfoImpl locks
 * on and reads.
 */
package library.version;

import java.util.HashSet;
import java.util.Set;

public class LibraryVersionHolder {
  public static volatile LibraryVersionHolder instance = null;
  public final Set<LibraryVersion> libraryVersions = new HashSet<>();
}
