/*
 * Adds a baseUrl property: the request URL without its query string and encoded path.
 */
package com.valvirex.wallet.authentication.framework.utils

import okhttp3.Request

internal val Request.baseUrl: String get() = this.url.toString().substringBefore('?').removeSuffix(this.url.encodedPath)
