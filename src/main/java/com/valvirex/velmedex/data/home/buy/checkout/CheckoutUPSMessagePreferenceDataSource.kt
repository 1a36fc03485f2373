/*
 * Contract for reading and writing a single boolean UPS message state.
 */
package com.valvirex.velmedex.data.home.buy.checkout

interface CheckoutUPSMessagePreferenceDataSource {
    fun getUPSMessageState(): Boolean
    fun setUPSMessageState(state: Boolean)
}
