package com.valvirex.velmedex.presentation.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job A5: home's header, above the feed: its search entry opens the search; the promo button stays hidden while the promo drawer is off (a fresh install; PromoDrawerTest has it on). */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun headerSearchOpensTheSearch() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The home feed shows, and with it the header, which knows by then whether the promo drawer is on.
        await { (home.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        assertTrue(home.findViewById<View>(R.id.image_homepage_header_search).isShown)
        assertEquals(View.GONE, home.findViewById<View>(R.id.image_button_promo).visibility)

        home.findViewById<View>(R.id.image_homepage_header_search).performClick()
        await { navController.currentDestination?.id == R.id.search_dest }
        assertEquals(R.id.search_dest, navController.currentDestination?.id)

        // Back on home, the header's heart opens the favourites.
        navController.popBackStack(R.id.featured_dest, false)
        await { home.findViewById<View>(R.id.image_homepage_header_favorites)?.isShown == true }
        home.findViewById<View>(R.id.image_homepage_header_favorites).performClick()
        await { navController.currentDestination?.id == R.id.my_favorites_dest }
        assertEquals(R.id.my_favorites_dest, navController.currentDestination?.id)
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
