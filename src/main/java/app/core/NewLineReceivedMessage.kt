package app.core

/**
 * Message that indicates that a new line has been received.
 */
internal class NewLineReceivedMessage(private val line: String) : Function0<String> {
    /**
     * Quotes around line make leading or trailing whitespace visible in logs.
     */
    override fun invoke() = "Received new line: '$line'"
}
