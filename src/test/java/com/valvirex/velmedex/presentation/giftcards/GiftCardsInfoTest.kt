package com.valvirex.velmedex.presentation.giftcards

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.search.SearchFragment
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarAdapter
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs D9, E1: the giftcards link opens the gift cards page, whose balance link opens the brand's page in the web view, whose gift card opens its product (a gift card with its amounts, one of which goes to the bag at that amount, where the order summary offers no pay-later instalments) and whose search opens search. */
@RunWith(RobolectricTestRunner::class)
class GiftCardsInfoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val backend = StandInHost.backend
            // Afterpay's pay-later copy is on, for the bag below.
            synchronized(backend.state.featureFlags) { backend.state.featureFlags += "afterpayConfiguration" }
            synchronized(backend.state.featureVariables) {
                backend.state.featureVariables["afterpayConfiguration"] = mapOf("minimumAmount" to "1", "maximumAmount" to "2000", "currency" to "USD")
            }
        }
    }

    @Test
    fun giftCardsLinkOpensThePageAndItsLinks() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val brand = BrandManager.INSTANCE.currentBrand
        val screen = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        idle()
        home.handleDeepLinkUri(Uri.parse("${brand.deepLinkScheme}://giftcards"))
        await { screen() is GiftCardsInfoFragment }
        val page = screen()!!.requireView()
        val balance = page.findViewById<View>(R.id.text_gift_card_info_1)
        assertEquals(home.getString(R.string.text_check_gift_card_balance), balance.findViewById<TextView>(R.id.text_gift_card_info).text.toString())

        balance.performClick()
        idle()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals(home.getString(brand.getGiftCardBalanceUrl()), web.getStringExtra("url"))

        // The gift card's give button opens the brand's gift card product.
        page.findViewById<View>(R.id.layout_give_gift_card_2).findViewById<View>(R.id.btn_give_gift_card).performClick()
        await { screen() !is GiftCardsInfoFragment }
        val navController = home.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.product_detail_dest, navController.currentDestination?.id)
        assertEquals(Uri.parse(brand.getGiftCardDeeplinkUri()).lastPathSegment, navController.currentBackStackEntry?.arguments?.getString("productId"))
        // It shows the gift card by name with its amounts to choose from, not sold out.
        val product = screen()!!.requireView()
        val soldOut = { product.findViewById<View>(R.id.product_detail_out_of_stock).visibility == View.VISIBLE }
        await { soldOut() || home.getString(R.string.amount) in texts(product) }
        assertTrue("sold out", !soldOut())
        val giftCard = StandInHost.backend.data.product(Uri.parse(brand.getGiftCardDeeplinkUri()).lastPathSegment!!)!!
        assertEquals(giftCard.name, product.findViewById<TextView>(R.id.txt_screen_title).text.toString())
        assertTrue(texts(product).toString(), texts(product).containsAll(giftCard.sizes + home.getString(R.string.amount) + home.getString(R.string.add_to_bag_pdp)))
        // An amount other than the lowest goes to the bag (seen below).
        val amount = giftCard.sizes.last()
        click(nodes(product).first { it.texts() == listOf(amount) })
        idle()
        click(nodes(product).first { it.texts() == listOf(home.getString(R.string.add_to_bag_pdp)) })
        idle()
        navController.popBackStack()
        await { screen() is GiftCardsInfoFragment }

        assertTrue(screen()!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search_gift_cards, 0))
        await { screen() is SearchFragment }
        assertEquals(R.id.search_dest, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        // The bag holds the gift card at the amount chosen.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest
        val bagTexts = { id: Int -> home.findViewById<View>(R.id.recycler_bag_star_items)?.allViews?.filter { it.id == id }?.map { (it as TextView).text.toString() }?.toList().orEmpty() }
        await { giftCard.name in bagTexts(R.id.iv_product_name) }
        assertEquals(listOf("$amount.00"), bagTexts(R.id.tv_total_price))
        // A gift card in the bag: its order summary offers no pay-later instalments.
        // The summary lies below the line: scroll to it, as the customer would.
        val list = home.findViewById<RecyclerView>(R.id.recycler_bag_star_items)
        val summary = { (list.adapter as MyBagNorthStarAdapter).currentList.indexOfFirst { it is MyBagUIModel.MyBagUITotalWithSavingsBreakdown || it is MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown } }
        await { list.scrollToPosition(maxOf(summary(), 0)); "$amount.00" in bagTexts(R.id.text_total_qty) }
        assertEquals(emptyList<String>(), home.findViewById<View>(R.id.container_third_party_payment_copy)?.let { texts(it) })
    }

    private fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts of the compose nodes in [view]. */
    private fun texts(view: View): List<String> = nodes(view).flatMap { it.texts() }

    /** Taps [node], or the nearest of its parents that takes taps. */
    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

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
