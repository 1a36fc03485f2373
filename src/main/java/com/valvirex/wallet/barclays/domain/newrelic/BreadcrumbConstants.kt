/*
 * Shared text values for breadcrumb tags and for tracking of token-retrieval errors; the values
 * without the internal modifier are also usable outside this module.
 */
package com.valvirex.wallet.barclays.domain.newrelic

internal const val BREADCRUMB_TAG_ATTESTATION_ERROR_VALUE = "Tap And Pay Attestation Error"
internal const val BREADCRUMB_TAG_SUCCESS_VALUE = "Success"
internal const val BREADCRUMB_TAG_FAILURE_VALUE = "Failure"
internal const val BREADCRUMB_TAG_RESULT_CANCELED_VALUE = "Canceled"
internal const val BREADCRUMB_TAG_RESULT_OK_VALUE = "OK"
internal const val BREADCRUMB_TAG_RESULT_UNKNOWN_VALUE = "Unknown"
/**
 * Name and tag for tracking errors that happen while fetching a Barclays token.
 */
const val BARCLAYS_TOKEN_TRACKING_NAME = "BarclaysTokenTracking"
const val BARCLAYS_TOKEN_TRACKING_TAG = "Retrieve Barclays Token Error"
const val EMPTY_TAG_VALUE = ""
