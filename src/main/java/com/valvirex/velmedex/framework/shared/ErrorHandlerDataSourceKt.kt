/*
 * Holds file-private string keys for error-payload fields such as message, status, code, fields
 * and error details, plus a NO_FLOW_ID value; only code in this file can read them.
 */
package com.valvirex.velmedex.framework.shared

private const val USER_MESSAGE = "userMessage"

private const val MESSAGE = "message"

private const val ERROR_DESCRIPTION = "error_description"

private const val STATUS = "status"

private const val CODE = "code"

private const val ERROR = "error"

private const val ERROR_MESSAGE = "errorMessage"

private const val STATUS_CODE = "status_code"

private const val FIELDS = "fields"

private const val ERROR_CODE = "errorCode"

private const val ERROR_DETAILS = "error_details"

private const val NO_FLOW_ID = ""
