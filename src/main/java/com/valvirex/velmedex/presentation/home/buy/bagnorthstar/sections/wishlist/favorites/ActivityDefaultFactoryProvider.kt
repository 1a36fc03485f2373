/*
 * Supplies the host activity's default ViewModelProvider.Factory on each call; requireActivity
 * throws if the fragment is not attached at that moment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

public class ActivityDefaultFactoryProvider(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
