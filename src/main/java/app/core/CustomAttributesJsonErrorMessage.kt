package app.core

/**
 * Message indicating that the custom attributes json object could not be created from the
 * shared preferences.
 */
internal object CustomAttributesJsonErrorMessage : Function0<String> {
    /**
     * Implements Function0 so it fits wherever a message producer is expected.
     */
    override fun invoke() = "Could not create custom attributes json object from preferences"
}
