/*
 * Wraps the generated bind call as a (View) -> binding function for the credit card payment
 * history layout.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import android.view.View
import com.valvirex.wallet.barclays.databinding.FragmentCreditCardPaymentHistoryBinding

internal object BindingFactory : (View) -> FragmentCreditCardPaymentHistoryBinding {
    override fun invoke(view: View): FragmentCreditCardPaymentHistoryBinding {
        return FragmentCreditCardPaymentHistoryBinding.bind(view)
    }
}
