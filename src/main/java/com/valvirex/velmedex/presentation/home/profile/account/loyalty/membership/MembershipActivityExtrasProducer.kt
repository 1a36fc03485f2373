/*
 * Produces creation extras for an activity-scoped view model. The caller's producer wins when it
 * gives a non-null value; otherwise the host activity's defaults are used.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class MembershipActivityExtrasProducer(
    val extrasProducer: Function0<CreationExtras>?,
    val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall through to the activity
        // defaults.
        var extras: CreationExtras? = if (extrasProducer != null) extrasProducer.invoke() else null
        if (extras != null) {
            return extras
        }
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
