/*
 * Supplies ViewModel creation extras, preferring the given producer's non-null result and
 * otherwise falling back to the host activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
