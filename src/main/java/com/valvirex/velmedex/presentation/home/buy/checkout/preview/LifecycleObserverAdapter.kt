/*
 * Turns an (Any?) -> Unit function into a LiveData Observer whose equality follows the wrapped
 * function. As a result, two adapters built around the same function count as the same observer.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts the given function to an Observer, allowing it to be used as a LiveData observer.
 *
 * @param function The function that will be invoked when the observed data changes.
 */
private class LifecycleObserverAdapter(private val function: /* p0: T! */ (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

	/**
	 * It is equal only to another Observer that is also a FunctionAdapter with an equal delegate.
	 * This lets removeObserver match an observer that was registered through a different adapter
	 * instance.
	 */
	override fun equals(other: Any?): Boolean = other is
	        Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as
	        FunctionAdapter).getFunctionDelegate()

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * The hash is taken from the delegate so that it stays consistent with equals.
	 */
	override fun hashCode(): Int = getFunctionDelegate().hashCode()

	override fun onChanged(p0: /* p0: T! */ Any?) {
		// The value, possibly null, is forwarded without any check.
		function(p0)
	}

}
