/*
 * Supplies the fixed completion log message for subscribeThreadDispatcherException when invoked.
 */
package com.garnora.granifysdk


internal class SDKSubscribeThreadEnd(private val sdk: SDK) : Function0<String> {
    override fun invoke(): String {
        return "Completed: subscribeThreadDispatcherException"
    }
}
