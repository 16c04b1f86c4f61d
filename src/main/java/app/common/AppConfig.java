/*
 * Mutable process-wide settings, the API base URL and the debug-log switch.
 */
package app.common;

public class AppConfig {
   public static String baseUrl = "https://api.prayer-times.example/";
   public static boolean debugEnabled = false;
}
