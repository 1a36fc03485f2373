/*
 * Supplies ViewModel creation extras, taking the producer's result when one is given, else the
 * host activity's defaults.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
	private val extrasProducer: Function0<CreationExtras>?,
	private val fragment: Fragment,
) : Function0<CreationExtras> {
	/**
	 * requireActivity throws if the fragment is not attached at call time.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
