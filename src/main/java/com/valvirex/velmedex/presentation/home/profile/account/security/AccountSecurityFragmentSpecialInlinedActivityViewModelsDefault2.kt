/*
 * Supplies CreationExtras for an activity-scoped view model. Extras from the optional producer
 * win. When there is no producer, or it returns null, the hosting activity's default extras are
 * used.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedActivityViewModelsDefault2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras?
        extras = if (extrasProducer != null) this.extrasProducer.invoke() else null
        // This fallback goes through requireActivity, so the fragment must be attached when no
        // producer extras are available.
        val extras1 = if (extras != null) extras else {
            val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
            defaultViewModelCreationExtras
        }
        return extras1
    }
}
