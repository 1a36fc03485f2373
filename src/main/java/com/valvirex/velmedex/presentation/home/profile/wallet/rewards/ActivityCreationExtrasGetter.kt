/*
 * Supplies CreationExtras on demand, using the given producer when it returns a value and the host
 * activity's default extras otherwise.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity()
        .defaultViewModelCreationExtras
}
