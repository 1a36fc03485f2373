package app.navargs

/**
 * Severity level of a message.
 *
 * - `ERROR`: a severe message indicating a problem or failure.
 * - `WARNING`: a less severe message that may require attention.
 */
enum class MessageSeverity {
    /**
     * ERROR is declared first, so it has ordinal 0 and sorts before WARNING.
     */
    ERROR,
    WARNING
}
