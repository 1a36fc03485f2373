/*
 * Bundles what the checkout flow passes on: the checkout, its group items, navigation target, bag
 * type and seller type, optional points conversion, a backorder flag and the free-shipping gap; it
 * is a plain data class, not Parcelable.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation

data class CheckoutInformationResult(
    val checkout: CheckoutParcelable,
    val checkoutGroupItemList: CheckoutGroupItemListParcelable,
    val navigation: TallaVanNavigation,
    val bagTypeParcelable: BagTypeParcelable,
    val pointsConversionItemListParcelable: PointsConversionItemListParcelable?,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType,
    // -1.0 unless the bag's preview flow passes the cart's cost until free shipping
    val costUntilFreeShipping: Double = -1.0,
)
