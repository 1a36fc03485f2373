/*
 * Builds the one navigation action from order confirmation to the main graph, carrying only the
 * goToShop flag in a fresh Bundle; the action class is private, so callers use the companion
 * factory.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valvirex.mobile.bananarepublic.R

class OrderConfirmationDirections private constructor() {
    private data class OrderActionToMainNavGraphDest(
        private val goToShop: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_order_confirmation_dest_to_main_nav_graph_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the argument name declared for the destination in the
                // navigation graph.
                result.putBoolean("goToShop", this.goToShop)
                return result
            }

        override fun toString(): String = "ActionOrderConfirmationDestToMainNavGraphDest(goToShop=$goToShop)"
    }

    companion object {
        fun actionToMainNavGraph(goToShop: Boolean): NavDirections = OrderActionToMainNavGraphDest(
            goToShop
        )
    }
}
