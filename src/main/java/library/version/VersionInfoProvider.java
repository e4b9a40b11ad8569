package library.version;

import android.content.Context;

/**
 * Computes a library's version string from a Context.
 */
public interface VersionInfoProvider {
  /**
   * Returns one library's version string, worked out from the given Context.
   */
  String getVersion(Context context);
}
