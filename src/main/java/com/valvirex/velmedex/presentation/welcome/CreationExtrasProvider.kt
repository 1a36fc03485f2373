/*
 * Yields the given producer's CreationExtras if a producer exists, and otherwise the host
 * activity's defaults. requireActivity throws when the fragment is detached.
 */
package com.valvirex.velmedex.presentation.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
            fragment.requireActivity().defaultViewModelCreationExtras
}
