/*
 * Declares storage for one boolean UPS message flag with a setter and a getter.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

interface CheckoutUPSMessagePreferenceRepository {
    fun setUPSMessageState(state: Boolean)
    fun getUPSMessageState(): Boolean
}
