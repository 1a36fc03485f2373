/*
 * Returns the producer's CreationExtras when a producer is given, otherwise the default creation
 * extras of the fragment's host activity.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentCreationExtrasProviderCopy(
    private val producer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * A null producer, not a null result, selects the activity fallback; requireActivity throws
     * when the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
