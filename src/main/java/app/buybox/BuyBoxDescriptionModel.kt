/*
 * Immutable buy box description data; only discounted is nullable, and showShare defaults to true.
 */
package app.buybox

data class BuyBoxDescriptionModel(
        val rating: Double,
        val ratingCount: Int,
        val title: String,
        val price: String,
        val discounted: String?,
        val discountLabel: String,
        val showShare:Boolean = true,
        val colorMFO:String = ""
)
