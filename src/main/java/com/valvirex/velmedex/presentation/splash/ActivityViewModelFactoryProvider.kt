/*
 * Resolves the host activity's default view-model factory on each call, so the fragment can build
 * activity-scoped view models.
 */
package com.valvirex.velmedex.presentation.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
