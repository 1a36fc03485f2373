/*
 * Adapts a one-argument callback to the fragment's field state update, returning Unit.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import kotlin.Unit
import form.Field

internal class FieldStateHandler(
	private val receiver: LannoTraFragment,
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// Null passes this nullable cast; any other non-Field value throws.
		forwardFieldState(p1 as Field?)
		return Unit
	}

	fun forwardFieldState(field: Field?) = receiver.updateFieldState(field)
}
