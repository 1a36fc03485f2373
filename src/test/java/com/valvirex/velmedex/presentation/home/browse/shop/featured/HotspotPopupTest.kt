/*
 * Opens HomeActivity against StandInHost.backend's data and taps two hotspots on the hero in the
 * feed's first row. The details hotspot must pop up a PopupHotspotDialogFragment showing the
 * promotion's description. The legal hotspot must open a LegalInfoDialogFragment whose Compose
 * content shows the promotion's legal terms. Both dialogs are looked up through awaitDialog in the
 * FeaturedFragment's child fragment manager. The legal dialog's texts are read by finding the
 * Compose root under its window and flattening that root's semantics tree.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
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

/** Job C3: a home hero's "Details" hotspot pops up its promotion's text, its "Legal" hotspot the promotion's legal terms. */
@RunWith(RobolectricTestRunner::class)
class HotspotPopupTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun hotspotsPopUpThePromotionsTextAndLegalTerms() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val feed = { home.findViewById<RecyclerView>(R.id.recycler) }
        await { (feed()?.childCount ?: 0) >= 1 }
        // The cast fails unless the nav host's primary navigation fragment is the
        // FeaturedFragment.
        val featured = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FeaturedFragment

        // The first department's hero carries the hotspots of the promotion on one of its categories.
        val department = StandInHost.backend.data.departments.first()
        // The promotion is the first one whose categoryId belongs to one of the first department's
        // categories; first() throws if there is none.
        val promotion = StandInHost.backend.data.promotions.first { promotion -> department.categories.any { it.id == promotion.categoryId } }
        // The hero is taken to be the feed's first laid-out child.
        val hero = feed().getChildAt(0)
        hero.allViews.first { it.contentDescription == "${promotion.name}: details" }.performClick()
        val popup = awaitDialog<PopupHotspotDialogFragment>(featured)
        assertEquals(promotion.description, popup.requireView().findViewById<TextView>(R.id.text_hotspot).text.toString())
        popup.requireView().findViewById<View>(R.id.image_close).performClick()
        // Closing must remove the popup fragment from the manager, not just hide it.
        await { featured.childFragmentManager.fragments.none { it is PopupHotspotDialogFragment } }

        // Legal asks the promotions service for the promotion's terms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        hero.allViews.first { it.contentDescription == "${promotion.name}: legal" }.performClick()
        val legal = awaitDialog<LegalInfoDialogFragment>(featured)
        // The dialog has its own window, so its Compose root is searched under that window's decor
        // view and not under the activity's views.
        val shown = { texts(composeRoot(legal.requireDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        // The terms come from a request, so the wait polls the rendered texts until they appear.
        await { promotion.legalTerms in shown() }
        // Besides the terms, the dialog must show the texts "Legal" and "Done".
        assertTrue(shown().toString(), "Legal" in shown() && "Done" in shown())
    }

    /**
     * reified lets both the type check and filterIsInstance use T at run time; single() fails if
     * more than one dialog of that type is attached.
     */
    private inline fun <reified T : Fragment> awaitDialog(host: Fragment): T {
        await { host.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return host.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Depth-first search for the first view that implements ViewRootForTest; it returns null if
     * the subtree has none, and the !! above then fails.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Collects the texts of this node and of all its descendants from the unmerged semantics tree,
     * parent first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            // Idles the main looper before each check, so posted work runs before done() is
            // evaluated; after 400 passes the final assert reports "timed out".
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
