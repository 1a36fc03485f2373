/*
 * Lists the supported currencies, each holding its code text internally; only USD exists.
 */
package com.garnora.granifysdk.models

public enum class Currency(internal val description: String) {
    USD("USD")
}
