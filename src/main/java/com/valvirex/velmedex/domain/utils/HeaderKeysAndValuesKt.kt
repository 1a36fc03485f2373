/*
 * Top-level string constants naming HTTP header keys, form field names and fixed header values
 * shared across the domain layer.
 */
package com.valvirex.velmedex.domain.utils

const val LOWERCASE_APP = "app"

//Headers
const val X_CLIENT_ORIGIN = "Origin"
const val CONTENT_TYPE_KEY = "Content-Type"
const val USER_AGENT = "User-Agent"
const val FULL_STORY_KEY = "X-FullStory-URL"
const val REQUEST_TYPE = "request-type"
const val REQUEST_DATE = "request-date"
const val E_TAG = "etag"
const val DRAFT_ORDER_ID = "draft-order-id"
const val BAG_ID_KEY = "bag-id"
const val PREVIEW_DATE = "x-preview-date"
const val PREVIEW_TYPE = "x-preview-type"
const val AUTHORIZATION_KEY = "Authorization"
const val API_KEY = "ApiKey"
const val API_MODE_KEY = "x-api-mode"
/**
 * Fixed value for the API_MODE_KEY header.
 */
const val API_MODE_VALUE = "microservice"
const val API_SYNTHETIC_ORDER = "x-api-synthetic-order"
const val SYNTHETIC_USER_AGENT_VALUE = "Gid_synthetic"
/**
 * FORM_URL_ENCODED is a Content-Type value; GRANT_TYPE and REFRESH_TOKEN_KEY are the OAuth 2.0
 * form field names for a refresh-token grant.
 */
const val FORM_URL_ENCODED = "application/x-www-form-urlencoded"
const val GRANT_TYPE = "grant_type"
const val REFRESH_TOKEN_KEY = "refresh_token"
/**
 * BRAND_MARKET_KEY, X_LOCALE_KEY and SESSION_ID_KEY are the three headers that
 * GuestHeadersUseCaseImpl always sends.
 */
const val BRAND_MARKET_KEY = "X-BrandMarket"
const val X_LOCALE_KEY = "X-Locale"
const val SESSION_ID_KEY = "sessionId"
const val MOBILE_APP_ANDROID = "AndroidNativeApp"
const val APP = "APP"
const val ASSOCIATE_KEY = "x-associate"
const val APR = "APR"
const val I_PRLB_KEY = "i-prlb"
/**
 * Fixed value for the I_PRLB_KEY header.
 */
const val I_PRLB_VALUE = "e"
