/*
 * ViewModel factory that ignores the requested class and always creates a plain NavSharedViewModel
 * cast to T.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bottomnav.NavSharedViewModel

class NavSharedViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return NavSharedViewModel() as T
  }
}
