/*
 * Read-only contract exposing one synchronous flag for whether screen capture is enabled.
 */
package com.valvirex.velmedex.data.preferences

interface ScreenCaptureBooleanPreferences {
    fun isScreenCaptureEnabled(): Boolean
}
