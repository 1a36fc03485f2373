/*
 * Models the rows of the account screen's active-orders list as a sealed type: an order card holds
 * preformatted strings, an image and styled tracking text, and a separate case carries the styled
 * "view all" entry.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model

import android.text.Spannable

sealed class AccountRedesignActiveOrdersItem {

    data class ActiveOrderItem(
        val orderId: String,
        val image: ActiveOrderProductImage,
        val orderStatus: String,
        val orderPurchaseDate: String,
        val trackingUrl: String? = null,
        val trackingButtonText: Spannable,
        val itemsQty: String,
        val orderPurchaseType: String,
    ) : AccountRedesignActiveOrdersItem()

    data class ActiveOrderViewAllItem(
        val viewAllText: Spannable,
    ) : AccountRedesignActiveOrdersItem()
}
