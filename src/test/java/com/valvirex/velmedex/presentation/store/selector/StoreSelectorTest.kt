package com.valvirex.velmedex.presentation.store.selector

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job M4: the store-locator link (as home content links are handled) opens the store selector,
 * which lists the stores near a ZIP code (or none) and saves the one picked as the brand's store.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSelectorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun storeLocatorLinkPicksAStoreNearAZipCode() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleLink(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://account/storeLocator"))
        val navController = home.findNavController(R.id.nav_host_fragment)
        await { navController.currentDestination?.id == R.id.store_selector_dest && node { SemanticsActions.SetText in it.config } != null }

        val store = StandInHost.backend.data.stores.first()
        val search = { zipCode: String -> node { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(zipCode)) }
        search(store.zipCode)
        await { node { store.name in texts(it) && SemanticsActions.OnClick in it.config } != null }
        // The card's bottom line opens with the store's distance from the ZIP code's centre, not with " • "
        val line = texts(node(deepest = false) { store.name in texts(it) && SemanticsActions.OnClick in it.config }!!).first { " • " in it }
        assertTrue(line, line.substringBefore(" • ").let { it.endsWith(" mi") && it.removeSuffix(" mi").toDouble() > 0 })
        // The store's card (its name inside opens the store's details)
        node(deepest = false) { store.name in texts(it) && SemanticsActions.OnClick in it.config }!!.config[SemanticsActions.OnClick].action!!()
        idle()
        val apply = home.getString(R.string.apply)
        val tapApply = {
            node { texts(it).any { text -> text.equals(apply, ignoreCase = true) } && SemanticsActions.OnClick in it.config }!!
                .config[SemanticsActions.OnClick].action!!()
        }
        tapApply()

        await { navController.currentDestination?.id != R.id.store_selector_dest }
        val brandCode = BrandManager.INSTANCE.currentBrand.brandCode
        assertEquals(store.id.toInt(), runBlocking { UseCasesInjection.storeUseCase.getSelectedStoreByBrand(brandCode) }?.id)

        // Opened again, the selector lists the saved store as picked: Apply is on before any store is tapped.
        // A link within 2 s of the last one is taken as a double tap: the clock moves on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        home.handleLink(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://account/storeLocator"))
        await { navController.currentDestination?.id == R.id.store_selector_dest && node { SemanticsActions.SetText in it.config } != null }
        search(store.zipCode)
        await { node { store.name in texts(it) } != null }

        // A ZIP code with no store near it lists none (and says so), not the stores of the last search, and none is picked: Apply does nothing
        val names = StandInHost.backend.data.stores.map { it.name }
        search("00000")
        await { node { texts(it).any { text -> text in names } } == null && node { home.getString(R.string.text_store_empty_state_title) in texts(it) } != null }
        tapApply()
        repeat(20) { idle() }
        assertEquals(R.id.store_selector_dest, navController.currentDestination?.id)

        search(store.zipCode)
        await { node { store.name in texts(it) } != null }
        tapApply()
        await { navController.currentDestination?.id != R.id.store_selector_dest }
    }

    /** The deepest (or outermost) node of the selector's sheet, a dialog window, that [match] takes, after a layout pass. */
    private fun node(deepest: Boolean = true, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        val root = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) } ?: return null
        root.measureAndLayoutForTest()
        return if (deepest) deepest(root.semanticsOwner.unmergedRootSemanticsNode, match)
        else outermost(root.semanticsOwner.unmergedRootSemanticsNode, match)
    }

    private fun deepest(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { deepest(it, match) } ?: node.takeIf(match)

    private fun outermost(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { outermost(it, match) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Runs the main looper's tasks a bounded number at a time: the sheet's screen keeps asking for frames. */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(50) { looper.runOneTask() }
        Thread.sleep(25)
    }

    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
        }
        assertTrue("timed out", done())
    }
}
