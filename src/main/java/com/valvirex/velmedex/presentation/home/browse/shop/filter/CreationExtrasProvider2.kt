/*
 * Supplies CreationExtras for view model creation, using the given producer when there is one and
 * the host activity's defaults otherwise.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer falls through to the activity's extras, and requireActivity throws if
        // the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
