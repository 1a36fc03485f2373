/*
 * Yields CreationExtras for an activity-scoped ViewModel, preferring the optional producer's
 * result.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		var result: CreationExtras? = null
		if (extrasProducer != null) result = extrasProducer()
		// A null producer or a null result falls back to the activity defaults; requireActivity
		// throws when the fragment is detached.
		return result ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
