package app.core

/**
 * Message to indicate that adding a subscriber to new network failures failed.
 */
internal object NetworkFailureSubscriptionErrorMessage : Function0<String> {
    /**
     * No fields, so the text is fixed and produced only on invoke.
     */
    override fun invoke() = "Failed to add subscriber for network failures."
}
