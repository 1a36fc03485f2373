/*
 * Yields CreationExtras from the optional producer when it gives a non-null value, and otherwise
 * the host activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ExtrasWithActivityFallbackSix(
    private val producer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val f1Producer = producer
        if (f1Producer != null) {
            val result = f1Producer.invoke()
            if (result != null) {
                return result
            }
        }
        // Reached when there is no producer or it returned null; for example a null producer
        // always lands here.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
