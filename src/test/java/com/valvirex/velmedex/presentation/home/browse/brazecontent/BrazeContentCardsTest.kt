package com.valvirex.velmedex.presentation.home.browse.brazecontent

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentDirections
import com.velmedex.notifications.braze.BrazeContentCard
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

/**
 * Job C2: home's offers-inbox action opens the Braze content cards screen; with no Braze server
 * there are no cards, so the Braze list shows its empty state, and the close button goes back home.
 * No built screen sends the action, so the test takes it on home's nav controller.
 */
@RunWith(RobolectricTestRunner::class)
class BrazeContentCardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun offersInboxShowsTheBrazeContentCardsEmptyState() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        await { (home.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }

        navController.navigate(FeaturedFragmentDirections.actionFeaturedToBrazeContentDest())
        await { navController.currentDestination?.id == R.id.braze_content_dest }
        val inbox = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as BrazeContentFragment
        val cards = inbox.childFragmentManager.findFragmentById(R.id.fragment_braze_content)
        assertTrue(cards is BrazeContentCard)
        // An empty cache asks Braze's server, which can't be had: after 5 s the list gives up on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val empty = app.getString(com.braze.ui.R.string.com_braze_feed_empty)
        await { cards!!.view?.allViews?.any { it is TextView && it.isShown && it.text.toString() == empty } == true }

        inbox.requireView().findViewById<View>(R.id.image_close).performClick()
        await { navController.currentDestination?.id == R.id.featured_dest }
        assertEquals(R.id.featured_dest, navController.currentDestination?.id)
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
