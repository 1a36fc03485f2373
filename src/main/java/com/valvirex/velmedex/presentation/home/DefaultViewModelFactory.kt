/*
 * ViewModel factory that ignores the requested class and always returns a ShippingInfoViewModel,
 * built with a new ShippingInfoMapper and cast to T.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mybag.ShippingInfoMapper
import fennezo.sheet.ShippingInfoViewModel

class DefaultViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return ShippingInfoViewModel(ShippingInfoMapper()) as T
  }
}
