/*
 * Suspending step that only delegates to the implementation's sendTimings.
 */
package com.raltetia.roktsdk

internal suspend fun sendTimingsStep(implementation: RoktInternalImplementation) {
    implementation.sendTimings()
}
