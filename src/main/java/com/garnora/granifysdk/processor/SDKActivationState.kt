package com.garnora.granifysdk.processor

/**
 * States SDKProcessor checks before running work: not yet activated, activated, or shut down.
 */
enum class SDKActivationState {
    INACTIVE,
    ACTIVE,
    SHUTDOWN
}
