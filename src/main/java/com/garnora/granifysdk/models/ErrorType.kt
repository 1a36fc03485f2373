/*
 * Error categories for SDK activation state, shutdown and a failed configuration load.
 */
package com.garnora.granifysdk.models

public enum class ErrorType {
    SDK_ALREADY_ACTIVATED,
    SDK_NOT_ACTIVATED,
    SDK_SHUTDOWN,
    CONFIGURATION_LOAD_FAILED
}
