/*
 * Two fulfillment options; each holds a literal string, and the casing differs between entries.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.internal

enum class FulfillmentTypes(val value: String) {
    DRALATIX("DRALATIX"),
    SHIP("Ship")
}
