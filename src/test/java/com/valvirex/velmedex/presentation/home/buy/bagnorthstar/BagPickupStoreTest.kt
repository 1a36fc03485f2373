/*
 * Checks that a bag line can be moved to pick-up at a store from its card menu, then shipped
 * again. The class turns the pick-up-in-bag flag on beforehand and off afterwards. The test opens
 * HomeActivity, seeds line "li-f6" into every backend bag, and switches to another tab and back so
 * that the bag is expected to show the line. It drives the card menu through ShadowPopupMenu, and
 * drives the Compose store selector through semantics actions: it sets the ZIP, clicks the store,
 * then clicks Apply. It then waits until three things hold: the bag is back, the backend line
 * carries the store's id, and the store's name is listed. Finally it picks ship to address and
 * waits for the storeId to return to null.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Job F6: a bag line's card menu offers pick up in store (flag `dralatix_enablement_in_bag` on); the store
 * selector opened from the bag picks a store near a ZIP code, the line moves to pick-up there at the
 * backend and the bag shows it in that store's group; the line's ship to address ships it again.
 */
@RunWith(RobolectricTestRunner::class)
class BagPickupStoreTest {

    companion object {
        private const val FLAG = "dralatix_enablement_in_bag"

        @BeforeClass
        @JvmStatic
        fun switchPickupInBagOn() {
            val state = StandInHost.backend.state
            // The flag set is shared backend state, so it is changed only under its lock, both
            // here and when it is switched off.
            synchronized(state.featureFlags) { state.featureFlags += FLAG }
        }

        @AfterClass
        @JvmStatic
        fun switchPickupInBagOff() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags -= FLAG }
        }
    }

    private val backend = StandInHost.backend
    /**
     * Supplies the texts on screen for the timeout message; it is reassigned at each stage to
     * report what that stage waits on.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun pickingAStoreFromTheBagMovesTheLineToPickUpThere() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // A lambda, so each call looks up the nav controller afresh.
        val navController = { activity.findNavController(R.id.nav_host_fragment) }
        // Selects a tab, then waits until navigation reaches it; the tab ids also serve as
        // destination ids.
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { navController().currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val product = backend.data.products.first { it.skus.any { sku -> sku.stock > 0 } }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) {
            // The line goes into every bag at the backend, because the app's bag id is not looked
            // up.
            backend.state.bags.values.forEach { it.lines += BagLine("li-f6", product.skus.first { sku -> sku.stock > 0 }, 1) }
        }
        // Leaving the bag and coming back is what the test relies on to make the bag show the
        // seeded line.
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        val list = { activity.findViewById<RecyclerView>(R.id.recycler_bag_star_items) }
        shown = { texts(list()) }
        // The line's rows may come in above the rows shown: scroll to the top, as the customer would.
        await { list().scrollToPosition(0); product.name in texts(list()) }

        // The line's card menu: Pick up in store opens the store selector.
        clickFirst(list(), R.id.button_three_dots)
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val title = activity.getString(R.string.text_cart_product_card_kebab_menu_pick_up_in_store)
        // The item is matched by its title from resources, so the menu's order does not matter;
        // first() fails if the item is missing.
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title.toString() == title }
        // The shadow exposes the menu's click listener, so the test calls it directly.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        shown = { listOf("at ${navController().currentDestination?.label}") }
        // The test waits both for the destination and for a node with SetText, meaning the ZIP
        // field has been composed.
        await { navController().currentDestination?.id == R.id.store_selector_dest && node { SemanticsActions.SetText in it.config } != null }

        val store = backend.data.stores.first()
        // Types the store's ZIP by invoking the field's SetText action with it.
        node { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(store.zipCode))
        // Waits for a clickable node naming the store to appear among the results.
        await { node { store.name in texts(it) && SemanticsActions.OnClick in it.config } != null }
        // deepest = false takes the outermost clickable node whose subtree contains the name, so
        // the whole store entry is clicked rather than an inner part.
        node(deepest = false) { store.name in texts(it) && SemanticsActions.OnClick in it.config }!!.config[SemanticsActions.OnClick].action!!()
        // Lets the selection take effect before Apply is looked up.
        idle()
        val apply = activity.getString(R.string.apply)
        // The Apply text is matched ignoring case.
        node { texts(it).any { text -> text.equals(apply, ignoreCase = true) } && SemanticsActions.OnClick in it.config }!!
            .config[SemanticsActions.OnClick].action!!()

        shown = { texts(list()) + "at ${navController().currentDestination?.label}" }
        await {
            list()?.scrollToPosition(0)
            // The wait passes only when all four hold: the bag is the destination, the backend
            // line is moved, the store's name is shown, and the product is shown.
            navController().currentDestination?.id == R.id.my_bag_dest && pickedUpInBackend(store.id) &&
                texts(list()).any { it.equals(store.name, ignoreCase = true) } && product.name in texts(list())
        }

        // The picked-up line's menu ships it to an address again.
        clickFirst(list(), R.id.button_three_dots)
        // The identity check skips the first menu, which would still be returned as the latest
        // until a new one opens.
        await { ShadowPopupMenu.getLatestPopupMenu() !== popup }
        val again = ShadowPopupMenu.getLatestPopupMenu()
        val ship = activity.getString(R.string.text_cart_product_card_kebab_menu_ship_to_address)
        shadowOf(again).onMenuItemClickListener.onMenuItemClick((0 until again.menu.size()).map { again.menu.getItem(it) }.first { it.title.toString() == ship })
        // Shipping again means the backend line's storeId is back to null and no store name is
        // listed.
        await { list().scrollToPosition(0); pickedUpInBackend(null) && texts(list()).none { it.equals(store.name, ignoreCase = true) } && product.name in texts(list()) }
        // Removes the seeded line from every bag so that other tests see the bags as before.
        synchronized(backend.state) { backend.state.bags.values.forEach { bag -> bag.lines.removeAll { it.id == "li-f6" } } }
    }

    /**
     * True when any bag holds line "li-f6" with exactly this storeId; null means the line ships.
     */
    private fun pickedUpInBackend(storeId: String?): Boolean = synchronized(backend.state) {
        backend.state.bags.values.any { bag -> bag.lines.any { it.id == "li-f6" && it.storeId == storeId } }
    }

    /**
     * Searches depth-first, parents before children, and clicks the first view with the id;
     * first() throws if there is none.
     */
    private fun clickFirst(root: View, id: Int) {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (view.id == id) views += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        views.first().performClick()
    }

    private fun texts(view: View?): List<String> = when {
        // Skips the recommendations section, so a product name shown there cannot satisfy the
        // checks on the line.
        view?.id == R.id.recycler_product_recommendations_section -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The deepest (or outermost) node of the selector's sheet, a dialog window, that [match] takes. */
    private fun node(deepest: Boolean = true, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        // Looks only in the latest dialog's window, and returns null while there is no dialog or
        // no Compose root in it.
        val root = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) } ?: return null
        // Measuring and laying out first makes nodes composed since the last frame show up in the
        // semantics tree.
        root.measureAndLayoutForTest()
        return if (deepest) deepest(root.semanticsOwner.unmergedRootSemanticsNode, match)
        else outermost(root.semanticsOwner.unmergedRootSemanticsNode, match)
    }

    /**
     * Tries children first, so the match comes from the first matching branch at its greatest
     * depth; a parent is taken only when none of its children match.
     */
    private fun deepest(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { deepest(it, match) } ?: node.takeIf(match)

    /**
     * Takes the node itself before looking at its children.
     */
    private fun outermost(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { outermost(it, match) }

    /**
     * Returns the first ViewRootForTest found in a depth-first walk of the view tree.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Returns a node's own Text entries, then those of all its descendants in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Runs the main looper's tasks a bounded number at a time: the selector's sheet keeps asking for frames. */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Runs fifty tasks per call; the sleep after them gives the app's background threads time
        // to work.
        repeat(50) { looper.runOneTask() }
        Thread.sleep(25)
    }

    private fun await(done: () -> Boolean) {
        // With 600 rounds of at least 25 ms each, the wait lasts at least about 15 s before
        // failing.
        repeat(600) {
            idle()
            if (done()) return
        }
        assertTrue("timed out: " + shown(), done())
    }
}
