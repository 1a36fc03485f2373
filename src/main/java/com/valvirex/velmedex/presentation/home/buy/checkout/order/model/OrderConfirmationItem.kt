/*
 * Defines a closed set of row types for an order confirmation screen, each a subtype of one sealed
 * class, so a when over OrderConfirmationItem can be checked for exhaustiveness.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order.model

import android.text.SpannableString

sealed class OrderConfirmationItem {

    /**
     * orderText is a SpannableString, so it can carry text styling spans.
     */
    data class OrderConfirmationCodeSection(
        val orderText: SpannableString
    ) : OrderConfirmationItem()

    data class OrderConfirmationButtonSection(
        val isSignedIn: Boolean
    ) : OrderConfirmationItem()

    data class OrderConfirmationHeader(
        val text: String,
        val subText: String
    ) : OrderConfirmationItem()

    /**
     * One shared instance, since the separator holds no data.
     */
    object OrderConfirmationSeparator : OrderConfirmationItem()

    data class OrderConfirmationNotificationInfo(
        val text: String
    ) : OrderConfirmationItem()

    data class OrderConfirmationStoreInfo(
        val name: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val phone: String,
        val hoursString: String
    ) : OrderConfirmationItem()

    data class OrderConfirmationShipToAddressSection(
        val userName: String,
        val address: String,
        val cityAndZipCode: String,
        val deliverySpeed: String
    ) : OrderConfirmationItem()

    /**
     * phoneNumber is the only nullable field among these rows.
     */
    data class OrderConfirmationPickupSection(
        val userName: String,
        val phoneNumber: String?
    ) : OrderConfirmationItem()
}
