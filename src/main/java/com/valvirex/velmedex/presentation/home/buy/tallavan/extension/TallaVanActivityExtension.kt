/*
 * Rebuilds the start-up arguments of TallaVanActivity from the extras of the intent that
 * launched it. Each value is read under a fixed string key, so the sender must use the same keys
 * and types. Required values fail fast with IllegalStateException. The points list may be null,
 * and the backorder flag and free-shipping amount fall back to defaults. The result is one
 * TallaVanActivityArguments value for the activity to use.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan.extension

import com.valvirex.velmedex.common.extensions.getParcelableCompat
import com.valvirex.velmedex.common.extensions.getSerializableCompat
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import com.valvirex.velmedex.presentation.home.buy.tallavan.model.TallaVanActivityArguments

/**
 * Each call reads the extras again and builds a new arguments object; nothing is cached.
 */
fun TallaVanActivity.checkoutArgs(): TallaVanActivityArguments {
    val intent = intent ?: throw IllegalStateException("Activity $this has a null Intent")
    val extras = intent.extras ?: throw IllegalStateException("Activity $this has a null Intent")
    // Object extras are read through the Compat helpers with an explicit class, and a null result
    // becomes an exception whose message names the missing value.
    val checkoutInfo = extras.getParcelableCompat("checkout_info", CheckoutParcelable::class.java) ?: throw IllegalStateException("checkoutInfo is null")
    val storesInfo = extras.getParcelableCompat("stores_info", SimpleStoreInfoParcelable::class.java) ?: throw IllegalStateException("storesInfo is null")
    val navigation = extras.getSerializableCompat("checkout_navigation", TallaVanNavigation::class.java) ?: throw IllegalStateException("checkoutNavigation is null")
    val bagType = extras.getParcelableCompat("bag_type", BagTypeParcelable::class.java) ?: throw IllegalStateException("bagType is null")
    // The points conversion list is the only object extra allowed to be absent; it passes through
    // as null.
    val pointConversionList = extras.getParcelableCompat("point_conversion_list", PointsConversionItemListParcelable::class.java)
    val mitaRoState = extras.getParcelableCompat("afterpay_copy_state", MitaRoStateParcelable::class.java) ?: throw IllegalStateException("mitaRoStateParcelable is null")
    // Primitive extras cannot be null, so a missing key reads as the given default: false here.
    val isThereBackorderCartItem = extras.getBoolean("is_there_backorder_cart_item", false)
    val bagSellerType = extras.getSerializableCompat("bag_seller_type", BagSellerType::class.java) ?: throw IllegalStateException("bagSellerType is null")
    val checkoutGroups = extras.getParcelableCompat("checkout_groups", CheckoutGroupItemListParcelable::class.java) ?: throw IllegalStateException("checkoutGroups is null")
    // A missing amount reads as -1.0, which is indistinguishable from a sender that actually put
    // -1.0.
    val costUntilFreeShipping = extras.getDouble("cost_until_free_shipping", -1.0)

    // isPayPalAvailable is not passed, so arguments built here always carry its default of false.
    return TallaVanActivityArguments(
        checkoutInfo = checkoutInfo,
        storesInfo = storesInfo,
        checkoutNavigation = navigation,
        bagType = bagType,
        pointConversionList = pointConversionList,
        mitaRoStateParcelable = mitaRoState,
        isThereBackorderCartItem = isThereBackorderCartItem,
        bagSellerType = bagSellerType,
        checkoutGroups = checkoutGroups,
        costUntilFreeShipping = costUntilFreeShipping
    )
}
