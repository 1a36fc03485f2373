/*
 * Same logic as CreationExtrasProvider. The fallback path calls requireActivity, so it fails if
 * the fragment is detached at that moment.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderAlt(
    private val producer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
