/*
 * Returns the fallback lambda's creation extras when it exists and gives non-null. Otherwise it
 * returns the host activity's default extras, and requireActivity throws if the fragment is
 * detached.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val fallback: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return fallback?.invoke()
            ?.takeIf { it != null }
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
