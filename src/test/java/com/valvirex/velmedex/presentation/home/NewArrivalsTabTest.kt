/*
 * Turns on the new_arrivals_tab flag in StandInHost.backend's state, pointed at a sub-category
 * from its catalogue data. It then checks that Athleta's bottom nav shows New arrivals and opens
 * that sub-category's product list. The companion picks the department, category and sub-category
 * once. The test switches brand, opens a session, moves the clock on and builds home, then waits
 * for the shared departments before touching the tab. It checks the navigation arguments against
 * the picked entries, then polls the shown screen's Compose semantics tree, through composeRoot
 * and texts, until every product name from the data appears.
 */
package com.valvirex.velmedex.presentation.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.utils.extensions.switchBrand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job D4: with its flag on, Athleta's bottom nav shows New arrivals, which opens the flag's sub-category's product list. */
@RunWith(RobolectricTestRunner::class)
class NewArrivalsTabTest {

    companion object {
        private val data = StandInHost.backend.data
        /**
         * The first department with a category that has sub-categories; first throws if the data
         * has none.
         */
        private val department = data.departments.first { d -> d.categories.any { it.subCategories.isNotEmpty() } }
        /**
         * This cannot fail, because the department was chosen for having such a category.
         */
        private val category = department.categories.first { it.subCategories.isNotEmpty() }
        /**
         * The first sub-category is the one the flag's variable names below.
         */
        private val newArrivals = category.subCategories.first()

        @BeforeClass
        @JvmStatic
        fun switchNewArrivalsTabOn() {
            val state = StandInHost.backend.state
            // Set in @BeforeClass, ahead of the brand switch the test makes.
            synchronized(state.featureFlags) { state.featureFlags += "new_arrivals_tab" }
            synchronized(state.featureVariables) {
                // The variable carries the sub-category id, which the test later expects as the
                // categoryId argument.
                state.featureVariables["new_arrivals_tab"] = mapOf("at_new_arrivals_categoryId" to newArrivals.id)
            }
        }
    }

    @Test
    fun newArrivalsTabOpensTheSubCategorysProducts() {
        // The brand switch rebuilds the app's containers, and with them the flags, for Athleta.
        Robolectric.buildActivity(Activity::class.java).setup().get().switchBrand(Brand.Athleta)
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        // The phone has been up a while: the home feed, which brings the departments, ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Scoped to home, so this is the instance that any code using the activity as owner gets.
        val departments = ViewModelProvider(home)[DepartmentsSharedViewModel::class.java]
        // Null and empty both keep waiting, so the tab is clicked only once departments have
        // arrived.
        await { !departments.flattenDepartments.value.isNullOrEmpty() }

        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // == true makes a missing menu item fail too, not only a hidden one.
        assertTrue(bottomNav.menu.findItem(R.id.new_arrival_dest)?.isVisible == true)
        bottomNav.allViews.first { it.id == R.id.new_arrival_dest }.performClick()
        val navController = home.findNavController(R.id.nav_host_fragment)
        await { navController.currentDestination?.id == R.id.product_list_dest }
        val arguments = navController.currentBackStackEntry?.arguments
        assertEquals(newArrivals.id, arguments?.getString("categoryId"))
        assertEquals(department.name, arguments?.getString("departmentName"))
        assertEquals(category.name, arguments?.getString("departmentParentCategory"))
        // A lambda, so each poll looks up the screen afresh instead of keeping one read too early.
        val screen = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!! }
        val expected = data.productsIn(newArrivals.id).map { it.name }
        // Guards against an empty list, for which containsAll would pass at once.
        assertTrue(expected.isNotEmpty())
        // Kept outside the poll so that a timeout reports the last texts seen.
        var shown = emptyList<String>()
        await({ shown.toString() }) {
            // With no Compose root yet, orEmpty gives an empty list and the wait goes on.
            shown = composeRoot(screen().view)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            shown.containsAll(expected)
        }
    }

    /**
     * Searches depth-first, children in order: returns the view itself if it is a Compose root,
     * otherwise the first root found beneath it, or null.
     */
    private fun composeRoot(view: View?): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Walks the unmerged tree in pre-order: a node's own Text values, then its children's, so each
     * node adds only the texts set on it.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(shown: () -> String = { "" }, done: () -> Boolean) {
        // 400 rounds with 25 ms sleeps give about 10 s, plus idling time.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // Checked once more so that a timeout fails with the last texts seen in its message.
        assertTrue("timed out: " + shown(), done())
    }
}
