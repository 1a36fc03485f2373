/*
 * Immutable bundle of a checkout with its bag type, seller type, backorder flag and the guest add
 * flow to navigate to next; data class equality compares all five values.
 */
package checkout.accelerated.guest

import app.pelvivel.GuestAddFlow
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType

data class AcceleratedGuestInformationResult(
    val checkout: Checkout,
    val bagType: BagType,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType,
    val navigation: GuestAddFlow
)
