package oneshot

/**
 * A wrapper for a value of a [T] that should only be returned one time.
 */
public open class SingleUseValue<T>(private val content: T) {
    /**
     * Never reset. If content is null, the first take also returns null and cannot be told apart
     * from later calls.
     */
    private var consumed: Boolean = false

    /**
     * Returns the specified `content` exactly one time whenever its called
     * returning `null` otherwise.
     */
    public fun take(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
