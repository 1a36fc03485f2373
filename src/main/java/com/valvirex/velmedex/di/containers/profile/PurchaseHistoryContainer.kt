/*
 * Provides the purchase-history view model factory and an orders analytics object that the
 * container can drop and rebuild. The analytics object is built lazily into a nullable field and
 * cleared by onDestroyInstances. The view model reads it only when its initializer runs.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryViewModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.PurchaseHistoryUiMapper
import kotlin.properties.ReadOnlyProperty

class PurchaseHistoryContainer : BaseContainer() {

    // Created on first access and released in onDestroyInstances()
    private var _myOrdersEventsAnalytics: MyOrdersEventsAnalytics? = null
    /**
     * On each read, returns the stored instance, or creates, stores and returns a new one when the
     * field is null, for example after a teardown.
     */
    private val myOrdersEventsAnalytics: MyOrdersEventsAnalytics by ReadOnlyProperty<Any?, MyOrdersEventsAnalytics> { _, _ ->
        _myOrdersEventsAnalytics
            ?: MyOrdersEventsAnalyticsImpl(FrameworkInjection.analyticsService).also {
                _myOrdersEventsAnalytics = it
            }
    }

    /**
     * Nulls the field before the base teardown. View models created earlier keep their old
     * reference, while later ones get a new instance.
     */
    override fun onDestroyInstances() {
        _myOrdersEventsAnalytics = null
        super.onDestroyInstances()
    }

    val purchaseHistoryViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            PurchaseHistoryViewModel(
                myOrdersUseCase = UseCasesInjection.myOrdersUseCase,
                purchaseHistoryUiMapper = MappersInjection.purchaseHistoryMapper as PurchaseHistoryUiMapper,
                myOrderDetailsMapper = MappersInjection.myOrderDetailsParcelableMapper,
                myOrderTrackingParcelableMapper = MappersInjection.myOrderTrackingParcelableMapper,
                myOrdersAnalytics = myOrdersEventsAnalytics,
                profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
                customerServiceContactUseCase = UseCasesInjection.customerServiceContactUseCase,
                accountUseCase = UseCasesInjection.accountUseCase
            )
        }
    }
}
