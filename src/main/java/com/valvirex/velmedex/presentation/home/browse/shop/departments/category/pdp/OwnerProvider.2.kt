package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

  /**
   * Calls ownerProducer again on every invoke; nothing is cached here.
   */
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
