/*
 * Wraps a one-argument function as a LiveData Observer. onChanged forwards each value to that
 * function, and equality and hashing follow the wrapped function, so two adapters around the same
 * function compare equal and hash alike.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ProductReviewsFragmentObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        this.function

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
