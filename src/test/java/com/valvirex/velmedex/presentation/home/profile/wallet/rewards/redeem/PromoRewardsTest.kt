package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarAdapter
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import java.text.NumberFormat
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job K6: the promo rewards screen, opened by its global action for the bag, applies the signed-in customer's reward (the brand cash an order earned) to the bag by its code, and the bag's total drops by its amount. */
@RunWith(RobolectricTestRunner::class)
class PromoRewardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun rewardAppliedFromPromoRewardsLowersTheBagTotal() {
        val customer = backend.data.customer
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
        // An order that paid $100 earned $20 of brand cash, code CASH + the order id.
        val earned = backend.data.products.first().skus.first()
        synchronized(backend.state) { backend.state.orders += Order("1V7300006", "owner", customer.id, listOf(BagLine("line", earned, 1)), 100.0, 0.0, 100.0, Instant.now().toString()) }
        val reward = "CASH1V7300006"
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { nav.currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        // One no automatic promotion (a promotion without a code, for its category) takes anything off.
        val product = backend.data.products.first { it.salePrice == null && it.price > 20.0 && it.skus.any { sku -> sku.stock > 0 } &&
            backend.data.promotions.none { promotion -> promotion.code == null && promotion.categoryId == it.categoryId } }
        val sku = product.skus.first { it.stock > 0 }
        synchronized(backend.state) { backend.state.bag("customer:${customer.id}").lines += BagLine("li-k6", sku, 1) }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)
        val list = { activity.findViewById<View>(R.id.recycler_bag_star_items) }
        shown = { texts(list()) }
        // The order summary lies below the bag's line: scroll to it, as the customer would.
        await { scrollToSummary(list()); total(product.price, 0.0) == shownTotal(list()) }

        nav.navigate(MainNavGraphDirections.actionGlobalPromoRewardsFragment(PromoRewardsScenario.PROMO_CODES_MY_BAG, "ShoppingBag"))
        await { nav.currentDestination?.id == R.id.promo_rewards_dest && activity.findViewById<View>(R.id.button_enter) != null }
        shown = { texts(activity.findViewById(R.id.nav_host_fragment)) }
        activity.findViewById<TextView>(R.id.promo_code_text_field_edit_text).text = reward
        activity.findViewById<View>(R.id.button_enter).performClick()
        await { synchronized(backend.state) { backend.state.bags.values.any { bag -> bag.promotions.any { it.code == reward } } } }

        nav.popBackStack()
        shown = { texts(list()) }
        await { nav.currentDestination?.id == R.id.my_bag_dest && scrollToSummary(list()) && total(product.price, 20.0) == shownTotal(list()) }
    }

    // The bag's estimated total: the lines less the discount, and standard shipping under the free-shipping threshold.
    private fun total(subTotal: Double, discount: Double): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(subTotal - discount + if (subTotal >= 50.0) 0.0 else 7.0)

    /** Scrolls the bag's list to its order summary row; false while the bag shows none. */
    private fun scrollToSummary(view: View?): Boolean {
        val list = view as? RecyclerView ?: return false
        val row = (list.adapter as? MyBagNorthStarAdapter ?: return false).currentList.indexOfFirst {
            it is MyBagUIModel.MyBagUITotalWithSavingsBreakdown || it is MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown
        }
        if (row >= 0) list.scrollToPosition(row)
        return row >= 0
    }

    // The amount the bag's order summary shows as its estimated total.
    private fun shownTotal(list: View?): String? = list?.findViewById<TextView>(R.id.text_total_qty)?.text?.toString()

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
