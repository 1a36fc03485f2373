/*
 * Turns a recommendation scheme into an XML carousel item: the title is normalized, and every
 * scheme item becomes a product UI model with a fixed image size and a price range built from its
 * current and original prices.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona

import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.CertonaSection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.shared.model.CertonaProductPrice
import com.valvirex.velmedex.presentation.shared.model.CertonaProductUi
import com.valvirex.velmedex.presentation.shared.model.PageStyle
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

class CertonaXMLVersionOrderConfirmation : CertonaSection<Scheme> {

    /**
     * A fixed 160 by 120 dp image size is applied to every product in this carousel.
     */
    private val CERTONA_IMAGE_HEIGHT = 160.dp
    private val CERTONA_IMAGE_WIDTH = 120.dp

    /**
     * The title is lowercased before capitalizeWords, while testTag below keeps the raw boxTitle;
     * product order follows input.items, and an empty list gives an empty carousel.
     */
    override fun mapCertonaSection(input: Scheme): NewOrderConfirmationItem = NewOrderConfirmationItem.OrderConfirmationXMLCarousel(
        header = input.boxTitle.lowercase().capitalizeWords(),
        items = input.items.map { item: Item ->
            val currentPrice = item.currentPrice.dollarFormat()
            // Kept only when it is non-empty and different from the formatted current price;
            // otherwise it is null, which later selects the normal price style.
            val originalPrice = item.originalPrice
                .takeIf { it.isNotEmpty() && it != currentPrice }
                ?.dollarFormat()
            CertonaProductUi(
                productItem = item,
                certonaProductPrice = CertonaProductPrice(
                    pageStyle = PageStyle.ORDER_CONFIRMATION,
                    priceRange = getPriceRange(
                        currentPrice = currentPrice,
                        originalPrice = originalPrice
                    )
                ),
                imageHeight = CERTONA_IMAGE_HEIGHT,
                imageWidth = CERTONA_IMAGE_WIDTH,
                productSourceCarousel = input.boxTitle
            )
        }
    )

    /**
     * With a non-null, differing original price, for example a formatted current price of 20 and
     * original of 30, the result is a SALE current price, a struck-through 30 and a space
     * separator; otherwise it is a NORMAL price with no previous price and no separator.
     */
    private fun getPriceRange(currentPrice: String, originalPrice: String?): PriceRange = PriceRange(
        current = Price(
            value = currentPrice,
            style = if (originalPrice != null && currentPrice != originalPrice) PriceStyle.SALE else PriceStyle.NORMAL
        ),
        regular = originalPrice?.takeIf { currentPrice != originalPrice }?.let {
            Price(
                value = it,
                style = PriceStyle.STRIKE_THROUGH
            )
        },
        separator = PriceSeparator.SPACE.takeIf { originalPrice != null && currentPrice != originalPrice }
    )

}
