/*
 * Produces a ShippingInfoViewModel with a new ShippingInfoMapper for each create call. modelClass
 * is not inspected, so the result is cast to the requested type without a check.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mybag.ShippingInfoMapper
import fennezo.sheet.ShippingInfoViewModel

/**
 * Builds the shipping info view model.
 */
class DefaultViewModelFactory : ViewModelProvider.Factory {

    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        val shippingMapper = ShippingInfoMapper()

        return ShippingInfoViewModel(shippingMapper) as U
    }
}
