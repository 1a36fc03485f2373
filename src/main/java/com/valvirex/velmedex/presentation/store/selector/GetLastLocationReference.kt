/*
 * Turns a receiver into a () -> Unit that calls getLastLocation on it. A receiver that is not a
 * StoreSelectorFragment fails with ClassCastException only when invoked.
 */
package com.valvirex.velmedex.presentation.store.selector

@Suppress("FunctionName")
internal class GetLastLocationReference(private val receiver: Any) :
    () -> Unit {
    override fun invoke(): Unit = (receiver as StoreSelectorFragment).getLastLocation()
}
