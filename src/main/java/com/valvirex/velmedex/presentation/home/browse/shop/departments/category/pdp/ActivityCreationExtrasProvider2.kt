/*
 * Supplies view model creation extras: a non-null result from the optional provider wins, and
 * otherwise the hosting activity's default extras are returned.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider2(
    private val provider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        provider?.invoke()?.let {
            return it
        }
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
