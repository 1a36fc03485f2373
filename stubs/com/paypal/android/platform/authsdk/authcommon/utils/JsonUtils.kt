/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: reads one field of a JSON
 * string.
 */
package com.paypal.android.platform.authsdk.authcommon.utils

import org.json.JSONException
import org.json.JSONObject

fun String.toJsonDataId(key: String): String? =
    try {
        JSONObject(this).optString(key).takeIf { it.isNotEmpty() }
    } catch (e: JSONException) {
        null
    }
