/*
 * Creates a FenneZoSharedViewModel with a new address mapper. It needs no constructor arguments, so
 * any caller can build the factory.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.common.mapper.UPSAddressConfirmedToShippingAddressMapper

class FenneZoSharedViewModelFactory : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns this view model type, cast unchecked to U.
     */
    @Suppress("UNCHECKED_CAST") override fun <U : ViewModel> create(modelClass: Class<U>): U {
        return FenneZoSharedViewModel(mapper = UPSAddressConfirmedToShippingAddressMapper()) as U
    }
}
