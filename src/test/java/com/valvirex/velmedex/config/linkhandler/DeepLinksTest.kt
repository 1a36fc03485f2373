package com.valvirex.velmedex.config.linkhandler

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import app.result.Success
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Jobs P1, P2, P3 and N1: links given to the app's entry activity open their screens, the brand scheme's
 * through the main graph's deep links (products/{id}, account/favorites) and LinkHandlerImpl's rules
 * (products/search?cat= of a category with the fragment's filters, or of a department), the web
 * site's product.do?pid= and category.do?cid= turned into those native links; a site page the app
 * has no screen for (division.do) opens in the in-app web view, and a link to a category the catalogue doesn't know shows the
 * product list's error screen (D3). Signed in, account/orders opens the
 * order history on the account tab, account/orders?id= that order's details (I1), and the rewards links my rewards on their tab
 * (signed out, my rewards gives way to the wallet).
 */
@RunWith(RobolectricTestRunner::class)
// The app's containers outlive a test here (one process): the signed-in case runs last, as its sign-in
// stays with them.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DeepLinksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val scheme get() = BrandManager.INSTANCE.currentBrand.deepLinkScheme

    @Test
    fun linksGivenToTheEntryActivityOpenTheirScreens() {
        passWelcome()

        // A link starts the app, and home opens on its screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java, open("$scheme://products/410011")).setup()
        assertScreen(home, "product_detail_dest", "productId" to "410011")

        // Links that come while home runs reach it through the entry activity too.
        follow(home, "$scheme://products/search?cat=5020#size=28&color=blue")
        assertScreen(home, "product_list_dest", "categoryId" to "5020", "size" to "28", "color" to "blue")

        follow(home, "$scheme://products/search?cat=6000")
        assertScreen(home, "categories_dest", "departmentId" to "6000")

        follow(home, "$scheme://account/favorites")
        assertScreen(home, "my_favorites_dest")

        follow(home, "$scheme://departments/6000")
        assertScreen(home, "categories_dest", "departmentId" to "6000")

        follow(home, "https://www.valvirex.com/shopping-bag")
        assertScreen(home, "my_bag_dest")

        follow(home, "$scheme://giftcards")
        assertScreen(home, "gift_cards_info_dest")

        follow(home, "$scheme://wallet")
        assertScreen(home, "wallet_dest")

        // The site's own sale page opens natively, not in the outside browser (X's x.com is no part of valvirex.com).
        follow(home, "https://www.valvirex.com/browse/sale/all-sale")
        assertScreen(home, "categories_dest")

        // The store locator, with no location saved or permitted, asks for the location preference at once.
        follow(home, "$scheme://account/storelocator")
        assertScreen(home, "location_preference_dest")
        assertEquals(R.id.store_locator_dest, home.get().findNavController(R.id.nav_host_fragment).previousBackStackEntry?.destination?.id)

        follow(home, "https://www.valvirex.com/browse/product.do?pid=410021")
        assertScreen(home, "product_detail_dest", "productId" to "410021")

        follow(home, "https://www.valvirex.com/browse/category.do?cid=6010")
        assertScreen(home, "product_list_dest", "categoryId" to "6010")

        // The promo drawer's link opens the drawer with the home content's promotions.
        follow(home, "$scheme://products/promo-drawer")
        assertScreen(home, "native_promo_drawer_dest")
        val drawer = home.get().findNavController(R.id.nav_host_fragment).currentBackStackEntry?.arguments?.getParcelableArray("discoverList")
        assertEquals(StandInHost.backend.data.promotions.size, drawer?.size)

        // A category the catalogue no longer has: its list is refused (404), and the product list shows the error screen (D3).
        follow(home, "https://www.valvirex.com/browse/category.do?cid=6099")
        assertScreen(home, "product_list_dest", "categoryId" to "6099")
        val error = { home.get().supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment? }
        await { error()?.view?.isShown == true }
        assertTrue("no error screen", error()?.view?.isShown == true)
    }

    @Test
    fun anAllowedPageOnAnotherHostIsNotOpened() {
        val handler = LinkHandlerImpl(DeepLinkActionImpl(), VelmedexApp.getInstance().appContainer.newRelicClient)
        assertEquals(false, handler.handleLink(Uri.parse("https://www.other.example/wallet/legal.html")) {})
        assertEquals(true, handler.handleLink(Uri.parse("https://www.valvirex.com/wallet/legal.html")) {})
    }

    @Test
    fun aSitePageWithoutANativeScreenOpensInTheWebView() {
        passWelcome()
        val link = "https://www.valvirex.com/browse/division.do?cid=6000"
        val home = Robolectric.buildActivity(HomeActivity::class.java, open(link)).setup()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val loaded = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(link))
        assertEquals("featured_dest", destination(home.get()))
    }

    @Test
    fun signedInOrderLinksOpenTheOrderHistoryAndAnOrdersDetails() {
        passWelcome()
        val customer = StandInHost.backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val order = Order("1V7200001", "owner", customer.id, listOf(BagLine("line", StandInHost.backend.data.products.first().skus.first(), 1)),
            10.0, 0.0, 10.0, "2026-12-01T10:00:00Z")
        synchronized(StandInHost.backend.state) { StandInHost.backend.state.orders += order }

        // A phone's clock runs on between launches; the link handler ignores a link within 2 s of its last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        val home = Robolectric.buildActivity(HomeActivity::class.java, open("$scheme://account/orders")).setup()
        assertScreen(home, "purchase_history_dest")

        follow(home, "$scheme://account/orders?id=${order.id}")
        assertScreen(home, "my_order_details_dest")
        val details = home.get().findNavController(R.id.nav_host_fragment).currentBackStackEntry?.arguments
            ?.getParcelable<MyOrderDetailsParcelable>("orderDetailsParcelable")
        assertEquals(order.id, details?.id)

        follow(home, "$scheme://wallet/rewards/points")
        assertScreen(home, "wallet_my_rewards_dest", "initialTab" to "points")

        follow(home, "$scheme://my-account/value-center?target=EarnAndRedeem")
        assertScreen(home, "wallet_my_rewards_dest", "initialTab" to "earn-redeem")
    }

    /** The welcome screen, once passed, is not shown again: the splash goes on to home. */
    private fun passWelcome() {
        val welcome = Robolectric.buildActivity(
            WelcomeFlowActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        ).setup().get()
        await { destination(welcome) == "welcome_dest" }
        welcome.findViewById<View>(R.id.button_start_shopping).performClick()
        idle()
        shadowOf(app).nextStartedActivity
    }

    /** Starts the entry activity with the link as the system would, and returns the intent its splash starts home with. */
    private fun open(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)?.activityInfo
        assertEquals(link, WelcomeFlowActivity::class.java.name, target?.name)
        Robolectric.buildActivity(WelcomeFlowActivity::class.java, view.setClassName(target!!.packageName, target.name)).setup()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        return next
    }

    /** The running home (single top) gets the splash's intent; a user's next link comes seconds later. */
    private fun follow(home: ActivityController<HomeActivity>, link: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        home.newIntent(open(link))
    }

    private fun assertScreen(home: ActivityController<HomeActivity>, name: String, vararg args: Pair<String, String>) {
        val navController = home.get().findNavController(R.id.nav_host_fragment)
        await { destination(home.get()) == name && args.all { (key, value) -> navController.currentBackStackEntry?.arguments?.getString(key) == value } }
        assertEquals(name, destination(home.get()))
        args.forEach { (key, value) -> assertEquals(key, value, navController.currentBackStackEntry?.arguments?.getString(key)) }
    }

    private fun destination(activity: FragmentActivity): String? =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    }
}
