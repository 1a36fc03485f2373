/*
 * Wraps a Kotlin lambda as a LiveData Observer. Its equality and hash follow the wrapped function,
 * so two wrappers around the same lambda compare equal.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<S>(private val function: (S?) -> Unit) : Observer<S>, FunctionAdapter {

	override fun onChanged(t: S) {
		function(t)
	}

	/**
	 * Only another Observer that also exposes a function delegate can be equal, and only when both
	 * delegates are the same function.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> &&
			other is FunctionAdapter &&
			getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun hashCode() = getFunctionDelegate().hashCode()
}
