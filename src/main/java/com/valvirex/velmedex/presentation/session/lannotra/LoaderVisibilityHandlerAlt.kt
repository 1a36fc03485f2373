package com.valvirex.velmedex.presentation.session.lannotra

import dk0.k0_2

internal class LoaderVisibilityHandlerAlt(
	private val receiver: LannoTraFragment,
) : pk0.l_2<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// The cast throws when p1 is null or not a Boolean.
		forwardShowLoader(p1 as Boolean)
		return k0_2.a
	}

	fun forwardShowLoader(show: Boolean) = receiver.showLoader(show)
}
