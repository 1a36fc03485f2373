/*
 * Chooses CreationExtras for ViewModel creation: a given provider's result first, then the host
 * activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback reads the activity, not the fragment, and throws when the fragment is
        // detached.
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
