/*
 * Details for a POST request sending the given JSON object as its body.
 */
package com.garnora.granifysdk.requests

import org.json.JSONObject

@Suppress("Unused")
internal class JsonPostRequestDetails(url: String, body: JSONObject) : JsonRequestDetails(url, HttpMethod.POST, body)
