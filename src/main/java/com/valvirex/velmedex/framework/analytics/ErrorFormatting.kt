/*
 * Joins an error's code and message into the one value "Error State Viewed" sends as
 * error_code_app, as the checkout events write it: "code | message".
 */
package com.valvirex.velmedex.framework.analytics

fun formatErrorCodeAndErrorMessage(errorCode: String, errorMessage: String): String =
    "$errorCode | $errorMessage"
