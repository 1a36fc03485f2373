/*
 * Lazily returns the hosting activity's default ViewModelProvider.Factory, so the activity rather
 * than the fragment decides how view models are built.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DefaultFactoryProvider(
    val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
