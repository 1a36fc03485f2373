/*
 * String constants for loyalty request header names and values, visible only within this module.
 */
package com.valvirex.profile.loyalty.domain.utils

internal const val CLIENT_ID = "client-id"
internal const val ACCEPT_LANGUAGE = "Accept-Language"
internal const val IS_PII_REQUIRED = "IsPIIRequired"
internal const val PREVIEW_TYPE = "previewType"
internal const val ANDROID_MOBILE_APP = "ANDROID_MOBILE_APP"
internal const val CORRELATION_ID = "correlation-Id"
