/*
 * Drives the app from the bag to the store selector and checks that a store holding few units of
 * the bag's item shows a low-stock chip whose info icon opens a second sheet. The test seeds a bag
 * line into the backend and opens it through the line card's popup menu. It types a ZIP code into
 * the selector through a Compose semantics action, then works only on the latest dialog's Compose
 * semantics tree. The private helpers find that tree's root, its nodes and its texts. The field
 * `shown` is reassigned as the screen changes, so a timeout reports what was on screen.
 */
package com.valvirex.velmedex.presentation.store.selector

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
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import backend.storeStock
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Job G13 (from the bag's store selector, F6, with `dralatix_enablement_in_bag` on): a store low in stock of the bag's item shows the low-stock chip, whose info icon opens the low-stock sheet with its text. */
@RunWith(RobolectricTestRunner::class)
class StoreLowStockInfoTest {

    /**
     * Runs once before the class's tests, so the flag is already among the backend's feature flags
     * when HomeActivity first starts.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun switchPickupInBagOn() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += "dralatix_enablement_in_bag" }
        }
    }

    private val backend = StandInHost.backend
    /**
     * Supplies the texts listed in a timeout message. It starts empty, is set to the bag list's
     * texts, then to the latest dialog's semantics texts.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun lowStockChipOpensTheLowStockSheet() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // A SKU the store near the ZIP code has few of.
        val store = backend.data.stores.first()
        // Takes the first SKU, across all products, whose stock at the first store is 1 or 2. A
        // stock of 2 passes and 3 does not. If no SKU qualifies, first throws.
        val sku = backend.data.products.flatMap { it.skus }.first { storeStock(backend.data, it, store) in 1..2 }
        val product = backend.data.product(sku.styleId)!!
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        // Appends the line to every bag the backend holds, under the lock on its state.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-g13s", sku, 1) } }
        tabs.selectedItemId = R.id.my_bag_dest
        // Looks the list up again on each call, since it only exists once the bag destination's
        // view is built.
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_bag_star_items) }
        shown = { texts(list()) }
        await { navController.currentDestination?.id == R.id.my_bag_dest && product.name in texts(list()) }

        // The line's card menu: Pick up in store opens the store selector.
        views(list(), R.id.button_three_dots).first().performClick()
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val title = activity.getString(R.string.text_cart_product_card_kebab_menu_pick_up_in_store)
        // Picks the item by its string-resource title rather than by position and calls the
        // popup's listener directly.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick((0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title.toString() == title })
        await { navController.currentDestination?.id == R.id.store_selector_dest && node { SemanticsActions.SetText in it.config } != null }
        // Enters the ZIP code through the field's SetText action, as typing would.
        node { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(store.zipCode))

        // The low-stock chip's info icon: the clickable beside the chip's text.
        val lowStock = activity.getString(R.string.text_low_stock)
        // The icon is a clickable node with no text of its own or below it, and a child of its
        // parent has the low-stock text in its own Text. The icon has no text, so it cannot match
        // itself.
        val icon = { node { SemanticsActions.OnClick in it.config && texts(it).isEmpty() && it.parent?.children.orEmpty().any { c -> lowStock in ownTexts(c) } } }
        shown = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) }?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() }
        await { icon() != null }
        // Kept so the next wait can tell the new sheet from the selector by identity.
        val selector = ShadowDialog.getLatestDialog()
        icon()!!.config[SemanticsActions.OnClick].action!!()

        val message = activity.getString(R.string.text_low_stock_items_subtitle)
        await { ShadowDialog.getLatestDialog() !== selector && node { message in ownTexts(it) } != null && node { lowStock in ownTexts(it) } != null }
    }

    /** The deepest node of the latest dialog (the selector's sheet, then the low-stock sheet) that [match] takes. */
    private fun node(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        val root = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) } ?: return null
        // Lays out first so the semantics tree reflects state changes the looper has just run.
        root.measureAndLayoutForTest()
        return deepest(root.semanticsOwner.unmergedRootSemanticsNode, match)
    }

    /**
     * Searches depth-first and prefers a matching descendant. For a card holding a name Text,
     * "name in texts" returns the Text node, not the card.
     */
    private fun deepest(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { deepest(it, match) } ?: node.takeIf(match)

    /**
     * Returns the first ViewRootForTest met depth-first under the view, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Only the node's own Text property; texts also gathers every descendant's.
     */
    private fun ownTexts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap { texts(it) }

    /**
     * Collects every view with the id at any depth, the root included.
     */
    private fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Non-blank TextView texts, depth-first.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper's tasks a bounded number at a time: the sheets keep asking for frames. */
    private fun await(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // At most 600 rounds of up to 50 tasks each plus a 25 ms sleep, about 15 s of sleeping,
        // before the final assertion.
        repeat(600) {
            // Runs a task only when one is queued, so an idle looper cannot stall the round.
            repeat(50) { if (!looper.isIdle) looper.runOneTask() }
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
