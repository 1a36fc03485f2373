/*
 * Wraps a receiver as a no-argument callback that calls getLastLocation on it. The cast runs at
 * each invoke and throws unless the receiver is a StoreSelectorFragment.
 */
package com.valvirex.velmedex.presentation.store.selector

@Suppress("FunctionName")
internal class GetLastLocationCallback(private val receiver: Any): Function0<Unit> {
    override fun invoke(): Unit = (receiver as StoreSelectorFragment).getLastLocation()
}
