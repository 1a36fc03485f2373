/*
 * Reads and writes session header values through ClientSessionPreferences, so values set by the
 * update methods appear in the next map from getDefaultHeaders.
 */
package com.valvirex.wallet.barclays.framework.utils

import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences

class HeadersDataSource(private val clientSessionPreferences: ClientSessionPreferences) {

    /**
     * A new map is built from the current preference values on each call, so callers can change it
     * without touching the stored values.
     */
    fun getDefaultHeaders(): HashMap<String, String> = with(clientSessionPreferences) {
        hashMapOf("sessionId" to clientSessionId, "x-brandmarket" to brandMarker, "Authorization" to clientAuthToken)
    }
    fun updateSessionId(sessionId: String) = with(clientSessionPreferences) {
        clientSessionId = sessionId
    }
    fun updateClientToken(token: String) = with(clientSessionPreferences) {
        clientAuthToken = token
    }
    fun updateBrandMarket(brand: String) = with(clientSessionPreferences) {
        brandMarker = brand
    }
}
