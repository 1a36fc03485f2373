package com.valvirex.velmedex.presentation.session.lannotra

import dk0.k0_2

internal class ViewModelEventHandler(
	private val receiver: LannoTraFragment,
) : pk0.l_2<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// A null or non-LannoTraEvent payload throws here instead of reaching the fragment.
		forwardTriageEvent(p1 as LannoTraViewModel.LannoTraEvent)
		return k0_2.a
	}

	fun forwardTriageEvent(event: LannoTraViewModel.LannoTraEvent) = receiver.handleLannoTraEvent(event)
}
