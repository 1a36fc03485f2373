/*
 * Picks the creation extras for building a ViewModel, preferring the given supplier over the host
 * activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val supplier: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * Only a null supplier falls back, because the supplier itself returns non-null extras.
     */
    override fun invoke(): CreationExtras =
        supplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
