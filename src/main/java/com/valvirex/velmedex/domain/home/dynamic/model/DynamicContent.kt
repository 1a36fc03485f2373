/*
 * A string-keyed map of content models with read-only getters for three fixed keys.
 */
package com.valvirex.velmedex.domain.home.dynamic.model

class DynamicContent : HashMap<String, DynamicContentModel>() {
    /**
     * Each getter returns null when its key is absent from the map.
     */
    val afterPay: DynamicContentModel?
        get() = get("afterPay")
    val payPal: DynamicContentModel?
        get() = get("payPal")
    val sweepstakes: DynamicContentModel?
        get() = get("sweepstakes")
}
