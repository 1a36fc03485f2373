/*
 * Shows a confirmation screen with a titled toolbar that has a back button, and a primary text
 * built from the amount, account nickname and due date in its navigation arguments. setAmountText
 * picks one of two string resources and renders it as HTML, and onViewCreated calls it once the
 * binding's views exist.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.extensions.setUpToolbar
import com.valvirex.wallet.barclays.R
import app.navigation.ValidationMessageIds
import com.valvirex.wallet.barclays.databinding.FragmentAutomaticPaymentsConfirmationBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.valvirex.common.utils.fragment.viewBinding

@Instrumented
internal class AutomaticPaymentsConfirmationFragment :
    Fragment(R.layout.fragment_automatic_payments_confirmation), TraceFieldInterface {

    private val binding by viewBinding(FragmentAutomaticPaymentsConfirmationBinding::bind)
    private val args by navArgs<AutomaticPaymentsConfirmationFragmentArgs>()
    /**
     * Null until onViewCreated assigns it.
     */
    private var navController: NavController? = null

    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onStart() {
        super.onStart()

    }

    // Without an amount only the account nickname and due date are shown
    private fun setAmountText() {
        // Only a null amount or the exact string "0.0" counts as no amount; "0" or "0.00" take the
        // amount branch and are shown as given.
        val textData = if (args.amount
            == null || args.amount == "0.0"
        ) {
            context?.resources?.getString(
                ValidationMessageIds.automatic_payments_confirmation_no_amount,
                (args.bankAccountNick ?: ""), (args.paymentDue ?: "")
            )
        } else {
            context?.resources?.getString(
                ValidationMessageIds.automatic_payments_confirmation_amount,
                (args.amount),
                (args.bankAccountNick ?: ""),
                (args.paymentDue ?: "")
            )
        }
        // Html.fromHtml turns markup in the chosen string into styled text.
        binding.primaryText.text = Html.fromHtml(textData)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar.toolbar
        setUpToolbar(toolbar, getString(ValidationMessageIds.automatic_payments_confirmation_title), withBackButton = true)
        setAmountText()
        navController = findNavController()
    }

}
