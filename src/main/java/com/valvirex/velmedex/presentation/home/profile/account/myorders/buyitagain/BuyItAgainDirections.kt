/*
 * Builds the navigation actions that leave the buy-it-again screen. Each companion factory wraps
 * its parameters in a private data class and returns it as the NavDirections interface. That
 * class's actionId picks the navigation action, and its arguments getter packs the fields into a
 * Bundle under fixed string keys.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class BuyItAgainDirections {

    companion object {

        /**
         * The dark and plain product-detail actions carry the same three keys and differ only in
         * actionId, so a change to one action's fields or keys belongs in the other too.
         */
        fun actionToProductDetailDark(productId: String?, isFavorite: Boolean, brand: String?): NavDirections = ActionToProductDetailDarkDest(productId, isFavorite, brand)

        fun actionToProductDetail(productId: String?, isFavorite: Boolean, brand: String?): NavDirections = ActionToProductDetailDest(productId, isFavorite, brand)

        /**
         * Both strings default to empty. A call with no arguments still puts orderId and
         * orderPurchaseType into the Bundle, as empty strings rather than missing keys.
         */
        fun actionToMyOrdersHistory(orderId: String = "", orderPurchaseType: String = ""): NavDirections = ActionToMyOrdersHistoryDest(orderId, orderPurchaseType)
    }

    /**
     * As a data class, two instances with equal productId, isFavorite and brand compare equal; the
     * custom toString below does not change that.
     */
    private data class ActionToProductDetailDarkDest(
        val productId: String?,
        val isFavorite: Boolean,
        val brand: String?
    ) : NavDirections {
        override val actionId = R.id.action_buy_it_again_dest_to_product_detail_dark_dest
        /**
         * Computed on every read, so each access returns a fresh Bundle and edits to it never
         * reach this object. A null productId or brand is stored as a null value under its key,
         * not left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("brand", this.brand)
                return result
            }

        override fun toString(): String =
            "ActionBuyItAgainDestToProductDetailDarkDest(productId=$productId, isFavorite=$isFavorite, brand=$brand)"
    }

    private data class ActionToProductDetailDest(
        val productId: String?,
        val isFavorite: Boolean,
        val brand: String?
    ) : NavDirections {
        override val actionId = R.id.action_buy_it_again_dest_to_product_detail_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("brand", this.brand)
                return result
            }

        override fun toString(): String =
            "ActionBuyItAgainDestToProductDetailDest(productId=$productId, isFavorite=$isFavorite, brand=$brand)"
    }

    private data class ActionToMyOrdersHistoryDest(
        val orderId: String = "",
        val orderPurchaseType: String = ""
    ) : NavDirections {
        override val actionId = R.id.action_buy_it_again_dest_to_my_orders_history_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("orderPurchaseType", this.orderPurchaseType)
                return result
            }

        override fun toString(): String =
            "ActionBuyItAgainDestToMyOrdersHistoryDest(orderId=$orderId, orderPurchaseType=$orderPurchaseType)"
    }

}
