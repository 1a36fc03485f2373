/*
 * Holds compile-time string keys; const values are inlined at each use site, so changes need
 * callers recompiled.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses

object PersonalizationParamsKeys {
    const val EXTERNAL_CUSTOMER_ID = "externalCustomerId"
    const val UNKNOWN_SHOPPER_ID = "unknownShopperId"
    const val CUSTOMER_ID = "customer_id"
    /**
     * Constant name and string value differ; callers see the value.
     */
    const val SESSION_ID = "jsessionId"
    const val PAGE = "page"
    const val SIZE = "size"
    const val LOCALE = "locale"
    const val MARKET = "market"
    const val BRAND = "brand"
}
