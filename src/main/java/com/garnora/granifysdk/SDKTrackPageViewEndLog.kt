/*
 * Supplies the fixed trackPageView completion log message when invoked.
 */
package com.garnora.granifysdk


internal class SDKTrackPageViewEndLog(private val sdk: SDK) : Function0<String> {
    override fun invoke(): String {
        return "Completed: trackPageView"
    }
}
