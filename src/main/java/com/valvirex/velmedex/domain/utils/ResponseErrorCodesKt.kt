/*
 * Numeric error codes read from server responses, each named for the condition it signals.
 */
package com.valvirex.velmedex.domain.utils

// Response error codes
const val EMAIL_ALREADY_ASSOCIATED_ERROR_CODE = 1001

const val ACTIVE_SESSION_REQUIRED_ERROR_CODE = 1002

const val REFRESH_TOKEN_FAILED_ERROR_CODE = 1003

const val SIGN_IN_REQUIRED_ERROR_CODE = 1006

const val AUTHENTICATION_NEEDED_ERROR_CODE = 1007

const val PASSWORD_RESET_NEEDED_ERROR_CODE = 1008
