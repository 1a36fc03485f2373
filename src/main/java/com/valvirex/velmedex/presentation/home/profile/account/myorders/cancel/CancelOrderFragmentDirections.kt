/*
 * Builds the navigation request that leaves the cancel-order screen for the orders-history
 * destination. The outer constructor is private, so callers go through the companion factory. The
 * factory wraps both strings in a private data class, which builds a new arguments Bundle on each
 * read.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class CancelOrderFragmentDirections private constructor() {
  companion object {
    /**
     * Both parameters default to empty strings, so a call with no arguments still puts both keys
     * into the Bundle.
     */
    fun actionCancelOrderToMyOrdersHistoryDest(orderId: String = "", orderPurchaseType: String = ""): NavDirections = ActionCancelOrderToMyOrdersHistoryDest(orderId, orderPurchaseType)
  }

  private data class ActionCancelOrderToMyOrdersHistoryDest(
    private val orderId: String = "",
    private val orderPurchaseType: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_cancel_order_to_my_orders_history_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("orderPurchaseType", this.orderPurchaseType)
        return result
      }
  }
}
