package app.core

/**
 * Message indicating that active session data was not written to storage.
 */
internal object ActiveSessionUpsertFailedMessage : Function0<String> {

    /**
     * Fixed text; the session data is not part of the message.
     */
    override fun invoke() = "Failed to upsert active session in the storage."
}
