/*
 * Supplies log text for a null Content Cards update that falls back to the default unviewed count.
 */
package app.core

internal object NullContentCardsUpdateMessage : Function0<String> {
    override fun invoke() = "The ContentCardsUpdatedEvent was null. Returning the default value for the unviewed card count."
}
