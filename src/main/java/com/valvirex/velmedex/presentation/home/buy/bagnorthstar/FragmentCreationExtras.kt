/*
 * Produces the CreationExtras for a view model lookup, preferring the supplied producer and
 * otherwise using the host activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtras(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Read into a local so the null check smart-casts it for the call below.
        val function0 = extrasProducer
        if (function0 != null) {
            return function0.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
