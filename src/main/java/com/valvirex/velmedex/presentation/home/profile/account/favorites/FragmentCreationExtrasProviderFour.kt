/*
 * Yields view model CreationExtras from the optional producer, or from the host activity's
 * defaults when no producer was passed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentCreationExtrasProviderFour(
    private val producer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The activity is looked up on each invoke, and requireActivity throws if the fragment is
     * detached at that moment.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
