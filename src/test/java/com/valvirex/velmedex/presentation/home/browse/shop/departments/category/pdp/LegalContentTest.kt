package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job N2: the title of a promo applied to the bag opens the legal content sheet with the promotion's terms, description and code from the backend. */
@RunWith(RobolectricTestRunner::class)
class LegalContentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun appliedPromoTitleOpensItsTerms() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { navController.currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val promotion = backend.data.promotions.first { it.code != null }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) {
            backend.state.bags.values.forEach { it.lines.clear(); it.promotions.clear(); it.lines += BagLine("li-n2", sku, 1); it.promotions += promotion }
        }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        val list = { activity.findViewById<View>(R.id.recycler_bag_star_items) }
        // The applied promos open out on a tap; a bag refresh that arrives later draws them folded in a new row, tapped in turn.
        val tapped = mutableSetOf<View>()
        await {
            views(list(), R.id.layout_applied_promos).filter { tapped.add(it) }.forEach { it.performClick() }
            views(list(), R.id.promo_code_title).any { it.isShown }
        }
        views(list(), R.id.promo_code_title).first { it.isShown }.performClick()
        await { navController.currentDestination?.id == R.id.legal_content_dest }

        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<LegalContentBottomSheet>().single()
        val root = sheet.requireView()
        assertEquals(promotion.legalTerms, root.findViewById<TextView>(R.id.body_normal_text).text.toString())
        assertEquals(promotion.description, root.findViewById<TextView>(R.id.body_title).text.toString())
        assertEquals(activity.getString(R.string.text_promo_details_code_header, promotion.code), root.findViewById<TextView>(R.id.body_subtitle).text.toString())
    }

    private fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (30 s at most: the backend's calls are slow under load). */
    private fun await(done: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
