/*
 * Drives the card summary end to end under Robolectric. It calls StoreCardHolder.signIn, reads the
 * single card from the card-peek service, and starts MainActivity with the intent StoreCardHolder
 * builds for that card's id. It then checks the shown name, number, balance and bold due date
 * against that card, and finally taps the payment button. Each group of assertions is preceded by
 * a StoreCardHolder wait, either for a navigation destination or for a field to be filled.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary

import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.valvirex.velmedex.StandInHost
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Job L3: the host app's card tile opens the summary of that card: its name, number, balance and due date; its payment button the card's one-time payment. */
@RunWith(RobolectricTestRunner::class)
class CreditCardSummaryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Evaluates the backend property once before any test in the class runs, only for the
            // effect of obtaining it; the value is discarded.
            StandInHost.backend
        }
    }

    @Test
    fun cardTileOpensTheSummaryOfThatCard() {
        val app = RuntimeEnvironment.getApplication()
        StoreCardHolder.signIn(app)
        // single() fails the test unless the peek information holds exactly one card; both
        // arguments are passed as empty strings.
        val card = runBlocking { BarclaysCardPeekProvider.getInstance().getCardPeekService(app).getCardPeekInformation("", "") }.single()

        val main = Robolectric.buildActivity(MainActivity::class.java, StoreCardHolder.openCardFlow(app, card.id)).setup().get()
        StoreCardHolder.awaitDestination(main, R.id.credit_card_summary_fragment)
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        // The balance is filled in after the summary is shown, so the wait keeps the assertions
        // below from reading empty text.
        StoreCardHolder.await("the card's balance") { text(R.id.balanceValue).isNotEmpty() }

        assertEquals(card.name, text(R.id.toolbarCardText))
        // Only requires the card number to appear somewhere inside the title; the title text
        // doubles as the failure message.
        assertTrue(text(R.id.toolbar_title), text(R.id.toolbar_title).contains(card.number))
        assertEquals("$259.64", text(R.id.balanceValue))
        // Due in 12 days, as the issuer says, on its date in bold.
        val dueDate = LocalDate.now().plusDays(12).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US))
        val due = main.findViewById<TextView>(R.id.dueDateValue).text as Spanned
        assertEquals(main.getString(R.string.text_card_summary_due_days, 12, dueDate), due.toString())
        // Exactly one StyleSpan must cover the due text, and the check below requires its range to
        // match the formatted date and none of the surrounding sentence.
        val bold = due.getSpans(0, due.length, StyleSpan::class.java).single()
        assertEquals(dueDate, due.subSequence(due.getSpanStart(bold), due.getSpanEnd(bold)).toString())

        // Its payment button opens the one-time payment of the card's account, which offers that account's balance.
        main.findViewById<View>(R.id.summaryButton).performClick()
        StoreCardHolder.awaitDestination(main, R.id.make_payment_fragment)
        StoreCardHolder.await("the account's balance offered") {
            // The ?. chain yields null until the amount item and its field exist, so the condition
            // stays false and the wait continues.
            main.findViewById<View>(R.id.amount_item)?.findViewById<TextView>(R.id.paymentEditText)?.text?.isNotEmpty() == true
        }
    }
}
