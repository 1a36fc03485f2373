/*
 * ViewModel factory that disregards the requested class and returns a new FilterParamViewModel,
 * which takes no arguments, cast to T.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import presentation.shared.FilterParamViewModel

class FilterParamViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return FilterParamViewModel() as T
  }
}
