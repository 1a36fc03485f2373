/*
 * Reports a biometric authentication error as a breadcrumb holding the error code as text, the
 * error message and the biometric type.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

private const val BIOMETRICS_BREADCRUMB_NAME = "Error with Biometric Authentication"
private const val BIOMETRIC_TYPE = "biometricType"
private const val ERROR_CODE_KEY = "errorCode"
private const val ERROR_MESSAGE_KEY = "errorMessage"

/**
 * All three arguments are required and non-null, so every event carries all three keys.
 */
class BiometricAuthBreadcrumb(errorCode: Int, errorMessage: String, biometricType: String) :
    BreadcrumbEvent(
        name = BIOMETRICS_BREADCRUMB_NAME,
        attributes = hashMapOf<String, String>(
            ERROR_CODE_KEY to errorCode.toString(),
            ERROR_MESSAGE_KEY to errorMessage,
            BIOMETRIC_TYPE to biometricType
        )
    )
