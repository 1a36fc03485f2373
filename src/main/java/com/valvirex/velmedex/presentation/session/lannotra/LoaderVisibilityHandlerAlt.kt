/*
 * Casts the payload to Boolean and passes it to the fragment's showLoader; null or other types
 * throw.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import kotlin.Unit

internal class LoaderVisibilityHandlerAlt(
	private val receiver: LannoTraFragment,
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		forwardShowLoader(p1 as Boolean)
		return Unit
	}

	fun forwardShowLoader(show: Boolean) = receiver.showLoader(show)
}
