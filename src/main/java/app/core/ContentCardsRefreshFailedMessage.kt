/*
 * Supplies the fixed log text for a failed Content Cards refresh request.
 */
package app.core

internal object ContentCardsRefreshFailedMessage : Function0<String> {
    override fun invoke() = "Failed to request Content Cards refresh from the cache."
}
