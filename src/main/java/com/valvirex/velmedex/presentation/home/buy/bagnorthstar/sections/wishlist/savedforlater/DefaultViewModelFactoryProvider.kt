/*
 * Lazily returns the host activity's default ViewModelProvider.Factory, so the fragment builds
 * activity-scoped view models the way the activity would.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProvider(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
