/*
 * Produces CreationExtras for ViewModel creation: the caller's producer when one is given,
 * otherwise the hosting activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasWithActivityFallback(
    private val producerExtras: (()-> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), (()-> CreationExtras) {

    override fun invoke(): CreationExtras {
        return producerExtras?.let { producer ->
            producer()
        } ?: run {
            // Reached only when producerExtras is null; requireActivity throws if the fragment is
            // detached.
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
