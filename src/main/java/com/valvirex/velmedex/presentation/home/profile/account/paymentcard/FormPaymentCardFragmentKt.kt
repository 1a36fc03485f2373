/*
 * Holds file-private request codes, CVV length bounds, a source label and an error code for the
 * card form screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

private const val REQUEST_CAMERA_PERMISSION = 101

private const val SCAN_REQUEST_CODE = 102

private const val DEFAULT_CVV_LENGTH = 0

private const val MAX_CVV_LENGTH = 4

private const val COMING_FROM_ACCOUNT = "Account"

private const val ERROR_CODE = "0000"
