/*
 * Supplies, only when invoked, a message that a Short News card's JSON has no image URL.
 */
package com.braze.enums

import org.json.JSONObject

internal class ShortNewsNoImageUrlMessage(val cardJson: JSONObject) : Function0<Any?> {
    override fun invoke(): Any? {
        return "Short News card doesn't contain image url, parsing type as Text Announcement. JSON: $cardJson"
    }
}
