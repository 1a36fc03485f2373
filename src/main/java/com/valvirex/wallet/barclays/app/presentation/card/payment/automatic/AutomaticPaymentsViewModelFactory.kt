package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autopayment.AutomaticPaymentsConfirmationMapper
import automatic.payments.viewmodel.AutomaticPaymentsViewModel
import dispatcher.DispatcherProvider
import observer.DelegatingObserver

class AutomaticPaymentsViewModelFactory(
    private val fragment: AutomaticPaymentsFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // Ignores modelClass and always returns an AutomaticPaymentsViewModel through an unchecked
        // cast. The use cases are read from the fragment at creation, so they must be set first.
        return AutomaticPaymentsViewModel(
            fragment.paymentOptionsUseCase,
            fragment.subscriptionOptionsUseCase,
            DelegatingObserver(),
            AutomaticPaymentsConfirmationMapper(),
            DispatcherProvider()
        ) as U
    }
}
