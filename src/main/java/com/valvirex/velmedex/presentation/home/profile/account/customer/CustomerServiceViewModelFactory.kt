/*
 * Creates CustomerServiceViewModel for one fragment. It takes the customer service and app version
 * use cases from the fragment, and the signed-in status use case from the component that
 * getAppComponent returns.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CustomerServiceViewModelFactory(private val fragment: CustomerServiceFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        val viewModel = CustomerServiceViewModel(
            customerServiceUseCase = fragment.customerServiceUseCase,
            appVersionUseCase = fragment.appVersionUseCase,
            signedInStatusUseCase = getAppComponent(fragment).signedInStatusUseCase()
        )
        return viewModel as U
    }
}
