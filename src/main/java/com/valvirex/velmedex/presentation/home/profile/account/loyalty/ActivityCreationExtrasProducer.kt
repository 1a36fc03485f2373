/*
 * Gives creation extras for an activity-scoped view model: a caller-supplied producer wins,
 * otherwise the hosting activity's default extras are used.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
