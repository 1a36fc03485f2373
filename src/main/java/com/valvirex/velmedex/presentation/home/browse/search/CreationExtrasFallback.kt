/*
 * Provides CreationExtras for ViewModel creation, preferring the given primary lambda over the
 * activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasFallback(
    private val primary: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null primary reaches the fallback, since the lambda itself returns non-null
        // extras.
        return primary?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
