/*
 * Provides the customer service view model factory, combining shared use cases with an analytics
 * object that is built on first access and cached. Unlike the factory's other inputs, the
 * analytics property is public, so other callers get the same cached instance. onDestroyInstances
 * discards that instance.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.profile.account.customer.AppVersionUseCase
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceViewModel

class CustomerServiceContainer : BaseContainer() {
    private var _customerServiceAnalytics: CustomerServiceAnalytics? = null
    val customerServiceAnalytics: CustomerServiceAnalytics
        get() {
            // The local copy lets the null check smart-cast; the first call creates the instance,
            // and later calls return the stored one until it is cleared.
            var customerServiceAnalyticsCopy = _customerServiceAnalytics
            if (customerServiceAnalyticsCopy == null) {
                customerServiceAnalyticsCopy = CustomerServiceAnalyticsImpl(FrameworkInjection.analyticsService)
                _customerServiceAnalytics = customerServiceAnalyticsCopy
            }
            return customerServiceAnalyticsCopy
        }

    val customerServiceViewModelFactory = viewModelFactory {
        initializer {
            CustomerServiceViewModel(
                customerServiceUseCase = UseCasesInjection.customerServiceUseCase,
                appVersionUseCase = AppVersionUseCase(currentBrand.versionName, currentBrand.versionCode),
                signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
                customerServiceAnalytics = customerServiceAnalytics
            )
        }
    }

    override fun onDestroyInstances() {
        // After this, the next read of customerServiceAnalytics builds a new instance.
        _customerServiceAnalytics = null
        super.onDestroyInstances()
    }
}
