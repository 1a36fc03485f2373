/*
 * Turns a product's current and regular min/max prices into a PriceRange for display. The result
 * is one of three forms: a single normal price, a sale price over a struck-through regular price,
 * or a plain min–max range. One when takes the first matching case, so earlier equality checks
 * shadow later ones. Brand and screen only affect the sale price's style.
 */
package app.browse.mapping

import com.valvirex.velmedex.framework.utils.Brand
import app.ext.formatCurrency
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle

class PriceRangeFormatter(
    private val currentBrand: Brand,
    private val isFeaturedScreen: Boolean = false
) {
    fun formatPriceRange(currentMin: Double, currentMax: Double, regularMin: Double, regularMax: Double): PriceRange {
        // Athleta on a featured screen gets its own sale style, and every other brand or screen
        // uses SALE.
        var salePriceStyle = PriceStyle.SALE
        if (isFeaturedScreen && currentBrand == Brand.Athleta) {
            salePriceStyle = PriceStyle.ATHLETA_SALE
        }
        // This default is a sale-styled current min and a normal current max joined by a dash, and
        // it survives only when the only-minimum-reduced case matches first.
        var priceRange = PriceRange(
            Price(currentMin.formatCurrency(), salePriceStyle),
            Price(currentMax.formatCurrency(), PriceStyle.NORMAL),
            PriceSeparator.DASH
        )
        when {
            // When all four are equal, for example 20.0 everywhere, there is no sale and one
            // normal price is shown.
            regularMax == regularMin && regularMax == currentMax && regularMax == currentMin -> {
                priceRange = PriceRange(Price(regularMax.formatCurrency(), PriceStyle.NORMAL))
            }

            // This is checked before the range cases: regular 30/30 with current 20/20 shows 20 as
            // a sale price, a space, then a struck-through 30.
            regularMax == regularMin && currentMax == currentMin -> {
                priceRange = PriceRange(
                    Price(currentMax.formatCurrency(), salePriceStyle),
                    Price(regularMax.formatCurrency(), PriceStyle.STRIKE_THROUGH),
                    PriceSeparator.SPACE
                )
            }

            // The current range equals a regular range whose ends differ, since the all-equal case
            // was taken above, so it is shown as one normal "min - max" string.
            regularMax == currentMax && regularMin == currentMin -> {
                var priceValueContent = regularMin.formatCurrency()
                priceValueContent += " - ${regularMax.formatCurrency()}"
                priceRange = PriceRange(Price(priceValueContent, PriceStyle.NORMAL))
            }

            regularMax == currentMax && currentMin < regularMin -> {
                // Only the minimum is reduced: the default min-max range is kept
            }

            // This is reached only with distinct current ends, for example current 15–20 against
            // regular 30, which shows a sale range with the struck-through 30 on the next line.
            regularMax == regularMin && currentMax != currentMin -> {
                val priceValueCurrent = "${currentMin.formatCurrency()} - ${currentMax.formatCurrency()}"
                priceRange = PriceRange(
                    Price(priceValueCurrent, salePriceStyle),
                    Price(regularMax.formatCurrency(), PriceStyle.STRIKE_THROUGH),
                    PriceSeparator.LINE_BREAK
                )
            }

            regularMax != regularMin && currentMax == currentMin -> {
                val priceValueCurrent = currentMax.formatCurrency()
                val priceValueOriginal = "${regularMin.formatCurrency()} - ${regularMax.formatCurrency()}"
                priceRange = PriceRange(
                    Price(priceValueCurrent, salePriceStyle),
                    Price(priceValueOriginal, PriceStyle.STRIKE_THROUGH),
                    PriceSeparator.LINE_BREAK
                )
            }

            // For example, current 10–20 with regular 15–25 misses every case above, because the
            // max is reduced too.
            regularMax != regularMin && currentMax != currentMin -> {
                val priceValueCurrent = "${currentMin.formatCurrency()} - ${currentMax.formatCurrency()}"
                val priceValueOriginal = "${regularMin.formatCurrency()} - ${regularMax.formatCurrency()}"
                priceRange = PriceRange(
                    Price(priceValueCurrent, salePriceStyle),
                    Price(priceValueOriginal, PriceStyle.STRIKE_THROUGH),
                    PriceSeparator.LINE_BREAK
                )
            }
        }
        return priceRange
    }
}
