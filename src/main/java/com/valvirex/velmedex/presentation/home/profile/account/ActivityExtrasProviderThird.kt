/*
 * Returns ViewModel creation extras, taken from the producer if present, else from the host
 * activity.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProviderThird(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * Only a null producer reaches requireActivity, which throws when the fragment is not
     * attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
