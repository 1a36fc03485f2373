/*
 * Wires the change-shipping-address screen. The constructor takes the screen's labels, the
 * shipping id and an IovationManager. The exposed factory combines these with use cases, mappers
 * and feature flags read from the shared injection objects to build a
 * ChangeShippingAddressViewModel. The analytics dependency is created on first use and cached in a
 * nullable field, which onDestroyInstances clears so the next view model built gets a new
 * instance.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress.ChangeShippingAddressViewModel
import com.valvirex.velmedex.support.iovation.utils.IovationManager

class ChangeShippingAddressContainer(
    private val addAddressItemLabel: String,
    private val addressHeaderItemLabel: String,
    private val shippingId: String,
    private val iovationManager: IovationManager
) : BaseContainer() {

    /**
     * Backing cache for the getter below; it is null until a view model is first created and again
     * after onDestroyInstances.
     */
    private var _myOrdersEventsAnalytics: MyOrdersEventsAnalytics? = null
    private val myOrdersEventsAnalytics: MyOrdersEventsAnalytics
        get() {
            // The field is read into a local because a mutable property cannot be smart-cast to
            // non-null, and the local keeps the returned value the same as the one stored.
            var myOrdersEventsAnalyticsCopy = _myOrdersEventsAnalytics
            if (myOrdersEventsAnalyticsCopy == null) {
                myOrdersEventsAnalyticsCopy = MyOrdersEventsAnalyticsImpl(FrameworkInjection.analyticsService)
                _myOrdersEventsAnalytics = myOrdersEventsAnalyticsCopy
            }
            return myOrdersEventsAnalyticsCopy
        }

    val changeShippingAddressViewModelFactory = viewModelFactory {
        // This lambda runs each time the factory creates a view model, so the getters are read
        // then, not when the container is constructed.
        initializer {
            ChangeShippingAddressViewModel(
                getAddressBookUseCase = UseCasesInjection.getShippingAddressesUseCase,
                accountUseCase = UseCasesInjection.accountUseCase,
                addAddressItemLabel = addAddressItemLabel,
                addressHeaderItemLabel = addressHeaderItemLabel,
                shippingId = shippingId,
                profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
                myOrdersEventsAnalytics = myOrdersEventsAnalytics,
                myOrdersUseCase = UseCasesInjection.myOrdersUseCase,
                myOrderDetailsMapper = MappersInjection.myOrderDetailsParcelableMapper,
                customerServiceContactUseCase = UseCasesInjection.customerServiceContactUseCase,
                formAddressMapper = MappersInjection.formAddressMapper,
                iovationManager = iovationManager
            )
        }
    }

    override fun onDestroyInstances() {
        // Once the cache is dropped, a later factory call creates a new
        // MyOrdersEventsAnalyticsImpl.
        _myOrdersEventsAnalytics = null
        super.onDestroyInstances()
    }
}
