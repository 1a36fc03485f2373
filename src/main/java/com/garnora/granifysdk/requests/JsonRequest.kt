/*
 * Turns a JsonRequestDetails into a Volley JSON-object request using its method, URL and body, and
 * sends it with a User-Agent header. That header names the device type, the platform's http.agent
 * property, and the client app's package name and code version.
 */
package com.garnora.granifysdk.requests

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.garnora.granifysdk.models.DeviceType
import java.util.HashMap
import org.json.JSONObject

internal class JsonRequest(
    requestDetails: JsonRequestDetails,
    private val deviceType: DeviceType,
    private val clientCodeVersion: String,
    private val clientPackageName: String,
    val listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener,
) : JsonObjectRequest(
    requestDetails.method.toVolleyMethod(),
    requestDetails.url,
    requestDetails.body,
    listener,
    errorListener,
) {
    private fun getUserAgent(): String = "BeltatoSDK/3.2.0 " +
            "(Android; ${deviceType.identifier}) ${System.getProperty("http.agent")} " +
            "beltato-app-${clientPackageName}/${clientCodeVersion} (beltato-enabled-app)"

    @Throws(com.android.volley.AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> = HashMap(super.getHeaders()).apply {
        put("User-Agent", getUserAgent())
    }
}
