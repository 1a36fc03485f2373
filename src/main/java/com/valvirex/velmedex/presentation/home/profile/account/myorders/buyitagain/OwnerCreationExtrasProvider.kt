/*
 * Resolves CreationExtras, preferring the optional provider and otherwise using the host
 * activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null provider makes this depend on the fragment being attached.
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
