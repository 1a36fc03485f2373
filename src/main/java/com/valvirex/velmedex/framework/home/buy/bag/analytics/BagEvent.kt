/*
 * Builds the optional discount properties for bag analytics. It returns them as one map only when
 * all three discount lists are known, and returns nothing otherwise.
 */
package com.valvirex.velmedex.framework.home.buy.bag.analytics

import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_LINE_AND_BRAND_LEVEL_DISCOUNT
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_ORDER_LEVEL_DISCOUNT
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_PLCC_LEVEL_DISCOUNT

fun buildOptionalProperties(
    productPlccLevelDiscount: List<String>?,
    productOrderLevelDiscount: List<String>?,
    productLineAndBrandLevelDiscount: List<String>?
): Map<String, Any>? {
    // All or nothing: if any list is null the whole map is dropped, so callers never get a partial
    // set. Empty lists still count as present.
    if(productPlccLevelDiscount != null && productOrderLevelDiscount != null && productLineAndBrandLevelDiscount != null){
        return mapOf(
            PRODUCT_LINE_AND_BRAND_LEVEL_DISCOUNT to productLineAndBrandLevelDiscount,
            PRODUCT_ORDER_LEVEL_DISCOUNT to productOrderLevelDiscount,
            PRODUCT_PLCC_LEVEL_DISCOUNT to productPlccLevelDiscount
        )
    }
    // null signals that there are no optional properties to add.
    return null
}
