package com.valvirex.velmedex.presentation.session.lannotra

import kotlin.Unit

internal class ViewModelEventHandler(
	private val receiver: LannoTraFragment,
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// A null or non-LannoTraEvent payload throws here instead of reaching the fragment.
		forwardTriageEvent(p1 as LannoTraViewModel.LannoTraEvent)
		return Unit
	}

	fun forwardTriageEvent(event: LannoTraViewModel.LannoTraEvent) = receiver.handleLannoTraEvent(event)
}
