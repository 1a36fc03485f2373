/*
 * Opens the store selector through a deep link and types a ZIP code into its Compose field by
 * invoking the semantics SetText action. It then clicks the store's name through OnClick and
 * checks the details sheet's name, address, days, hours, phone, pick-up text and open or closed
 * line. The Call and Directions buttons must start a dial intent and a maps view intent, and a
 * maps handler is registered beforehand so the view intent can resolve. node finds the Compose
 * root inside the latest dialog, and deepest returns the innermost matching semantics node.
 * sheetText reads views of the latest dialog.
 */
package com.valvirex.velmedex.presentation.store.selector

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job M5: the store selector's store details link opens the store's details sheet, with its name,
 * address and hours from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only the first access to StandInHost.backend matters here; the value is dropped.
            StandInHost.backend
        }
    }

    @Test
    fun detailsLinkShowsTheStore() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The link's scheme comes from the current brand, and this path leads to the store
        // selector, as the wait below shows.
        home.handleLink(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://account/storeLocator"))
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The selector lives in a dialog, and its input is found as the node that exposes SetText.
        await { navController.currentDestination?.id == R.id.store_selector_dest && node { SemanticsActions.SetText in it.config } != null }

        val store = StandInHost.backend.data.stores.first()
        // Invoking the action stands in for typing the first store's ZIP code.
        node { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(store.zipCode))
        // The store's card must show its name and be clickable before the click.
        await { node { store.name in texts(it) && SemanticsActions.OnClick in it.config } != null }
        // The store's name in its card is the details link
        node { store.name in texts(it) && SemanticsActions.OnClick in it.config }!!.config[SemanticsActions.OnClick].action!!()
        // sheetText returns empty until the sheet's dialog and view exist, so emptiness means not
        // ready yet.
        await { navController.currentDestination?.id == R.id.store_details_dest && sheetText(R.id.store_name_text).isNotEmpty() }

        assertEquals(store.name, sheetText(R.id.store_name_text))
        val address = sheetText(R.id.store_address_text)
        assertTrue(address, store.line1 in address && store.zipCode in address)
        assertEquals("Sunday\nMonday - Saturday", sheetText(R.id.store_days_text))
        assertEquals("11:00 AM - 7:00 PM\n10:00 AM - 9:00 PM", sheetText(R.id.store_hours))
        assertEquals(store.phone, sheetText(R.id.store_phone_number_text))
        // The stand-in's stores offer both pick-up ways
        assertEquals("In store and curbside", sheetText(R.id.store_pick_up_option_text))
        // Open or closed by the clock: one status line shows, with its text
        val status = listOf(R.id.store_open_text, R.id.store_close_text)
            .map { ShadowDialog.getLatestDialog().findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }
        // Exactly one of the two lines is visible, whatever the time; the failure message lists
        // the visible texts.
        assertTrue(status.joinToString { it.text }, status.size == 1 && status.single().text.isNotEmpty())

        // Call dials the store; Directions, with a maps app on the phone, asks it for the way to the store.
        val maps = ComponentName("com.example.maps", "com.example.maps.Main")
        // The activity is registered along with a filter for https VIEW intents, so the directions
        // intent finds a handler.
        shadowOf(home.packageManager).addActivityIfNotPresent(maps)
        shadowOf(home.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.store_call_button).performClick()
        idle()
        val dial = shadowOf(home).nextStartedActivity
        // Action and data are compared as a pair so that one assert checks both.
        assertEquals(Intent.ACTION_DIAL to "tel:${store.phone}", dial?.action to dial?.dataString)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.store_directions_button).performClick()
        idle()
        // The destination is written as the store's latitude and longitude.
        assertEquals("https://maps.google.com/maps?daddr=${store.latitude},${store.longitude}", shadowOf(home).nextStartedActivity?.dataString)
    }

    /**
     * Returns empty when there is no dialog or no such view, instead of throwing.
     */
    private fun sheetText(id: Int): String =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString().orEmpty()

    private fun node(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        // Returns null until a dialog holding a Compose root exists, which lets the waits poll on
        // it.
        val root = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) } ?: return null
        // Brings layout and semantics up to date before the tree is read.
        root.measureAndLayoutForTest()
        return deepest(root.semanticsOwner.unmergedRootSemanticsNode, match)
    }

    /**
     * Children are searched before the node itself, so the innermost match wins; because texts
     * includes descendants' text, ancestors of the card would match too.
     */
    private fun deepest(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { deepest(it, match) } ?: node.takeIf(match)

    /**
     * Depth-first search for the first view that implements ViewRootForTest.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Collects this node's text and, recursively, all of its descendants' text.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Up to 50 main-looper tasks, then a short sleep.
        repeat(50) { looper.runOneTask() }
        Thread.sleep(25)
    }

    /**
     * Up to 400 rounds; the last assert fails with "timed out".
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
        }
        assertTrue("timed out", done())
    }
}
