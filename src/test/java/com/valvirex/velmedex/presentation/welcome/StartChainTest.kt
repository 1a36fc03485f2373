/*
 * Tests the launcher route from WelcomeFlowActivity to HomeActivity, the bottom-navigation tabs
 * and the bag tab's item count. Activities are built with Robolectric. Progress is read from the
 * navigation controller's current destination as a resource entry name, such as "welcome_dest".
 * The helper await polls the main looper but fails nothing itself, so each test asserts after
 * waiting. Bag contents are written straight into the backend's state under its lock, and the test
 * then waits for the app to show them.
 */
package com.valvirex.velmedex.presentation.welcome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.BagLine
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs A1, A3 and A4: the launcher's route through splash and welcome to home and its tabs; the bag tab's count is drawn at its own size on a dense screen. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    /**
     * Touches the backend once before the tests so it is initialized before any activity is built.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Sends a MAIN/LAUNCHER intent, as the launcher icon would. setup runs the activity through
     * create, start and resume.
     */
    private fun launch(): WelcomeFlowActivity = Robolectric.buildActivity(
        WelcomeFlowActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
    ).setup().get()

    /**
     * Runs every main-looper task due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 400 rounds with 25 ms sleeps, about 10 s. On timeout it simply returns.
     */
    private fun await(condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    }

    private fun resName(activity: FragmentActivity, id: Int) = activity.resources.getResourceEntryName(id)

    /**
     * Null when the controller has no current destination.
     */
    private fun destination(activity: FragmentActivity): String? =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    @Test
    fun firstLaunchOpensASessionAtTheBackendAndShowsWelcome() {
        val welcome = launch()
        await { destination(welcome) == "welcome_dest" }
        assertEquals("welcome_dest", destination(welcome))
        val sessionId = VelmedexApp.getInstance().appContainer.sessionServiceManager.getSessionId()
        // The session id the app keeps must be a key in the backend's sessions, so the session was
        // opened there.
        assertTrue(backend.state.sessions.containsKey(sessionId))
    }

    @Test
    fun startShoppingOpensHomeAndTheNextLaunchGoesStraightThere() {
        val welcome = launch()
        await { destination(welcome) == "welcome_dest" }
        // The three buttons stand apart, not stacked one over another at the top-left.
        val buttons = listOf(R.id.button_register, R.id.button_sign_in, R.id.button_start_shopping).map { welcome.findViewById<View>(it) }
        // Each button's window position becomes a two-element list. Three distinct positions mean
        // no two buttons share a top-left corner.
        assertEquals(3, buttons.map { IntArray(2).also(it::getLocationInWindow).toList() }.toSet().size)
        // Sign in and create account open the session screen on their tabs.
        welcome.findViewById<View>(R.id.button_sign_in).performClick()
        // nextStartedActivity removes the intent it returns, so each check reads the intent
        // started by the click just before it.
        assertEquals(SessionTabs.AUTHENTICATED_SIGN_IN_TAB, shadowOf(app).nextStartedActivity?.extras?.getSerializable("preselectedTab"))
        welcome.findViewById<View>(R.id.button_register).performClick()
        assertEquals(SessionTabs.REGISTER_TAB, shadowOf(app).nextStartedActivity?.extras?.getSerializable("preselectedTab"))
        welcome.findViewById<View>(R.id.button_start_shopping).performClick()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(welcome.isFinishing)

        val again = launch()
        // Peeks without removing, so the next line still reads the same intent.
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(destination(again) != "welcome_dest")
    }

    @Test
    fun homeShowsFeaturedFirstAndEachTabLeadsToAScreenOfItsGraph() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        await { destination(home) == "featured_dest" }
        assertEquals("featured_dest", destination(home))
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals(R.id.featured_dest, tabs.selectedItemId)
        val graph = home.findNavController(R.id.nav_host_fragment).graph
        (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.forEach {
            assertTrue(it.title.toString(), graph.findNode(it.itemId) != null)
            tabs.selectedItemId = it.itemId
            await { home.findNavController(R.id.nav_host_fragment).currentDestination?.id == it.itemId }
            assertEquals(it.title.toString(), resName(home, it.itemId), destination(home))
        }

        // The bag tab's badge counts the items of the backend's bag.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 1 }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } }
        // A badge with the brand switcher in the centre, else a count over the tab's icon; over 99 items it reads 99+.
        fun countShown(quantity: Int, text: String): () -> Boolean {
            // Clears every bag and puts in one line of the given quantity. Leaving the bag tab and
            // coming back shows the bag screen again after the backend changed.
            synchronized(backend.state) { backend.state.bags.values.forEach { it.lines.clear(); it.lines += BagLine("li-a4", sku, quantity) } }
            listOf(R.id.featured_dest, R.id.my_bag_dest).forEach { tab ->
                tabs.selectedItemId = tab
                await { home.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
            }
            // Either a visible badge whose number equals quantity, or a shown TextView under the
            // tab whose text equals the given text. For 100 that text is "99+".
            return {
                tabs.getBadge(R.id.my_bag_dest)?.let { it.isVisible && it.number == quantity } == true ||
                    tabs.findViewById<ViewGroup>(R.id.my_bag_dest).allViews.any { it is TextView && it.isShown && it.text.toString() == text }
            }
        }
        val twoShown = countShown(2, "2")
        await(twoShown)
        assertTrue(twoShown())

        val capShown = countShown(100, "99+")
        await(capShown)
        // The failure message lists the tab's shown texts.
        assertTrue(tabs.findViewById<ViewGroup>(R.id.my_bag_dest).allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text }.toList().toString(), capShown())
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theBagCountIsDrawnAtItsSizeOnADenseScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        await { destination(home) == "featured_dest" }
        // The count over the bag tab's icon is the tab's own text view, beside its icon and label group.
        val bag = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).findViewById<ViewGroup>(R.id.my_bag_dest)
        await { bag.children.any { it is TextView } }
        // single fails when the tab has no direct TextView child or has more than one.
        val count = bag.children.filterIsInstance<TextView>().single()
        // The count's text size in pixels must match the dimension resolved at this density,
        // within half a pixel.
        assertEquals(home.resources.getDimension(R.dimen.mybag_count_text_size), count.textSize, 0.5f)
    }
}
