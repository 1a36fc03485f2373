package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.result.Failure
import com.valvirex.velmedex.StandInHost
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule.await
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule.texts
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailsFragmentDirections
import com.valvirex.wallet.barclays.data.card.history.PaymentHistoryRepositoryImpl
import com.valvirex.wallet.barclays.framework.card.payment.history.PaymentHistoryService
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Jobs L6, L7, L9: a one-time payment from the wallet's pay action reaches the card issuer (one it refuses, or its options refused for an unknown account, asks to try again), is confirmed (Back then ends the flow), the payment history lists it (a refused one asks to try again) and the card's balance is less it. */
@RunWith(RobolectricTestRunner::class)
class MakePaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            CardModule.backend
        }
    }

    @Test
    fun paymentFromTheWalletIsConfirmedAndListedInThePaymentHistory() {
        val app = RuntimeEnvironment.getApplication()
        CardModule.signIn(app)
        // The pay action for an account the issuer doesn't know: the refused load takes the loader away and asks to try again.
        val unknown = CardModule.open(app, pay = true, account = "SC-unknown")
        await("the refused load") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_try_again) }
        assertFalse(unknown.findViewById<View>(R.id.loader).isShown)
        ShadowToast.reset()
        val activity = CardModule.open(app, pay = true)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val screen = { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        fun shown(fragment: Fragment?) = fragment?.view?.let { texts(it) }.orEmpty()

        // The statement balance is offered, paid from the customer's bank account today.
        await("the payment options") { navController.currentDestination?.id == R.id.make_payment_fragment && "Everyday checking" in shown(screen()) }
        assertTrue(shown(screen()).toString(), "183.15" in shown(screen()))
        // Beside it the other balances an amount may match: the current balance and the minimum due.
        assertTrue(shown(screen()).toString(), "Current balance \$259.64\nStatement balance \$183.15\nMinimum due \$35.00" in shown(screen()))
        assertFalse(screen()!!.requireView().findViewById<View>(R.id.loader).isShown) // the loader goes once the data is shown
        // The dates offered run day by day from today to the issuer's due date, 12 days from today.
        screen()!!.requireView().findViewById<View>(R.id.date_item).findViewById<EditText>(R.id.paymentEditText).performClick()
        val dates = (ShadowDialog.getLatestDialog() as AlertDialog).apply { dismiss() }.listView.adapter
        assertEquals(LocalDate.now().plusDays(12).format(DateTimeFormatter.ofPattern("'Payment Due', MMMM dd", Locale.US)), dates.getItem(dates.count - 1))
        // A payment the issuer refuses (over its limit of a single payment) stays on the screen, which asks to try again.
        val amount = screen()!!.requireView().findViewById<View>(R.id.amount_item).findViewById<EditText>(R.id.paymentEditText)
        amount.setText("20000")
        screen()!!.requireView().findViewById<View>(R.id.submit_button).performClick()
        await("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_try_again) }
        assertEquals(R.id.make_payment_fragment, navController.currentDestination?.id)
        assertFalse(screen()!!.requireView().findViewById<View>(R.id.loader).isShown)
        amount.setText("183.15")
        screen()!!.requireView().findViewById<View>(R.id.submit_button).performClick()

        await("the payment confirmation") { navController.currentDestination?.id == R.id.paymentConfirmationFragment && shown(screen()).size > 2 }
        val confirmation = shown(screen())
        assertTrue(confirmation.toString(), confirmation.any { Regex("P[0-9A-F]{10}").matches(it) })
        assertTrue(confirmation.toString(), confirmation.any { "183.15" in it && "Everyday checking" in it })
        // Back from the confirmation doesn't return to the filled payment form (paying again): the pay action's flow ends.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(navController.currentDestination.toString(), activity.isFinishing)

        navController.navigate(CreditCardDetailsFragmentDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(CardModule.accountId))
        await("the payment history") { "from Everyday checking" in shown(screen()) }
        assertTrue(shown(screen()).toString(), shown(screen()).any { "183.15" in it })

        // The wallet's card tile (its peek) reloads the card: the balance is less the payment, and so is the summary opened from it.
        val card = runBlocking { BarclaysCardPeekProvider.getInstance().getCardPeekService(app).getCardPeekInformation("", "") }.single()
        assertEquals(259.64 - 183.15, card.currentBalance, 0.001)
        val summary = CardModule.open(app, pay = false)
        await("the balance less the payment") { summary.findViewById<TextView>(R.id.balanceValue)?.text?.toString() == "\$76.49" }

        // Once the card session has ended the issuer refuses the payment history (401): it asks to try again.
        StandInHost.backend.state.revoke(AccessTokenPreferenceImpl(SecureStringPreferencesImpl(app)).accessToken)
        ShadowToast.reset()
        summary.findNavController(R.id.nav_host_fragment).navigate(CreditCardDetailsFragmentDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(CardModule.accountId))
        await("the refused history") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_try_again) }
    }

    @Test
    fun unreachableIssuerGivesHistoryFailure() {
        // With no connection the request itself throws; the payment history comes back as a failure.
        val offline = object : PaymentHistoryService {
            override suspend fun getPaymentHistory(accountId: String) = throw IOException("offline")
        }
        assertTrue(runBlocking { PaymentHistoryRepositoryImpl(offline).getPaymentHistory(CardModule.accountId) } is Failure)
    }
}
