package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given producer's extras, falling back to the activity's defaults.
class CreationExtrasProducer(
    private val producer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // A null producer and a producer returning null both fall through to the activity's
        // default extras.
        producer?.invoke()?.run { return this }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
