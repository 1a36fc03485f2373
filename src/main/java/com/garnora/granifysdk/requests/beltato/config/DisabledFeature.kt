package com.garnora.granifysdk.requests.beltato.config

/**
 * Defines which type of callback or feature to disable.
 */
enum class DisabledFeature {
    MESSAGE_SHOWN_CALLBACK,

    ERROR_REPORTING_CALLBACK,

    GROUP_ASSIGNED_CALLBACK,

    /**
     * The last two entries turn off on-screen display types rather than callbacks.
     */
    SLIDER_DISPLAY,

    INLINE_DISPLAY
}
