/*
 * Builds the checkout analytics detail parcelable by passing price and sale price through as given
 * and converting each adjustment with the injected CartItemMapper2, keeping their order.
 */
package app.mapper

import app.cart.mapper.CartItemMapper2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutAnalyticsDetailParcelable

class CheckoutAnalyticsDetailMapper(
    private val cartItemParcelableMapper: CartItemMapper2
) {

    fun toCheckoutAnalyticsDetailParcelable(
        price: Double,
        salePrice: Double?,
        adjustments: List<Adjustment>
    ): CheckoutAnalyticsDetailParcelable {
        return CheckoutAnalyticsDetailParcelable(
            price = price,
            salePrice = salePrice,
            adjustments = adjustments.map {
                // An empty adjustments list gives an empty list here, not null.
                cartItemParcelableMapper.toAdjustmentParcelable(it)
            }
        )
    }
}
