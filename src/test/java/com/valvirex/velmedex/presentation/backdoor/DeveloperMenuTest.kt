package com.valvirex.velmedex.presentation.backdoor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job O1: a home hotspot's developer-menu link (<scheme>://developerMenu) opens the back-door screen; its SKU row adds that SKU to the bag at the backend and says so;
 * its preview-type row keeps the type chosen.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperMenuTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun developerMenuHotspotOpensTheBackDoorWhoseSkuRowAddsToTheBag() {
        val home = openDeveloperMenu()

        val sku = backend.data.products.first().skus.first { it.stock > 0 }
        home.findViewById<EditText>(R.id.edit_sku_add_pref).setText(sku.id)
        home.findViewById<View>(R.id.button_add_add_pref).performClick()
        val inBag = { synchronized(backend.state) { backend.state.bags.values.any { bag -> bag.lines.any { it.sku.id == sku.id } } } }
        await { inBag() && ShadowToast.getTextOfLatestToast() != null }
        assertTrue(inBag())
        assertEquals(home.getString(R.string.backdoor_sku_added), ShadowToast.getTextOfLatestToast())

        // A SKU the catalogue doesn't hold is refused, and the screen says so.
        home.findViewById<EditText>(R.id.edit_sku_add_pref).setText("000000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<View>(R.id.button_add_add_pref).performClick()
        await { ShadowToast.getTextOfLatestToast() == home.getString(R.string.backdoor_sku_not_added) }
        assertEquals(home.getString(R.string.backdoor_sku_not_added), ShadowToast.getTextOfLatestToast())

        // The preview-type row keeps the type chosen in its dialog and shows it as its summary.
        val previewRow = { home.findViewById<RecyclerView>(androidx.preference.R.id.recycler_view).children.first { row ->
            row.allViews.any { it is TextView && it.text == home.getString(R.string.backdoor_preview_type_title) } } }
        previewRow().performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rdbtn_wip).performClick()
        dialog.findViewById<View>(android.R.id.button1).performClick()
        await { previewRow().findViewById<TextView>(android.R.id.summary).text == "Wip" }
        assertEquals("Wip", previewRow().findViewById<TextView>(android.R.id.summary).text)
    }

    /** Opens the developer menu from home, as O1 does; the tests of its rows start here. */
    fun openDeveloperMenu(): HomeActivity {
        // The home feed's first hero carries a link hotspot to the developer menu, as its author publishes it.
        val scheme = BrandManager.INSTANCE.currentBrand.deepLinkScheme
        synchronized(backend.state) { backend.state.heroLinks["Developer menu"] = "$scheme://developerMenu" }
        // The phone has been up a while: the home feed and the link handler ignore what comes within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val welcome = Robolectric.buildActivity(
            WelcomeFlowActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        ).setup().get()
        await { destination(welcome) == "welcome_dest" }
        welcome.findViewById<View>(R.id.button_start_shopping).performClick()
        idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val hotspot = { home.findViewById<RecyclerView>(R.id.recycler)?.getChildAt(0)?.allViews?.firstOrNull { it.contentDescription == "Developer menu" } }
        await { hotspot() != null }
        hotspot()!!.performClick()
        await { destination(home) == "back_door_dest" && home.findViewById<View>(R.id.button_add_add_pref) != null }
        assertEquals("back_door_dest", destination(home))
        return home
    }

    fun destination(activity: FragmentActivity): String? =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun await(condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    }
}
