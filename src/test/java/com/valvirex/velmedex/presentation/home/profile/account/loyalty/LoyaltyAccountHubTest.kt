/*
 * Exercises the account loyalty hub's view model as the home activity drives it, once signed out
 * and once signed in. Each test reaches the AccountLoyaltyFragment, gets its view model and reads
 * the hub's separate header, tier, purchase history and options states. Taps are fed in as
 * upstream events. The signed-in test signs in through the app's own session and authentication
 * managers, stores the account, then appends orders directly to the backend's state. The hub's
 * points and tier therefore come from those orders' totals. Because each order is added before
 * openHub runs, each fresh hub loads the totals current at that moment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.result.Success
import backend.BagLine
import backend.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job J1: the loyalty account hub: signed out it offers sign-in, which leads to the session screen; signed in, the Account tab opens it (the redesign's flag on) with the tier, points and recent orders. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyAccountHubTest {

    /**
     * Sets the flag once before any test in the class, while holding the flag set's lock.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The loyalty redesign on, as the Account tab's screen is then this hub.
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "enableLoyaltyAccountRedesign" }
        }
    }

    private val backend = StandInHost.backend

    /**
     * Runs due main-looper tasks 40 times with 25 ms real sleeps, letting background loads post
     * their results.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun signedOutHubOffersSignInAndLeadsToTheSessionScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is AccountLoyaltyFragment)
        val hub = ViewModelProvider(screen!!)[AccountLoyaltyViewModel::class.java]

        // Signed out, the header offers sign-in instead of greeting a user.
        assertTrue(hub.onHeaderState.value.toString(), hub.onHeaderState.value is AccountLoyaltyHeaderUiState.ShowWelcomeSignIn)
        // The cast requires the Idle state, and single requires exactly one sign-in option in it.
        val options = (hub.uiState.value as AccountLoyaltyUiState.Idle).options
        val signIn = options.filterIsInstance<AccountLoyaltyOption.SignInButton>().single()
        assertEquals(AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationSignIn, signIn.destination)
        // The button and the favorites entry read as a shopper reads them, not as their strings' resource names.
        assertEquals("sign in", signIn.title.lowercase())
        // The first plain button is expected to be the favourites entry.
        assertEquals("items you've saved", options.filterIsInstance<AccountLoyaltyOption.Button>().first().description.lowercase())
        // Signed out, both the tier and the recent purchase sections are hidden.
        assertEquals(AccountLoyaltyTierUiState.HideSection, hub.onLoyaltyState.value)
        assertEquals(AccountLoyaltyRecentPurchaseUiState.HideSection, hub.onPurchaseHistoryState.value)

        // The sign-in button's tap, as the screen sends it.
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnSignInTapped)
        idle()
        // The tap must start SessionActivity, which is read from the shadow's queue of started
        // intents.
        assertEquals(SessionActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun signedInHubShowsTierPointsAndRecentOrders() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            // first() takes each flow's first emission. The cast throws if sign-in did not
            // succeed, and value.second is the id token whose claims fill the stored account.
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // An order that paid $123.45: 123 points, Core, $377 short of Enthusiast.
        val sku = backend.data.products.first().skus.first()
        // Positional fields: id, owner, customer, lines, then the amounts, with 123.45 as the
        // first and last, and the creation time as an ISO string.
        val order = Order("1V7100001", "owner", customer.id, listOf(BagLine("line", sku, 1)), 123.45, 0.0, 123.45, Instant.now().toString())
        // Appended while holding the backend state's lock; no hub is open yet, so the first
        // openHub sees it.
        synchronized(backend.state) { backend.state.orders += order }

        // Each call builds a new activity and selects the Account tab. It then polls up to 100
        // times, each after an idle, until the header greets the user and recent purchases are
        // shown. The !! throws only if no hub fragment was ever found; if the states never settle,
        // it returns the last hub and the casts below fail.
        fun openHub(): AccountLoyaltyViewModel {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            idle()
            home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.account_dest
            var hub: AccountLoyaltyViewModel? = null
            for (attempt in 0 until 100) {
                idle()
                val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
                hub = (screen as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
                // Both states are awaited because they load separately; reading the tier too early
                // could see it before the orders are counted.
                if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser &&
                    hub.onPurchaseHistoryState.value is AccountLoyaltyRecentPurchaseUiState.ShowSection) break
            }
            return hub!!
        }
        val hub = openHub()
        val user = (hub.onHeaderState.value as AccountLoyaltyHeaderUiState.ShowWelcomeUser).headerUserUiModel
        // Points are a display string, so only the digits of the first order's whole dollars are
        // looked for.
        assertTrue(user.points, user.points.contains("123"))
        val tier = (hub.onLoyaltyState.value as AccountLoyaltyTierUiState.ShowSection).data
        // Progress is the 123 points against the next tier's threshold of 500.
        assertEquals(123 to 500, tier.tierProgress.progress to tier.tierProgress.max)
        // The banner's icon is the Core tier's.
        assertEquals(R.drawable.ic_core_loyalty_hub, user.customerInfoBanner.icon)
        val orders = (hub.onPurchaseHistoryState.value as AccountLoyaltyRecentPurchaseUiState.ShowSection).items
        // The seeded order must appear among the active order items, matched by its id.
        assertTrue(orders.toString(), orders.filterIsInstance<AccountRedesignActiveOrdersItem.ActiveOrderItem>().any { it.orderId == order.id })

        // Another $400: $523 spent, Enthusiast, and the card tracks the way to Icon at $1,000.
        synchronized(backend.state) { backend.state.orders += Order("1V7100002", "owner", customer.id, order.lines, 400.0, 0.0, 400.0, Instant.now().toString()) }
        // A new hub loads both orders, 123.45 + 400 = 523.45, which counts as 523 points.
        val enthusiast = (openHub().onLoyaltyState.value as AccountLoyaltyTierUiState.ShowSection).data
        assertTrue(enthusiast.tierTitle, enthusiast.tierTitle.endsWith("Icon"))
        // The progress is 523 of the 1,000 needed for Icon.
        assertEquals(523 to 1000, enthusiast.tierProgress.progress to enthusiast.tierProgress.max)
    }
}
