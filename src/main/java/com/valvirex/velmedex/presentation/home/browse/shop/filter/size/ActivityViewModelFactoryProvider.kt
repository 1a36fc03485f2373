/*
 * Supplies the host activity's default view model factory; requireActivity throws
 * IllegalStateException if the fragment is not attached when this is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
