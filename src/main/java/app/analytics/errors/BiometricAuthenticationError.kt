/*
 * Reports a biometric authentication failure; the integer code is stored as text because every
 * value in this map is a String.
 */
package app.analytics.errors

import events.ErrorEvent

class BiometricAuthenticationError(
    errorCode: Int,
    errorMessage: String,
    biometricType: String
) : ErrorEvent(
    eventName = "Error with Biometric Authentication",
    eventProperties = mutableMapOf(
        "errorCode" to errorCode.toString(),
        "errorMessage" to errorMessage,
        "biometricType" to biometricType
    )
)
