/*
 * Writes debug messages through FS at a level picked by priority, and only when the system
 * property magnes.debug.mode was true at class load. Every message is tagged with the caller's
 * simple class name and starts with a fixed banner. logThrowable uses the throwable's message and
 * also passes the throwable to FS.
 */
package app.debug;

import com.fullstory.FS;

/**
 * Debug logging, enabled with the system property {@code magnes.debug.mode=true}.
 *
 * Priority: 0 debug, 1 info, 2 warn, 3 error.
 */
public final class DebugLog {

  /**
   * Read once when the class loads, so setting the property later has no effect.
   */
  private static boolean debugMode = Boolean.valueOf(
      System.getProperty("magnes.debug.mode", Boolean.FALSE.toString())
  );

  public static void log(final Class<?> callerClass, final int priority, final String message) {

    if (!debugMode) return;

    // Priorities outside 0 to 3 match no case and log nothing. callerClass must be non-null,
    // because getSimpleName is called on it.
    switch (priority) {
      case 3:
        if (debugMode) {
          FS.log_e(callerClass.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + message);
        }
        return;
      case 1:
        FS.log_i(callerClass.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + message);
        return;
      case 2:
        FS.log_w(callerClass.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + message);
        return;
      case 0:
        FS.log_d(callerClass.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + message);
        return;
    }
  }

  public static void logThrowable(final Class<?> callerClass, final int priority,
      final Throwable t) {

    if (!debugMode) return;

    // Same mapping as log: 3 error, 2 warn, 1 info, 0 debug. If t.getMessage() is null, the text
    // ends in "null".
    switch (priority) {
      case 3:
        if (debugMode) {
          FS.log_e(callerClass.getSimpleName(),
              "****MAGNES DEBUGGING MESSAGE**** : " + t.getMessage(),
              t);
        }
        return;
      case 1:
        FS.log_i(callerClass.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + t.getMessage(),
            t);
        return;
      case 2:
        FS.log_w(callerClass.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + t.getMessage(),
            t);
        return;
      case 0:
        FS.log_d(callerClass.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + t.getMessage(),
            t);
    }
  }
}
