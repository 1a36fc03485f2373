/*
 * Chooses the CreationExtras for building an activity-scoped view model. It prefers a
 * caller-supplied producer and otherwise falls back to the activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ActivityCreationExtrasProvider provides a way to get the [CreationExtras] for
 * a given [Fragment]. If an [extrasProducer] is provided, it is used to get the extras,
 * if not, the fragment's activity's default extras are used.
 *
 * CreationExtras are used when creating a ViewModel. They allow you to specify
 * extra parameters to be passed to the ViewModel when it is created.
 *
 * @param extrasProducer The function to produce the CreationExtras. If null, the fragment's activity's default extras are used.
 * @param fragment The fragment for which the extras are being produced.
 */
class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

	/**
	 * The fallback applies only when extrasProducer itself is null, because a present producer
	 * returns non-null extras. For example, extrasProducer = null yields the activity's
	 * defaultViewModelCreationExtras, and this requires the fragment to be attached.
	 */
	public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

}
