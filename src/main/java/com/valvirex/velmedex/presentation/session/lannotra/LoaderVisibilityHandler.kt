package com.valvirex.velmedex.presentation.session.lannotra

import dk0.k0_2

internal class LoaderVisibilityHandler(
	private val receiver: LannoTraFragment,
) : pk0.l_2<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// A null or non-Boolean p1 makes this cast throw.
		forwardShowLoader(p1 as Boolean)
		return k0_2.a
	}

	fun forwardShowLoader(show: Boolean) = receiver.showLoader(show)
}
