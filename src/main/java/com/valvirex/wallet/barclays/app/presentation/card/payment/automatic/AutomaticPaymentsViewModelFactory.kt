/*
 * Builds the automatic payments view model from the use cases and client session preferences held
 * by the fragment, plus newly created mappers.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.viewmodel.AutomaticPaymentsViewModel
import com.valvirex.wallet.barclays.data.card.payment.automatic.AutomaticPaymentResponseMapper
import com.valvirex.wallet.barclays.data.card.payment.subscription_options.SubscriptionOptionsResponseMapper

internal class AutomaticPaymentsViewModelFactory(
    private val fragment: AutomaticPaymentsFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The requested modelClass is not consulted and the result is cast unchecked to U, so this
        // factory suits only requests for AutomaticPaymentsViewModel.
        return AutomaticPaymentsViewModel(
            fragment.paymentOptionsUseCase,
            fragment.subscriptionOptionsUseCase,
            SubscriptionOptionsResponseMapper(),
            AutomaticPaymentsConfirmationUIMapper(fragment.clientSessionPreferences),
            AutomaticPaymentResponseMapper()
        ) as U
    }
}
