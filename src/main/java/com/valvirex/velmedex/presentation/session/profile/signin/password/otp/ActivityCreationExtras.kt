/*
 * Supplies CreationExtras for a view model scoped to the fragment's hosting activity: a given
 * producer's non-null result is used, otherwise the activity's default extras.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Reference adapter for CreationExtras, respecting any explicit producer.
internal class ActivityCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    @Override
    public override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (this.extrasProducer != null) {
            // A null result falls through to the activity's extras rather than being returned.
            extras = this.extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        extras = this.fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
