/*
 * Resolves CreationExtras by calling the producer if one is present; only a null producer falls
 * back to the host activity's defaults, read at invocation time.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FallbackCreationExtrasProvider(private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment) : Function0 <CreationExtras> {
    override fun invoke(): CreationExtras {
        return  producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
