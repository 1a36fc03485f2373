/*
 * Gives a view model lookup its CreationExtras: the supplied producer's result when one is given,
 * else the host activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The local copy lets the null check below smart-cast the nullable producer.
        val function0 = extrasProducer
        if (function0 != null) {
            return function0.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
