package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
	private val extrasProducer: pk0.a_2<CreationExtras>?,
	private val fragment: Fragment,
) : pk0.a_2<CreationExtras> {
	/**
	 * Without a producer, uses the activity's defaults; throws if the fragment is detached.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
