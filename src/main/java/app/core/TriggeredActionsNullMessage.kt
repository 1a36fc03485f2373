package app.core

/**
 * Message to indicate that the triggered action JSON string array was null.
 */
internal object TriggeredActionsNullMessage : Function0<String> {
    /**
     * Fixed text with no fields; one instance serves every such log.
     */
    override fun invoke() = "Triggered actions Json array was null. Not de-serializing triggered actions."
}
