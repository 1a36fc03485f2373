/*
 * Selects the owner's default ViewModelProvider.Factory if the owner implements
 * HasDefaultViewModelProviderFactory, else the fragment's default factory. The owner Lazy is
 * forced on each call before this check.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CheckoutPreviewViewModelFactoryProducer(private val thisViewModels : Fragment, private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
  override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
}
