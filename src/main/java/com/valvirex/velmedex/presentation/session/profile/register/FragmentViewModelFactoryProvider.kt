/*
 * Returns the host activity's default view model factory, so view models requested through it are
 * built the way the activity would build them; it fails if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
