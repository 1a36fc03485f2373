/*
 * HTTP header names and values, cookie names and a form body key that are used when building
 * authentication requests.
 */
package com.valvirex.wallet.authentication.framework.utils

internal const val HEADER_VALUE_DEV_TRACKING_ID_TOKEN = "android-token-"
internal const val HEADER_VALUE_DEV_TRACKING_ID_REFRESH_TOKEN = "android-refresh-token-"

internal const val HEADER_KEY_XSRF = "X-XSRF-Header"
internal const val HEADER_VALUE_XSRF = "PingFederate"

/**
 * Three content types: form-encoded, plain JSON, and a vendor JSON type for the username and
 * password check.
 */
internal const val HEADER_KEY_CONTENT_TYPE = "Content-Type"
internal const val HEADER_VALUE_CONTENT_TYPE_FORM = "application/x-www-form-urlencoded"
internal const val HEADER_VALUE_CONTENT_TYPE_JSON = "application/json"
internal const val HEADER_VALUE_CONTENT_TYPE_PING = "application/vnd.pingidentity.checkUsernamePassword+json"

internal const val HEADER_KEY_COOKIE_PF = "PF"
internal const val HEADER_KEY_COOKIE_PF_PERSISTENT = "PF.PERSISTENT"
internal const val HEADER_VALUE_COOKIE_TMX = "tmxSessionID"

/**
 * Form field name under which a revoke request body carries the token.
 */
internal const val REVOKE_TOKEN_BODY_KEY = "token"
internal const val HEADER_KEY_DEV_TRACKING_ID = "dev-tracking-id"
internal const val HEADER_KEY_AUTHORIZATION = "Authorization"
internal const val HEADER_SESSION_KEY = "sessionId"

internal const val X_LOCALE_KEY = "X-Locale"
internal const val BRAND_MARKET_KEY = "X-BrandMarket"

internal const val I_PRLB_KEY = "i-prlb"
internal const val I_PRLB_VALUE = "e"
