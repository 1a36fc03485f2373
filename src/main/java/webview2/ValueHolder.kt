package webview2

/**
 * Holds one process-wide nullable string, which is null until some code sets it.
 */
object ValueHolder {
    var value: String? = null
}
