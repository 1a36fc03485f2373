/*
 * Immutable pick-and-ship option data with nullable button text and an availability flag.
 */
package app.buybox

data class BuyBoxPickAndShipOptionModel(
        val title: String,
        val label: String,
        val textButton: String?,
        val isAvailable: Boolean
)
