/*
 * Lazily supplies ViewModel creation extras. A caller-given provider wins; when it is null, the
 * host activity's default extras are used instead.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras2(private val extrasProvider: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras>{

    override fun invoke(): CreationExtras {
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
