/*
 * A stateless singleton that supplies one fixed processing log message when invoked.
 */
package com.garnora.granifysdk


internal object SDKTrackPageViewInitLog : Function0<String> {
    override fun invoke(): String {
        return "Processing: <init>"
    }
}
