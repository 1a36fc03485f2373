/*
 * Shared header names and values, a numeric session login time and an error code string for the
 * domain layer.
 */
package com.valvirex.wallet.barclays.domain.utils

const val BARCLAYS_AUTHORIZATION_KEY = "Authorization"
const val BARCLAYS_X_TOKEN_HEADER = "x-barclays-token"
const val BARCLAYS_SESSION_ID_KEY = "sessionId"
const val BARCLAYS_SOURCE_DEVICE_TYPE_ANDROID = "ANDROID"
const val BARCLAYS_CONTENT_TYPE_JSON = "application/json"
const val BARCLAYS_BRAND_MARKET_KEY = "x-brandmarket"
const val BARCLAYS_PRODUCT = "GAP"
const val DUMMY_SESSION_LOGIN_TIME = 60_000
const val PAYMENT_EXCEED_ERROR = "OTPY_ERR_9021"
