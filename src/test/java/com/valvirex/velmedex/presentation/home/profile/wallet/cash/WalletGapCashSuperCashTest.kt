/*
 * Checks the wallet's brand cash screen against orders written straight into the backend's state.
 * The test signs the customer in and stores the account, adds three orders, opens the wallet by
 * deep link, waits for its list, sends the brand cash row's click and polls the cash screen's list
 * until it holds a summary and two cash rows. It then checks names, totals, codes and
 * redeemability, taps the first cash row's redeem and reads the code from the barcode dialog.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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
import com.valvirex.velmedex.presentation.home.profile.wallet.ACTION_VIEW_GAP_CASH
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnsAndRedeemBarcodeDialogFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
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

/** Job K5: the wallet's brand cash row opens the brand cash the customer's orders earned, and a row's redeem shows its code. */
@RunWith(RobolectricTestRunner::class)
class WalletGapCashSuperCashTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * The same backend the companion started; its state is changed directly to set up each case.
     */
    private val backend = StandInHost.backend

    /**
     * Runs what is queued on the main looper, then gives other threads 25 ms to post before the
     * next check; every wait loop below is built from this step.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * The fragment the nav host shows now, or null while the host or its child manager isn't there
     * yet.
     */
    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun brandCashRowListsTheCashEachOrderEarned() {
        val customer = backend.data.customer
        // Session first, then the access token; the cast to Success throws if sign-in fails, and
        // second of its value is the id token the account is built from.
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
        // $123.45 earns $20 of brand cash, $64 earns $10, $30 earns none.
        val sku = backend.data.products.first().skus.first()
        // Ids end in the index: 1V7400000, 1V7400001 and 1V7400002; each total is passed in both
        // amount positions, with 0.0 between.
        val orders = listOf(123.45, 64.0, 30.0).mapIndexed { index, total ->
            Order("1V740000$index", "owner", customer.id, listOf(BagLine("line", sku, 1)), total, 0.0, total, Instant.now().toString())
        }
        // Written under the lock on backend.state, as every other write to it in these tests is.
        synchronized(backend.state) { backend.state.orders += orders }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The brand's own scheme, so the link reaches HomeActivity's deep link handling.
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet"))
        for (attempt in 0 until 200) {
            idle()
            // Null at any step counts as 0 items; the loop stops once the wallet lists more than
            // three rows, or after 200 rounds.
            if ((home.screen() as? WalletFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0 > 3) break
        }
        // The brand cash row, tapped as its view holder sends it.
        (home.screen() as WalletFragment).onItemClick(ACTION_VIEW_GAP_CASH, null)

        var rows = emptyList<WalletBonusCashItem>()
        for (attempt in 0 until 200) {
            idle()
            // continue skips the round while the cash screen isn't shown yet.
            rows = (home.screen() as? WalletGapCashSuperCashFragment)?.adapter?.currentList ?: continue
            // Three rows means the summary plus one row for each order that earned cash (the $30
            // order earns none); a non-empty name shows the summary has the customer loaded.
            if (rows.size == 3 && (rows.first() as WalletBonusCashItem.BonusCashSummaryItem).name.isNotEmpty()) break
        }
        val summary = rows.first() as WalletBonusCashItem.BonusCashSummaryItem
        assertEquals(customer.firstName, summary.name)
        // 30.0 is the sum of the two cash amounts, 20 + 10.
        assertEquals(30.0, summary.amount, 0.001)
        val cash = rows.drop(1).filterIsInstance<WalletBonusCashItem.BonusCashItem>()
        // Each code is CASH followed by the earning order's id, so the $30 order, index 2, has no
        // code here.
        assertEquals(setOf("CASH1V7400000", "CASH1V7400001"), cash.map { it.promoCode }.toSet())
        // The list is the failure message, so a mismatch shows every row.
        assertEquals(cash.toString(), mapOf("CASH1V7400000" to "$20", "CASH1V7400001" to "$10"), cash.associate { it.promoCode to it.amount })
        assertTrue(cash.toString(), cash.all { it.isRedeemable })

        // The first cash row's redeem shows its code to scan.
        val screen = home.screen() as WalletGapCashSuperCashFragment
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Position 1 is the first row after the summary; the !! fails if that row has no bound
        // view holder.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.button_redeem).performClick()
        idle()
        // single fails if the click opened no dialog or more than one.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<MyRewardsEarnsAndRedeemBarcodeDialogFragment>().single()
        val code = dialog.requireView().findViewById<TextView>(R.id.text_code).text.toString()
        // cash keeps the rows' order, so cash[0] is the row whose redeem was clicked; only
        // containment of its code is checked.
        assertTrue(code, code.contains(cash[0].promoCode))
    }
}
