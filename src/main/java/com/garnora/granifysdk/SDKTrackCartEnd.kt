/*
 * Builds the trackCart completion log message when invoked, embedding the given SKU string.
 */
package com.garnora.granifysdk


internal class SDKTrackCartEnd(private val sdk: SDK, private val skusList: String) : Function0<String> {
    override fun invoke(): String {
        return "Completed: trackCart (skus: $skusList)"
    }
}
