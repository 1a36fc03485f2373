/*
 * Each method forwards to the FullStory log call for its level under LogTag.TAG, and does nothing
 * when showLogs is false.
 */
package analytics2

import com.fullstory.FS

/*
 * Writes log messages to FullStory when logging is enabled
 */
class DebugLogger(private val showLogs: Boolean) {

    fun logDebug(message: String) {
        if (showLogs) {
            FS.log_d(LogTag.TAG, message)
        }
    }

    fun logError(message: String) {
        if (showLogs) {
            FS.log_e(LogTag.TAG, message)
        }
    }

    fun logInfo(message: String) {
        if (showLogs) {
            FS.log_i(LogTag.TAG, message)
        }
    }
}
