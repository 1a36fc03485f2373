/*
 * Wraps a nullable-argument lambda as a LiveData Observer whose equality follows the lambda. Two
 * adapters built from the same function instance therefore count as the same observer.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
A delegating observer to simply propagate the calls from the Observer to its sole [function] lambda.
 */
internal class NewOrderConfirmationObserverAdapter<T>(
  private val function: Function1<T?, Unit>,
) : Observer<T?> by observer(function), FunctionAdapter {
    /**
     * Exposes the wrapped lambda so equals and hashCode can compare adapters by it.
     */
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Another observer is equal only if it is also a FunctionAdapter whose delegate equals this
     * lambda. Separately written lambdas with the same body stay unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    private companion object {
        /**
         * Creates and returns an observer using [eventReceiver] lambda to receive [onChanged] events.
         */
        fun <T> observer(eventReceiver: Function1<T?, Unit>): Observer<T?> {
            // Every onChanged value, null included, is passed straight to the lambda.
            return (Observer { t: T? -> eventReceiver(t) })
        }
    }
}
