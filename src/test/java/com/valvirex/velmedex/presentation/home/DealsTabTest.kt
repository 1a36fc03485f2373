package com.valvirex.velmedex.presentation.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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

/** Job D4: with its flag on, Old Navy's bottom nav shows Deals, which opens the flag's department with its categories from the catalogue. */
@RunWith(RobolectricTestRunner::class)
class DealsTabTest {

    companion object {
        private val deals = StandInHost.backend.data.departments[1]

        @BeforeClass
        @JvmStatic
        fun switchDealsTabOn() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += "old_navy_bottom_nav_deals" }
            synchronized(state.featureVariables) {
                state.featureVariables["old_navy_bottom_nav_deals"] = mapOf("oldnavy_bottom_nav_deals_category_id" to deals.id)
            }
        }
    }

    @Test
    fun dealsTabOpensTheDepartmentsCategories() {
        // The brand switch rebuilds the app's containers, and with them the flags, for Old Navy.
        Robolectric.buildActivity(Activity::class.java).setup().get().switchBrand(Brand.OldNavy)
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        // The phone has been up a while: the home feed, which brings the departments, ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val departments = ViewModelProvider(home)[DepartmentsSharedViewModel::class.java]
        await { !departments.flattenDepartments.value.isNullOrEmpty() }

        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertTrue(bottomNav.menu.findItem(R.id.deals_dest)?.isVisible == true)
        bottomNav.allViews.first { it.id == R.id.deals_dest }.performClick()
        val navController = home.findNavController(R.id.nav_host_fragment)
        await { navController.currentDestination?.id == R.id.categories_dest }
        assertEquals(true, navController.currentBackStackEntry?.arguments?.getBoolean("isDealsTab"))
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val rows = { screen.requireView().findViewById<RecyclerView>(R.id.recycler) }
        await({ texts(rows()).toString() }) { texts(rows()).containsAll(deals.categories.map { it.name }) }
    }

    private fun texts(view: View): List<String> = view.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(shown: () -> String = { "" }, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
