/*
 * Supplies creation extras from the given producer, falling back to the hosting activity's default
 * extras only when no producer was given; requireActivity throws if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class MemberPerksActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
