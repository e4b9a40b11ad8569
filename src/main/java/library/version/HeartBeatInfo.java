package library.version;

/**
 * Reports the versions of the libraries in use as "name/version" tokens.
 */
public interface HeartBeatInfo {
  /**
   * Returns all the tokens in a single string.
   */
  String getLibraryVersions();
}
