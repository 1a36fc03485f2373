/*
 * Turns a product's current and regular minimum and maximum prices into a PriceRange made of one
 * or two styled, dollar-formatted Price parts and a separator. The invoke method starts from a
 * default dashed range and replaces it when one of the later conditions matches. Those conditions
 * are tested in a fixed order, so an earlier match wins. The constructor flags only choose the
 * style of the sale part.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

class PriceRangeMapper(
    private val currentBrand: Brand,
    private val isFeaturedScreen: Boolean = false
) {

    operator fun invoke(currentMin: Double,
                        currentMax: Double,
                        regularMin: Double,
                        regularMax: Double): PriceRange {
        // Athleta on a featured screen gets its own sale style; every other brand or screen uses
        // SALE for the discounted part.
        val priceStyle =
            if (isFeaturedScreen && currentBrand == Brand.Athleta) {
                PriceStyle.ATHLETA_SALE
            } else {
                PriceStyle.SALE
            }
        // Default: a sale-styled current minimum, a dash, then a normal current maximum. It is
        // kept only when the maximums match and the current minimum is below the regular one,
        // because the last four branches cover every combination of equal or unequal minimum and
        // maximum.
        var range = PriceRange(Price(currentMin.dollarFormat(), priceStyle),
                               Price(currentMax.dollarFormat(), PriceStyle.NORMAL),
                               PriceSeparator.DASH)

        // Values are compared with exact Double equality, so all four must be identical to show
        // one plain regular price.
        if (regularMax == regularMin && regularMax == currentMax && regularMax == currentMin) {               //NO SAVINGS - SINGLE REGULAR PRICE
            range = PriceRange(Price(regularMax.dollarFormat(), PriceStyle.NORMAL))
        } else {
            // Example: current 20/20 and regular 30/30 gives the sale price 20, followed by a
            // struck-through 30 after a space.
            if (regularMax == regularMin && currentMax == currentMin) {
                range = PriceRange(Price(currentMax.dollarFormat(), priceStyle),
                                   Price(regularMax.dollarFormat(), PriceStyle.STRIKE_THROUGH),
                                   PriceSeparator.SPACE)
                //SAVINGS - SINGLE REGULAR PRICE - SINGLE SALE PRICE (sale TOTAL LINE)
            } else if (regularMax == currentMax && regularMin == currentMin) {                       //NO SAVINGS - DOUBLE REGULAR PRICE
                // Regular and current ranges are identical, so one normal-style text is shown,
                // with the dash inside the string rather than as a separator.
                range = PriceRange(Price("${regularMin.dollarFormat()} - ${regularMax.dollarFormat()}", PriceStyle.NORMAL))
            } else if (regularMax == currentMax && currentMin < regularMin) {
                // Same maximum with a lower sale minimum keeps the default dashed range
            } else if (regularMax != regularMin && currentMax == currentMin) {                       //SAVINGS - DOUBLE REGULAR PRICE - SINGLE SALE PRICE (sale  LINE)
                // Example: current 15/15 and regular 20/30 gives the sale 15, then a line break,
                // then a struck-through 20 - 30.
                range = PriceRange(Price(currentMax.dollarFormat(), priceStyle),
                                   Price("${regularMin.dollarFormat()} - ${regularMax.dollarFormat()}", PriceStyle.STRIKE_THROUGH),
                                   PriceSeparator.LINE_BREAK)
            } else if (regularMax == regularMin && currentMax != currentMin) {                       //SAVINGS - SINGLE REGULAR PRICE - DOUBLE SALE PRICE
                range = PriceRange(Price("${currentMin.dollarFormat()} - ${currentMax.dollarFormat()}", priceStyle),
                                   Price(regularMax.dollarFormat(), PriceStyle.STRIKE_THROUGH),
                                   PriceSeparator.LINE_BREAK)
            } else if (regularMax != regularMin && currentMax != currentMin) {                       //SAVINGS - RANGED REGULAR PRICE(double) - DOUBLE SALE PRICE
                range = PriceRange(Price("${currentMin.dollarFormat()} - ${currentMax.dollarFormat()}", priceStyle),
                                   Price("${regularMin.dollarFormat()} - ${regularMax.dollarFormat()}",
                                         PriceStyle.STRIKE_THROUGH),
                                   PriceSeparator.LINE_BREAK)
            }

        }
        return range
    }
}
