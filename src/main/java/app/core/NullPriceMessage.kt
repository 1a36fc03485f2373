/*
 * Supplies the fixed log text reporting that a price value was null.
 */
package app.core

internal object NullPriceMessage : Function0<String> {
    override fun invoke() = "The price is null."
}
