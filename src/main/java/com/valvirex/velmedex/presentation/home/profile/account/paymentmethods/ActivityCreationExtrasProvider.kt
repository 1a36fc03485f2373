/*
 * Supplies CreationExtras for a view model: the given producer's result when a producer exists,
 * otherwise the hosting activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer:Function0<CreationExtras>?,
    private val fragment:Fragment
)
:Function0<CreationExtras>{
    override fun invoke():CreationExtras{
        // Without a producer, control falls through to the activity's default extras.
        extrasProducer?.invoke() ?.let{return  it }
        // requireActivity throws IllegalStateException while the fragment is detached.
        val owner:FragmentActivity = fragment.requireActivity()
        return owner.defaultViewModelCreationExtras
    }
}
