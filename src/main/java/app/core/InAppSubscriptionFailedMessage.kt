/*
 * Supplies the fixed log text for failing to subscribe to new in-app messages.
 */
package app.core

internal object InAppSubscriptionFailedMessage : Function0<String> {
    override fun invoke() = "Failed to add subscriber to new in-app messages."
}
