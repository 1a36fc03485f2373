/*
 * Turns on the model toggle flag, then walks from the shop tab through a department and a category
 * to that category's product list. There it picks the size selector's third button, checks the
 * choice is saved in SharedPreferences under a brand-prefixed key and survives scrolling back, and
 * checks that every product's image is the chosen placement's model photo. The images come from
 * ProductListViewModel's paging data, read through an AsyncPagingDataDiffer with no adapter. The
 * Same and NoUpdates callbacks defined here are reused by ShopCategoriesTest.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job D5: a category's product list offers its model sizes; choosing one saves it and the list shows that size's model photos. */
@RunWith(RobolectricTestRunner::class)
class ModelSizeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val state = StandInHost.backend.state
            // Adds the flag under the set's own lock, once and before any test, so the product
            // list can read it when the screen opens.
            synchronized(state.featureFlags) { state.featureFlags += "enableModelToggleOnPdp" }
        }
    }

    private val data = StandInHost.backend.data

    @Test
    fun choosingAModelSizeSavesItAndShowsItsPhotos() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The home feed stores the AMS key values, which name the categories with a model toggle.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.department_dest
        await { navController.currentDestination?.id == R.id.department_dest }
        val screen = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!! }
        // The shop tab's department opens its categories; a category with no sub-categories opens its product list.
        val department = data.departments[1]
        val rows = { screen().requireView().findViewById<RecyclerView>(R.id.recycler) }
        // Only needs the department's tile to be present; the full department list is not checked.
        await({ texts(rows()).toString() }) { texts(rows()).contains(department.name) }
        generateSequence(rows().allViews.first { it is TextView && it.text.toString() == department.name }) { it.parent as? View }
            .first { it.parent === rows() }.performClick()
        await { navController.currentDestination?.id == R.id.categories_dest }
        await({ texts(rows()).toString() }) { texts(rows()).containsAll(department.categories.map { it.name }) }
        val category = department.categories.last()
        generateSequence(rows().allViews.first { it is TextView && it.text.toString() == category.name }) { it.parent as? View }
            .first { it.parent === rows() }.performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }

        // The selector's size buttons, one a model size; the shopper picks the third (size 14, placement p3).
        val buttons = { screen().requireView().findViewById<View>(R.id.size_inclusivity_fragment_container).findViewById<RecyclerView>(R.id.recycler_filter_tab_buttons) }
        // Waits for exactly four buttons that are really on screen. A RecyclerView binds only the
        // rows it shows, so the third is scrolled into view before its text is searched.
        await({ texts(buttons()).toString() }) { buttons().adapter?.itemCount == 4 && buttons().isShown }
        buttons().scrollToPosition(2)
        await({ texts(buttons()).toString() }) { texts(buttons()).any { it.endsWith(" 14") } }
        // Clicks the TextView itself, whose text ends in " 14", for example "Size 14".
        buttons().allViews.filterIsInstance<TextView>().first { it.text.endsWith(" 14") }.performClick()

        val prefs = home.getSharedPreferences("MODEL_SIZE_PREF", Context.MODE_PRIVATE)
        val brand = BrandManager.INSTANCE.currentBrand.brandName
        // The key is the brand name followed by "MODEL_SIZE_PREF", and the stored value is the
        // bare size, "14".
        await({ prefs.all.toString() }) { prefs.getString(brand + "MODEL_SIZE_PREF", null) == "14" }
        // Showing the first button again keeps the choice.
        buttons().scrollToPosition(0)
        await({ texts(buttons()).toString() }) { texts(buttons()).any { it.endsWith(" 2") } }
        // Idles about 1 s with no condition, so a write set off by rebinding the first button has
        // time to land before the check below.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertTrue(prefs.all.toString(), prefs.getString(brand + "MODEL_SIZE_PREF", null) == "14")

        // The list's products now show the p3 model's photo.
        val products = data.productsIn(category.id)
        val plp = ViewModelProvider(home)[ProductListViewModel::class.java]
        // The differ is built only to read a snapshot of the loaded items; no view shows them.
        val differ = AsyncPagingDataDiffer(Same, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        home.lifecycleScope.launch { differ.submitData(plp.pagingData()) }
        val images = { differ.snapshot().items.filterIsInstance<ProductUiModel.ProductItemUiModel>().map { it.imageUrl } }
        await({ images().toString() }) {
            // The count must match the category's products, and each product needs an image URL
            // ending with its first colour's p3 model path.
            images().size == products.size && products.all { product -> images().any { it.orEmpty().endsWith(product.modelImagePath(product.colours.first(), "p3")) } }
        }
    }

    /**
     * Treats items as the same only when they are fully equal, so any changed field counts as a
     * removal plus an insertion.
     */
    internal object Same : DiffUtil.ItemCallback<ProductUiModel>() {
        override fun areItemsTheSame(oldItem: ProductUiModel, newItem: ProductUiModel) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ProductUiModel, newItem: ProductUiModel) = oldItem == newItem
    }

    /**
     * Drops every list update, because the tests read differ.snapshot() and never render the
     * items.
     */
    internal object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }

    /**
     * Includes the view itself when it is a TextView, in the order allViews walks the tree.
     */
    private fun texts(view: View): List<String> = view.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(shown: () -> String = { "" }, done: () -> Boolean) {
        // Up to 400 rounds of 25 ms sleeps, about 10 s plus idling. The final done() gives one
        // more try, and shown() is built only on timeout.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
