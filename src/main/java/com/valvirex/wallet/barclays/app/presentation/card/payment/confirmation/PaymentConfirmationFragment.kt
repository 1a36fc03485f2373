/*
 * Shows the outcome of a card payment, using navigation arguments and a view model shared across
 * the activity. The fragment passes the arguments to the view model and gets back a status model,
 * which fills the reference, title and amount views. The amount message comes from a string
 * resource whose bold parts are placed at fixed character offsets worked out from argument
 * lengths. Those offsets only line up while the resource text keeps its current wording. The
 * status model chooses between an immediate and a scheduled message. populateView runs once, from
 * onViewCreated.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.databinding.FragmentPaymentConfirmationBinding
import app.extensions.setUpToolbar
import com.valvirex.common.utils.fragment.viewBinding

class PaymentConfirmationFragment : Fragment(R.layout.fragment_payment_confirmation) {
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    private val viewModel: PaymentConfirmationViewModel by activityViewModels()
    private val binding by viewBinding(FragmentPaymentConfirmationBinding::bind)

    private val args by navArgs<PaymentConfirmationFragmentArgs>()

    private fun getStringForIndividualAndImmediatePayment(
        valuePaid: String, paymentCodeBold: String
    ): Spannable {
        // Fixed offsets of the bold parts within the formatted message
        val startIndexValuePaidBold: Int = 16
        // Example: a 6-character valuePaid gives a first bold span from 16 to 23 (end exclusive),
        // and the second bold part starts at 29.
        val endIndexValuePaidBold = valuePaid.length + 17
        val startIndexPaymentCodeBold = valuePaid.length + 23
        val endIndexPaymentCodeBold = startIndexPaymentCodeBold + paymentCodeBold.length
        // The string is formatted before any span is set, so the offsets above refer to the final
        // text, including the inserted values.
        val spannableText = SpannableString(
            getString(
                R.string.text_payment_status,
                valuePaid,
                paymentCodeBold
            )
        )
        spannableText
            .setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexValuePaidBold,
                endIndexValuePaidBold,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        spannableText
            .setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexPaymentCodeBold,
                endIndexPaymentCodeBold,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        return spannableText
    }

    private fun getStringForIndividualAndScheduledPayment(
        valuePaid: String,
        paymentCodeBold: String,
        datePaidBold: String?
    ): Spannable {
        // Fixed offsets of the bold parts within the formatted message
        val startIndexValuePaidBold: Int = 16
        val endIndexValuePaidBold = valuePaid.length + 17
        val startIndexPaymentCodeBold = valuePaid.length + 23
        val endIndexPaymentCodeBold = startIndexPaymentCodeBold + paymentCodeBold.length
        // The date span starts 17 characters after the second bold part ends and runs to the end
        // of the text. Anything after the date in the resource is bold too. Example: if the code
        // ends at 35, bold runs from 52 to the end.
        val startIndexDatePaidBold = endIndexPaymentCodeBold + 17
        // datePaidBold may be null, and the formatter inserts a null %s argument as the text
        // "null".
        val spannableText = SpannableString(
            getString(
                R.string.text_payment_status_scheduled,
                valuePaid,
                paymentCodeBold,
                datePaidBold
            )
        )
        spannableText
            .setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexValuePaidBold,
                endIndexValuePaidBold,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        spannableText
            .setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexPaymentCodeBold,
                endIndexPaymentCodeBold,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexDatePaidBold,
            spannableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableText
    }


    private fun populateView() {
        // Every value shown below comes from this status model, apart from the bank account name,
        // which is taken straight from the arguments.
        val paymentStatusUI = viewModel.getStatusPayment(
            isPaymentMade = args.isPaymentMade,
            referenceNumber = args.referenceNumber,
            valuePaid = args.valuePaid,
            date = args.date
        )

        // The title resource goes into referenceText, and the payment code goes into titleText.
        binding.referenceText.setText(getString(paymentStatusUI.title))
        binding.titleText.setText(paymentStatusUI.codePaid)
        // isPaymentDone picks the immediate message. Otherwise the scheduled message is used,
        // which adds the date.
        val stringOfAmount = if (paymentStatusUI.isPaymentDone) {
            // The bank account name fills the second bold slot of the message.
            getStringForIndividualAndImmediatePayment(
                paymentStatusUI.valuePaid,
                args.bankAccountName
            )
        } else {
            getStringForIndividualAndScheduledPayment(
                paymentStatusUI.valuePaid,
                args.bankAccountName,
                paymentStatusUI.datePaid
            )
        }
        binding.amountText.setText(stringOfAmount)
        // The toolbar has an empty title and a back button.
        binding.toolbar.toolbar.apply {
            this@PaymentConfirmationFragment.setUpToolbar(this, "", withBackButton = true)
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The binding can only be used once a view exists, so the views are filled here rather than in
     * an earlier callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        populateView()
    }
}
