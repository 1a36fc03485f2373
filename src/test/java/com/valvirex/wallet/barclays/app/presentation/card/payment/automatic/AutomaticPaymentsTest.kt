package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule.await
import com.valvirex.wallet.barclays.app.presentation.card.payment.CardModule.texts
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.PaymentOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job L8: the card's automatic payment is set up on the options the issuer gives, then read back and changed (a change the issuer refuses asks to try again). */
@RunWith(RobolectricTestRunner::class)
// The cases share the card account (one backend a test class): the set-up case runs first, while it has no automatic payment.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AutomaticPaymentsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            CardModule.backend
        }
    }

    @Test
    fun automaticPaymentIsSetUpThenChanged() {
        val app = RuntimeEnvironment.getApplication()
        CardModule.signIn(app)
        val activity = CardModule.open(app, pay = true)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val sheets = { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        val sheet = { sheets().lastOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView }
        val shown = { sheet()?.let { texts(it) }.orEmpty() }
        val content = { sheets().last().childFragmentManager.fragments.filterIsInstance<AutomaticPaymentsFragment>().single() }
        // The summary's AutoPay quick-bar option opens the sheet by this destination; here it opens over the payment screen.
        val open = {
            val args = AutomaticPaymentsBottomSheetFragmentArgs.Builder(CardModule.accountId).build().toBundle()
            navController.navigate(R.id.automaticPaymentsBottomSheetFragment, args)
            await("the bank accounts to pay from") { "Everyday checking" in shown() }
            repeat(10) { await("idle") { true }; Thread.sleep(25) }
        }

        // Set up: the statement balance, on the due date; the sheet then shows its confirmation.
        open()
        sheet()!!.findViewById<View>(R.id.firstItem).performClick()
        sheet()!!.findViewById<View>(R.id.actionButton).performClick()
        await("the confirmation") { shown().any { "Everyday checking" in it && "On Due Date" in it } }

        // Change: the sheet reads the automatic payment it set up and hands the change back to the screen below it.
        navController.popBackStack()
        await("the sheet to close") { sheets().isEmpty() }
        val cardScreen = navController.currentBackStackEntry!!
        open()
        await("the automatic payment it set up") { content().viewModel.paymentInfo.value != null }
        sheet()!!.findViewById<View>(R.id.secondItem).performClick()
        // Two days before the due date, from the day list.
        sheet()!!.findViewById<View>(R.id.monthlyPaymentDateLayout).findViewById<View>(R.id.checkedTextView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2L)
        sheet()!!.findViewById<View>(R.id.actionButton).performClick()
        await("the change") { cardScreen.savedStateHandle.contains("KEY_STATUS_AUTOMATIC_PAYMENT") }
        assertEquals("OnUpdate", cardScreen.savedStateHandle.get<Any>("KEY_STATUS_AUTOMATIC_PAYMENT")!!.javaClass.simpleName)
        assertTrue(navController.currentDestination?.id != R.id.automaticPaymentsBottomSheetFragment)

        // The issuer holds the change: the sheet opened again reads the minimum due, two days before the due date.
        await("the sheet to close") { sheets().isEmpty() }
        open()
        await("the changed automatic payment") { content().viewModel.paymentInfo.value != null }
        assertEquals(PaymentOptions.MINIMUM_DUE, content().viewModel.paymentInfo.value!!.repeatPayOptionType)
        assertEquals(2, content().viewModel.paymentInfo.value!!.daysBeforeDueDateToProcess)

        // A custom amount over the issuer's limit is refused (400): the sheet stays and asks to try again.
        sheet()!!.findViewById<View>(R.id.thirdItem).run { performClick(); findViewById<EditText>(R.id.paymentEditText).setText("9000") }
        sheet()!!.findViewById<View>(R.id.actionButton).performClick()
        await("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_try_again) }
        assertEquals(R.id.automaticPaymentsBottomSheetFragment, navController.currentDestination?.id)
    }

    @Test
    fun customAmountLeftEmptyThenTypedIsSent() {
        val app = RuntimeEnvironment.getApplication()
        CardModule.signIn(app)
        val activity = CardModule.open(app, pay = true)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val sheets = { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        val sheet = { sheets().lastOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView }
        val shown = { sheet()?.let { texts(it) }.orEmpty() }
        val content = { sheets().last().childFragmentManager.fragments.filterIsInstance<AutomaticPaymentsFragment>().single() }
        // Whether the account has an automatic payment yet (read first) picks set-up or change.
        val open = {
            val args = AutomaticPaymentsBottomSheetFragmentArgs.Builder(CardModule.accountId).build().toBundle()
            navController.navigate(R.id.automaticPaymentsBottomSheetFragment, args)
            await("the bank accounts to pay from") { "Everyday checking" in shown() && content().viewModel.isEnabledAutomaticPayments.value != null }
            repeat(10) { await("idle") { true }; Thread.sleep(25) }
        }

        // A custom amount left empty is not sent; the amount then typed is: the sheet confirms a set-up, or closes on a change.
        open()
        val amount = sheet()!!.findViewById<View>(R.id.thirdItem).run { performClick(); findViewById<EditText>(R.id.paymentEditText) }
        amount.setText("")
        sheet()!!.findViewById<View>(R.id.actionButton).performClick()
        amount.setText("25")
        sheet()!!.findViewById<View>(R.id.actionButton).performClick()
        await("the custom amount sent") { sheets().isEmpty() || shown().any { "Everyday checking" in it && "On Due Date" in it } }
        if (sheets().isNotEmpty()) navController.popBackStack()
        await("the sheet to close") { sheets().isEmpty() }

        // The issuer holds it: the sheet opened again reads the custom amount.
        open()
        assertEquals(PaymentOptions.CUSTOM, content().viewModel.paymentInfo.value!!.repeatPayOptionType)
        assertEquals(25.0, content().viewModel.paymentInfo.value!!.amount!!, 0.0)
    }
}
