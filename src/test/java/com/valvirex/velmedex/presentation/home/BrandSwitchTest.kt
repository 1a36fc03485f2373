/*
 * Drives HomeActivity under Robolectric through a brand switch and checks what carries over. The
 * test opens a session, lets home load its feed, and adds a two-unit line to every bag in
 * StandInHost.backend's state. It waits for the bag tab to count 2, goes back to the featured
 * screen and opens the brand chooser from the centre button. It then taps the first option whose
 * tag is not the current brand. Home finishes, and the test builds the HomeActivity it asked to
 * start and checks the brand, the button's logo, the feed and the bag count there. Every wait goes
 * through await, which polls the main looper.
 */
package com.valvirex.velmedex.presentation.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.bagTabCount
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.newBrandLogoResource
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job A6: the centre brand button opens the brand chooser; picking another brand restarts home in that brand, with its logo on the button and the feed loaded again. */
@RunWith(RobolectricTestRunner::class)
class BrandSwitchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property runs StandInHost's initialisation once, before any test in the
            // class.
            StandInHost.backend
        }
    }

    @Test
    fun brandButtonSwitchesHomeToTheChosenBrand() {
        // Blocks until the session flow gives its first value, so a session exists before home is
        // built.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        await { (home.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        // The bag holds a line, counted on the bag tab.
        val backend = StandInHost.backend
        // The first SKU with stock above 2 can take the line's quantity of 2; first throws if no
        // SKU qualifies.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 2 }
        // Waits until the app has made a bag, because the line only goes into bags that already
        // exist; both the read and the write take the lock on backend.state.
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } }
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-b1", sku, 2) } }
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = R.id.my_bag_dest
        await { bagTabCount(tabs) == 2 }
        tabs.selectedItemId = R.id.featured_dest
        await { home.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.featured_dest }
        val from = BrandManager.INSTANCE.currentBrand

        // On home, a tap on the centre button opens the chooser; a tap on another brand switches.
        home.findViewById<View>(R.id.current_brand).performClick()
        await { home.findViewById<View>(R.id.brand_option_1).isShown }
        // Each option's tag holds a Brand; first throws if all four match the current brand.
        val option = listOf(R.id.brand_option_1, R.id.brand_option_2, R.id.brand_option_3, R.id.brand_option_4)
            .map { home.findViewById<View>(it) }.first { it.tag != from }
        option.performClick()
        // Home finishing marks the switch, which starts a new HomeActivity rather than changing
        // this one.
        await { home.isFinishing }

        val to = option.tag as Brand
        assertNotEquals(from, to)
        assertEquals(to, BrandManager.INSTANCE.currentBrand)
        // nextStartedActivity takes that start request off Robolectric's queue; the new home is
        // built from it just below.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val switched = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val logo = switched.findViewById<ImageButton>(R.id.current_brand)
        // createdFromResId gives the resource the button's drawable was loaded from.
        assertEquals(to.newBrandLogoResource, shadowOf(logo.drawable).createdFromResId)
        await { (switched.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        // The new brand's bag tab counts the same bag.
        switched.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest
        await { bagTabCount(switched.findViewById(R.id.bottom_nav_view)) == 2 }
    }


    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        // 400 rounds of 25 ms sleep give about 10 s, plus the time the idles take.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // Checked once more so that running out of rounds fails with a message.
        assertTrue("timed out", done())
    }
}
