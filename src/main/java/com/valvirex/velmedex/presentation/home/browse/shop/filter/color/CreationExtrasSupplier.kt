/*
 * Picks the creation extras for building a view model at activity scope.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.color

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?,
                                     private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer always wins; the activity's default extras are used only when no
        // producer was passed.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
