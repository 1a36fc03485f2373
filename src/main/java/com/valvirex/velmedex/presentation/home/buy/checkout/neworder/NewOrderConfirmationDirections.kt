/*
 * Builds the navigation actions that leave the new-order confirmation screen: one to the main
 * graph with shop and product arguments, one to a bottom-sheet dialog with a title, and one to a
 * global web view. Callers get plain NavDirections from the companion factories, while the
 * concrete action classes stay private. Each action packs its fields into a fresh Bundle, and
 * those keys must match the argument names the navigation graph declares for the destination.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import android.os.Bundle

import androidx.navigation.NavDirections

import app.directions.AccountDirections

import com.valvirex.mobile.bananarepublic.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class NewOrderConfirmationDirections private constructor() {
    private data class NewOrderActionToMainNavGraphDest(
        private val goToShop: Boolean,
        private val deepLink: String?,
        private val productId: String?,
        private val productSource: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_new_order_confirmation_dest_to_main_nav_graph_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("goToShop", this.goToShop)
                // A null string is stored as null, so an absent deep link or product reaches the
                // destination as a missing value, not an empty one.
                result.putString("deepLink", this.deepLink)
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                return result
            }

        override fun toString(): String =
            "ActionNewOrderConfirmationDestToMainNavGraphDest(goToShop=$goToShop, deepLink=$deepLink, productId=$productId, productSource=$productSource)"
    }

    private data class NewOrderActionToLantaViaDialog(
        private val title: String,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_new_order_confirmation_dest_to_state_regulatory_bottom_sheet_dialog_fragment_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                return result
            }

        override fun toString(): String =
            "ActionNewOrderConfirmationDestToLantaViaBottomSheetDialogFragmentDest(title=$title)"
    }

    companion object {
        /**
         * Every argument defaults to an empty string, and the action itself comes from
         * AccountDirections rather than from this class.
         */
        fun actionToVideo(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = AccountDirections.toGlobalToWebView(url, title, screen, videoName)

        fun actionToMainNavGraph(
            goToShop: Boolean,
            deepLink: String? = null,
            productId: String? = null,
            productSource: String? = null,
        ): NavDirections = NewOrderActionToMainNavGraphDest(goToShop, deepLink, productId, productSource)
        fun actionToLantaViaDialog(title: String): NavDirections =
            NewOrderActionToLantaViaDialog(title)
    }
}
