/*
 * Sends the pickup person's details through ShippingInfoUseCase and publishes the outcome. Each
 * sendPickupInfo call collects the use case's flow in viewModelScope and toggles the loader around
 * the collection. It then either posts the returned Checkout or raises an error through the
 * delegated ErrorTriggerViewModel.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EditPickupViewModel(
  private val shippingInfoUseCase: ShippingInfoUseCase
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

  val onDisplayLoader: LiveData<Boolean> get() = _onDisplayLoader
  val onPickupInfoUpdated: LiveData<Checkout> get() = _onPickupInfoUpdated

  private val _onDisplayLoader: SingleLiveData<Boolean> = SingleLiveData()
  /**
   * The latest Checkout stays here, so an observer that attaches later still receives it.
   */
  private val _onPickupInfoUpdated: MutableLiveData<Checkout> = MutableLiveData()

  fun sendPickupInfo(person: Person) {
    viewModelScope.launch {
      // The first three arguments are null, so only the person is sent. The loader shows at the
      // start and is hidden on completion, whether the flow ends normally or fails.
      shippingInfoUseCase.sendShippingInfo(null, null, null,
          person).onStart { _onDisplayLoader.value = true }
          .onCompletion { _onDisplayLoader.value = false }.collect {
            when (it) {
              is Success -> {
                _onPickupInfoUpdated.value = it.value
              }

              is Failure -> {
                // The retry action calls sendPickupInfo again with the same person, which launches
                // a fresh collection.
                postError(it.reason) { sendPickupInfo(person) }
              }
            }
          }
    }
  }
}
