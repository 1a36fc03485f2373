/*
 * Builds the header map for an auth token request from a client id, through one shared instance.
 * Each call returns a new HashMap, so callers may change it without affecting later calls.
 */
package obvevel

import android.util.Base64

/**
 * Singleton that prepares the headers required for the PayPal auth token request.
 */
class ObveVelHeaders private constructor() {

    fun buildAuthHeaders(clientId: String): Map<String, String> {
        val userPass = clientId
        // NO_WRAP keeps the Base64 text on one line, because a line break would split the header
        // value.
        val encodedValue: String =
            Base64.encodeToString(userPass.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val headers: MutableMap<String, String> = HashMap()
        headers.put("Authorization", "Basic " + encodedValue)
        headers.put("client_id", clientId)
        headers.put(
            "PAYPAL-ENTRY-POINT",
            "http://uri.paypal.com/API_UNKNOWN/Server/oauth2/PlatformApiServ/POST_token?flow_type=nativexo"
        )
        return headers
    }

    companion object {
        // Single shared instance
        @JvmStatic
        val instance: ObveVelHeaders = ObveVelHeaders()
    }
}
