/*
 * Supplies view-model creation extras from the given producer when there is one, and otherwise
 * from the host activity's defaults; the fallback needs the fragment to be attached.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
