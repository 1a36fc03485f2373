/*
 * Supplies the host activity's default ViewModelProvider factory on each call; requireActivity
 * throws IllegalStateException if the fragment is not yet attached.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class ViewModelFactorySupplier(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory
        = fragment.requireActivity().defaultViewModelProviderFactory
}
