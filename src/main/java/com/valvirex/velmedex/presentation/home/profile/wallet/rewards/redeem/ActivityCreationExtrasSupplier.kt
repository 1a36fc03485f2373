/*
 * Supplies CreationExtras for an Activity-scoped ViewModel lookup.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasSupplier(
    private val extrasSupplier: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Activity defaults apply only when no supplier was passed, since its result is non-null;
        // requireActivity throws if the fragment is detached.
        return extrasSupplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
