/*
 * Holds, in one immutable data class, every value the checkout promise screen reads at launch;
 * checkoutArgs fills it from the launching intent's extras.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan.model

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable

/**
 * Only pointConversionList is nullable, matching the checks in checkoutArgs. isPayPalAvailable is
 * the only field with a default, and data class equality compares all eleven fields.
 * costUntilFreeShipping is -1.0 when the sender omitted it.
 */
data class TallaVanActivityArguments(
    val checkoutInfo: CheckoutParcelable,
    val isPayPalAvailable: Boolean = false,
    val storesInfo: SimpleStoreInfoParcelable,
    val checkoutNavigation: TallaVanNavigation,
    val bagType: BagTypeParcelable,
    val pointConversionList: PointsConversionItemListParcelable?,
    val mitaRoStateParcelable: MitaRoStateParcelable,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType,
    val checkoutGroups: CheckoutGroupItemListParcelable,
    val costUntilFreeShipping: Double
)
