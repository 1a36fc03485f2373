package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job E10: with the gated products experience on, a shopper who isn't signed in opens a cardmembers' early-access product and sees its gate (sign in to shop) and notification row instead of add to bag. */
@RunWith(RobolectricTestRunner::class)
class GatedProductTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchGatedProductsOn() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "gated_products_experience" }
        }
    }

    @Test
    fun signedOutShopperSeesTheGateInsteadOfAddToBag() {
        val product = StandInHost.backend.data.products.first { it.gatedFor == "cardmember" }
        with(ProductPage.open(product)) {
            val page = screen()
            assertTrue(page.toString(), page is ProductDetailFragment)
            val gate = page.childFragmentManager.findFragmentById(R.id.exclusive_early_access)
            assertTrue(gate.toString(), gate is ExclusiveEarlyAccessFragment)
            val shown = nodes(page.requireView()).flatMap { it.texts() }
            assertTrue(shown.toString(), home.getString(R.string.early_exclusive_cardmembers) in shown)
            assertTrue(shown.toString(), home.getString(R.string.gated_sign_in_to_shop) in shown)
            // Its notification row: the app's notifications are allowed, so it says the shopper will be told.
            assertTrue(shown.toString(), shown.any { it.startsWith(home.getString(R.string.gated_notifications_allow_enter)) })
            val addToBag = home.getString(R.string.add_to_bag_pdp)
            assertTrue(shown.toString(), shown.none { it.equals(addToBag, ignoreCase = true) })
        }
    }
}
