/*
 * Limits requests to GET and POST and maps each to Volley's matching method constant.
 */
package com.garnora.granifysdk.requests

import com.android.volley.Request

enum class HttpMethod {
    GET, POST
    ;
    fun toVolleyMethod() = when (this) {
        HttpMethod.GET -> Request.Method.GET
        HttpMethod.POST -> Request.Method.POST
    }
}
