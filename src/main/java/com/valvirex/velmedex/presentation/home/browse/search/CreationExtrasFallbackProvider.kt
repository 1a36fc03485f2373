/*
 * Supplies ViewModel creation extras, using the given producer when there is one and otherwise the
 * host activity's default extras, which requires the fragment to be attached.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallbackProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
