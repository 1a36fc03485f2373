/*
 * Details for a GET request to a URL, always sent without a body.
 */
package com.garnora.granifysdk.requests

internal class JsonGetRequestDetails(url: String) : JsonRequestDetails(url, HttpMethod.GET, null)
