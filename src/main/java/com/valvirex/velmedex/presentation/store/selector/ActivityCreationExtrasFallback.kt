/*
 * Supplies ViewModel creation extras for a fragment. It prefers the optional fallback lambda's
 * result and otherwise uses the host activity's defaults.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNUSED_EXPRESSION")
class ActivityCreationExtrasFallback(
    private val fallback: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // If the lambda is missing or returns null, the call falls through to requireActivity.
        // That throws when the fragment is not attached.
        return fallback?.invoke()
            ?.takeIf { it != null }
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
