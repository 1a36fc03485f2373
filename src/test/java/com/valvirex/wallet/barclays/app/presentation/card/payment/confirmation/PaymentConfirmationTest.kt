package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule.await
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule.texts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone
import org.robolectric.shadows.ShadowDialog

/** Job L7: a payment of a typed amount set for a later day is confirmed as scheduled, for that amount on that day. */
@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            CardModule.backend
        }
    }

    @Test
    fun paymentForALaterDayIsConfirmedAsScheduled() {
        // A phone in the issuer's zone: the payment days are listed by the phone's clock and sent as Eastern dates.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val app = RuntimeEnvironment.getApplication()
        CardModule.signIn(app)
        val activity = CardModule.open(app, pay = true)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        await("the payment options") { "Everyday checking" in texts(screen()) }

        // The last day offered is the due date, labelled "Payment Due, <month> <day>".
        screen().findViewById<View>(R.id.date_item).findViewById<View>(R.id.paymentEditText).performClick()
        val dates = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val last = dates.count - 1
        val (month, day) = dates.adapter.getItem(last).toString().substringAfter(", ").split(" ")
        dates.performItemClick(null, last, last.toLong())
        // An amount of the customer's own, typed over the statement balance offered.
        screen().findViewById<View>(R.id.amount_item).findViewById<EditText>(R.id.paymentEditText).setText("42.5")
        screen().findViewById<View>(R.id.submit_button).performClick()

        await("the payment confirmation") { navController.currentDestination?.id == R.id.paymentConfirmationFragment && texts(screen()).size > 2 }
        val shown = texts(screen())
        assertTrue(shown.toString(), shown.any { "\$42.50 using Everyday checking is scheduled on $month, ${day.toInt()}" in it })
    }
}
