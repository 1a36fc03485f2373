/*
 * Signs the customer in and seeds one order of two products, picked so that neither is the best
 * rated. The test opens the order history by deep link, then goes to the buy it again destination.
 * It reads the Compose semantics texts to check that both bought products show and the best rated
 * one does not. Tapping a product's node must then open its detail page. The await helper polls
 * these conditions, and the shown field supplies the texts that a timeout message prints.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.result.Success
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailFragment
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job H7: from the order history, buy it again shows the products of the customer's past orders (and not the best rated); a product opens its page. */
@RunWith(RobolectricTestRunner::class)
class BuyItAgainTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    /**
     * Empty until the buy it again screen opens, so a timeout before then reports no texts.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun buyItAgainShowsThePreviouslyBoughtProducts() {
        val container = VelmedexApp.getInstance().appContainer
        runBlocking {
            container.sessionServiceManager.getNewSession().first()
            val customer = backend.data.customer
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            val idToken = (signIn as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // The product with the highest reviewScore; on a tie, the first such product wins. The !!
        // fails on an empty catalogue.
        val topRated = backend.data.products.maxByOrNull { it.reviewScore }!!
        // The identity check leaves out only that one object; take(2) yields fewer products if the
        // catalogue is smaller.
        val bought = backend.data.products.filter { it !== topRated }.take(2)
        // Each bought product gets one unit of its first sku, on lines line0 and line1.
        val order = Order("1V7000007", "owner", backend.data.customer.id,
            bought.mapIndexed { i, product -> BagLine("line$i", product.skus.first(), 1) }, 20.0, 0.0, 20.0, "2026-12-01T10:00:00Z")
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        await { (currentScreen(home) as? PurchaseHistoryFragment)?.view != null }
        // No built control of the history opens buy it again yet; the graph's destination is opened as its actions do.
        currentScreen(home)!!.findNavController().navigate(R.id.buy_it_again_dest)
        await { currentScreen(home) is BuyItAgainFragment }

        // Reads the texts of every Compose host inside the current screen, or none while that
        // screen has no view.
        shown = { currentScreen(home)?.view?.let { composeTexts(it) }.orEmpty() }
        await { bought.all { it.name in shown() } }
        assertFalse(shown().toString(), topRated.name in shown())

        // A product opens its page.
        val root = composeRoot(currentScreen(home)!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        // Invokes the click action of the first clickable node whose subtree holds the product's
        // name, as a tap would.
        clickable(root, bought.first().name)!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { currentScreen(home) is ProductDetailFragment }
    }

    private fun currentScreen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Walks the view tree down to Compose hosts and reads their unmerged semantics, so texts of
     * merged children are kept.
     */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first Compose host found depth first.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Reads the node's own texts first, then its children's, in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * A parent is tested before its children, so the outermost matching node is returned.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            ?: node.children.firstNotNullOfOrNull { clickable(it, text) }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most). */
    private fun await(done: () -> Boolean) {
        // 800 rounds of idle plus a 25 ms sleep give about 20 s.
        repeat(800) {
            idle()
            if (done()) return
        }
        // Checks once more so a late success still passes; otherwise the message lists the texts
        // shown.
        assertTrue("timed out: " + shown(), done())
    }
}
