package app;

/**
 * Folder paths shared by every screen; MainActivity sets them under the files dir on start.
 */
public class AppConstants {
    /**
     * Static fields stay null until assigned, so they must not be read before startup.
     */
    public static String settingsPath;
    public static String timerPresetsPath;
    public static String workoutPlansPath;
}
