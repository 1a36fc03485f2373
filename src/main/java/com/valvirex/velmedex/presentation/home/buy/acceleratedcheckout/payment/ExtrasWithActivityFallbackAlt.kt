/*
 * Chooses CreationExtras for a ViewModel: a supplied producer wins, and without one the hosting
 * activity's defaults are used.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasWithActivityFallbackAlt(
    private val producerExtras: (()-> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), (()-> CreationExtras) {

    override fun invoke(): CreationExtras {
        return producerExtras?.let { producer ->
            producer()
        } ?: run {
            // Runs only for a null producerExtras, because the producer itself returns non-null
            // extras; requires attachment.
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
