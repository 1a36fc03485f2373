package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job F5: a bag line's savings open the savings sheet from the bag tab, with the line's savings and their breakdown. */
@RunWith(RobolectricTestRunner::class)
class SavingsSheetTest {

    companion object {
        // The bag's price-and-savings card is the challenger of this experiment (BagFeatureFlagsHelper.isBagPriceCornEnabled).
        @BeforeClass
        @JvmStatic
        fun runBagPriceExperiment() {
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) { experiments["bag_price_corn_version"] = listOf("control", "challenger") }
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun lineSavingsOpenTheSavingsSheet() {
        val app = RuntimeEnvironment.getApplication() as VelmedexApp
        // Forced before the activity is built, so the bag screen reads the challenger from its
        // first load.
        app.appContainer.featureFlagService.setOptimizelyForcedVariation("bag_price_corn_version", "challenger")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val navController = { activity.findNavController(R.id.nav_host_fragment) }
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { navController().currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        // The product needs a sale price and stock, since the expected savings are price minus
        // salePrice.
        val product = backend.data.products.first { it.salePrice != null && it.skus.any { sku -> sku.stock > 0 } }
        val sku = product.skus.first { it.stock > 0 }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        // Quantity 2 doubles the expected savings; every bag at the backend gets the line.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-f5", sku, 2) } }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        // Worked example: price 30.00 and salePrice 22.50 give 7.50 a unit and 15.00 for two,
        // formatted as $15.00 in the US locale.
        val savings = NumberFormat.getCurrencyInstance(Locale.US).format((product.price - product.salePrice!!) * 2)
        val list = { activity.findViewById<View>(R.id.recycler_bag_star_items) }
        // The line's rows may come in above the rows shown: scroll to the top, as the customer would.
        await { (list() as RecyclerView).scrollToPosition(0); views(list(), R.id.tv_saving).any { it.isShown } }
        // views also finds rows that are not on screen, so the savings row tapped is the first one
        // shown.
        views(list(), R.id.tv_saving).first { it.isShown }.performClick()
        await { navController().currentDestination?.id == R.id.savings_bottom_sheet_dialog_fragment_dest }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Looked up on each call, because the sheet fragment and its view exist only after
        // navigation.
        val sheet = { host.childFragmentManager.fragments.filterIsInstance<SavingsBottomSheetDialogFragment>().firstOrNull()?.view }
        await { sheet()?.let { savings in texts(it) } == true }
        val shown = texts(sheet())
        assertTrue(shown.toString(), activity.getString(R.string.text_product_savings_discount_pricing) in shown)
        // The breakdown shows the savings as a negative amount, for example -$15.00.
        assertTrue(shown.toString(), "-$savings" in shown)
    }

    /**
     * Depth-first, it stops at the first match on each branch, so a view with the id nested inside
     * another with that id is not listed.
     */
    private fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Blank texts are dropped, so empty labels never enter the comparisons.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        // idle runs every task due on the main looper before each check, and the sleep gives
        // background threads time to run.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // One last check after the loop reports the timeout as a failed assertion.
        assertTrue("timed out", done())
    }
}
