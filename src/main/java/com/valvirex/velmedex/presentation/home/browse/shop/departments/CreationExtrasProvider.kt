/*
 * Supplies creation extras, preferring a caller-given producer and otherwise using the activity's
 * defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
            private val extrasProducer: Function0<CreationExtras?>?,
            private val fragment: Fragment
        ) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras  {
        // A null producer or a null result both fall back to the activity defaults, which need an
        // attached fragment.
        return (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
