/*
 * Provides ViewModel creation extras: the given supplier's result when a supplier exists.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val supplier: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * Otherwise it reads the activity's default extras at call time, which needs an attached
     * fragment.
     */
    override fun invoke(): CreationExtras =
        supplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
