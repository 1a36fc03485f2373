/*
 * Supplies the fixed processing log message for subscribeThreadDispatcherException when invoked.
 */
package com.garnora.granifysdk


internal class SDKSubscribeThreadStart(private val sdk: SDK) : Function0<String> {
    override fun invoke(): String {
        return "Processing: subscribeThreadDispatcherException"
    }
}
