package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: kotlin.Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
  /**
   * The first call resolves the lazy owner, and later calls reuse that owner.
   */
  override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
