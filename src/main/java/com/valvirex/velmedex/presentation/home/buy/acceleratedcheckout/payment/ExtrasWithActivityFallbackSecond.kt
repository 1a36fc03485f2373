/*
 * Yields CreationExtras from the given producer, falling back to the hosting activity's default
 * extras when no producer was passed.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasWithActivityFallbackSecond(
    private val producerExtras: (()-> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), (()-> CreationExtras) {

    override fun invoke(): CreationExtras {
        return producerExtras?.let { producer ->
            producer()
        } ?: run {
            // The fallback applies only when producerExtras is null; requireActivity throws
            // IllegalStateException while detached.
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
