package app.core

/**
 * Message to indicate that the triggered action was delayed.
 */
internal class TriggeredActionDelayMessage(private val delayMillis: Long) : Function0<String> {
    /**
     * Logged raw in milliseconds; e.g. 1500 prints "1500 ms".
     */
    override fun invoke() = "Performing triggered action after a delay of $delayMillis ms."
}
