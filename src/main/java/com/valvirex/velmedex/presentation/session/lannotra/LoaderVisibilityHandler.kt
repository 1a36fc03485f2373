/*
 * Forwards a boxed Boolean to the fragment's showLoader; a null or non-Boolean payload throws on
 * the cast.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import kotlin.Unit

internal class LoaderVisibilityHandler(
	private val receiver: LannoTraFragment,
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		forwardShowLoader(p1 as Boolean)
		return Unit
	}

	fun forwardShowLoader(show: Boolean) = receiver.showLoader(show)
}
