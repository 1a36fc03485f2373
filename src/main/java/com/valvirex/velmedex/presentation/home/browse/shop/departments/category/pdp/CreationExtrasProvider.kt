/*
 * Supplies the CreationExtras for building a ViewModel. A caller's producer is used when it
 * returns non-null extras. Otherwise the owner's default extras are used, or empty extras when the
 * owner has no default factory.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerProducer: (() -> CreationExtras)?,
    private val owner: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extrasProducer = ownerProducer?.invoke()
    if (extrasProducer != null) return extrasProducer

    // Fall back to the owner's default extras, or empty ones
    val owner = owner.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
    else CreationExtras.Empty
  }
}
