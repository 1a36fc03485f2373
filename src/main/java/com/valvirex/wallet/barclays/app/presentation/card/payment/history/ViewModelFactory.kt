package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is ignored, and a CreditCardPaymentHistoryViewModel is always built. Asking for another class
 * fails when the result is used.
 */
class ViewModelFactory(private val fragment: CreditCardPaymentHistoryFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CreditCardPaymentHistoryViewModel(
            fragment.paymentHistoryUseCase,
            fragment.uiMapper
        ) as T
    }

}
