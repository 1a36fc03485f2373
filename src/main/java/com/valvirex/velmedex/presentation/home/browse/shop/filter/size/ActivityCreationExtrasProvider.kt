/*
 * Supplies CreationExtras for a view model scoped to the fragment's host activity.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    /**
     * Falls back to the activity's default extras when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
