package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job K6: the promo rewards screen, opened by its global action for the bag, applies a code to the bag and the bag's total drops. */
@RunWith(RobolectricTestRunner::class)
class PromoRewardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun codeAppliedFromPromoRewardsLowersTheBagTotal() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { nav.currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val product = backend.data.products.first { it.salePrice == null && it.skus.any { sku -> sku.stock > 0 } }
        val sku = product.skus.first { it.stock > 0 }
        val promotion = backend.data.promotions.first { it.code != null }
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-k6", sku, 1) } }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)
        val list = { activity.findViewById<View>(R.id.recycler_bag_star_items) }
        shown = { texts(list()) }
        await { total(product.price, 0.0) in texts(list()) }

        nav.navigate(MainNavGraphDirections.actionGlobalPromoRewardsFragment(PromoRewardsScenario.PROMO_CODES_MY_BAG, "ShoppingBag"))
        await { nav.currentDestination?.id == R.id.promo_rewards_dest && activity.findViewById<View>(R.id.button_enter) != null }
        shown = { texts(activity.findViewById(R.id.nav_host_fragment)) }
        activity.findViewById<TextView>(R.id.promo_code_text_field_edit_text).text = promotion.code
        activity.findViewById<View>(R.id.button_enter).performClick()
        await { synchronized(backend.state) { backend.state.bags.values.any { promotion in it.promotions } } }

        nav.popBackStack()
        shown = { texts(list()) }
        val discount = Math.round(product.price * promotion.percentOff) / 100.0
        await { nav.currentDestination?.id == R.id.my_bag_dest && total(product.price, discount) in texts(list()) }
    }

    // The bag's estimated total: the lines less the discount, and standard shipping under the free-shipping threshold.
    private fun total(subTotal: Double, discount: Double): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(subTotal - discount + if (subTotal >= 50.0) 0.0 else 7.0)

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
