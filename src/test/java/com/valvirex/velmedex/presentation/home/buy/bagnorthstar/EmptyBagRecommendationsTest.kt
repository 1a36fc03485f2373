package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job F1: in the empty bag experiment's priced variation, an empty bag shows EmptyBagViewModel's best sellers and special products; a tap opens the product. */
@RunWith(RobolectricTestRunner::class)
class EmptyBagRecommendationsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun runEmptyBagExperiment() {
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) { experiments["empty_bag_certona"] = listOf("variation_1", "variation_2", "variation_3") }
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun emptyBagShowsRecommendationsAndOpensOne() {
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines.clear() } }
        (RuntimeEnvironment.getApplication() as VelmedexApp).appContainer.featureFlagService.setOptimizelyForcedVariation("empty_bag_certona", "variation_3")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest

        // The best rated products, six to a list; the special products lead with their header.
        val expected = backend.data.products.sortedByDescending { it.reviewScore }.take(6).map { it.name }
        val bestSellers = { activity.findViewById<RecyclerView>(R.id.recycler_product_recommendations_section) }
        val specialProducts = { activity.findViewById<RecyclerView>(R.id.recycler_special_products_section) }
        await { titles(bestSellers()) == expected && titles(specialProducts()).drop(1) == expected }
        assertTrue(activity.findViewById<TextView>(R.id.empty_bag_best_sellers_section_title).text.isNotBlank())

        titles(bestSellers())
        bestSellers()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { navController.currentDestination?.id == R.id.product_detail_dest }
    }

    /** The title of each of the list's rows, laid out on a wide screen. */
    private fun titles(list: RecyclerView?): List<String?> {
        list ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 8000, 400)
        return (0 until (list.adapter?.itemCount ?: 0)).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.text_title)?.text?.toString()
        }
    }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
