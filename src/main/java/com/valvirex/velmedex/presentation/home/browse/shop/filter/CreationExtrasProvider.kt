/*
 * Gives CreationExtras from the supplied producer when one is passed, otherwise the host
 * activity's default extras, which requires an attached fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment) : Function0 <CreationExtras>{
    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
