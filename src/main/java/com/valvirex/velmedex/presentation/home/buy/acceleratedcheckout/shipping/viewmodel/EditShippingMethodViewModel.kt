/*
 * Receives a checkout, keeps its shipping methods and publishes them as chooser rows for the view.
 * initWithCheckout stores the list and maps it through ShippingMethodsUiMapper. It then posts the
 * rows on a SingleLiveData, which the view reads through the read-only onShowShippingMethodsList.
 * Error triggering is delegated to ErrorTriggerViewModelImpl.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.mapper.ShippingMethodsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.common.utils.observers.SingleLiveData

class EditShippingMethodViewModel(
    private val shippingMethodsUiMapper: ShippingMethodsUiMapper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Mutable backing stream, exposed only as LiveData so that observers cannot post to it.
     */
    private var _onShowShippingMethodsList =
        SingleLiveData<List<ChooserItem.ChooserItemShippingMethod>>()
    val onShowShippingMethodsList: LiveData<List<ChooserItem.ChooserItemShippingMethod>>
        get() = _onShowShippingMethodsList
    /**
     * List from the last initWithCheckout call; it stays null until that call is made.
     */
    private var shippingMethods: List<ShippingMethod>? = null

    private fun showShippingMethodsList(shippingMethods: List<ChooserItem.ChooserItemShippingMethod>) {
        // Setting value is synchronous and, per LiveData, must run on the main thread.
        _onShowShippingMethodsList.value = shippingMethods
    }

    fun initWithCheckout(checkout: Checkout) {
        shippingMethods = checkout.shippingMethods
        // A checkout whose shippingMethods is null still posts an empty list.
        mapAndShowEditShippingMethodUIList(shippingMethods.orEmpty())
    }

    private fun mapAndShowEditShippingMethodUIList(shippingMethodList: List<ShippingMethod>) {
        val shippingMethodUiItems = mapToShippingMethodUiItems(shippingMethodList)
        showShippingMethodsList(shippingMethodUiItems)
    }

    private fun mapToShippingMethodUiItems(
        shippingMethodList: List<ShippingMethod>
    ): List<ChooserItem.ChooserItemShippingMethod> =
        shippingMethodsUiMapper.mapToShippingMethodList(shippingMethodList)
}
