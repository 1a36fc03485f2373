package com.valvirex.velmedex.presentation.session.lannotra

import dk0.k0_2
import validations.Field

internal class FieldStateHandler(
	private val receiver: LannoTraFragment,
) : pk0.l_2<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// Null passes through; only a non-Field value makes the cast throw.
		forwardFieldState(p1 as Field?)
		return k0_2.a
	}

	fun forwardFieldState(field: Field?) = receiver.updateFieldState(field)
}
