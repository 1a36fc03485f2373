/*
 * The tag is DebugLogger's simple class name, shared by all its messages.
 */
package analytics2

object LogTag {
    val TAG: String = DebugLogger::class.java.simpleName
}
