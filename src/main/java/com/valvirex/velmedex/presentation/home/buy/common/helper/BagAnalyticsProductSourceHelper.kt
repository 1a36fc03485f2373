/*
 * Picks the analytics product-source value for a bag. A non-blank carousel name maps to the
 * empty-bag or bag carousel flag, chosen by isEmptyBag; otherwise the MyBag flag is used.
 */
package com.valvirex.velmedex.presentation.home.buy.common.helper

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.PdpOriginFlags

class BagAnalyticsProductSourceHelper() {
    fun getProductSourceForAnalytics(
        productSourceCarousel: String?,
        isEmptyBag: Boolean
    ): String? {
        // A null or blank name such as "  " falls through to MyBag.
        productSourceCarousel?.let { productSource ->
            if (productSource.isNotBlank()) {
                return if (isEmptyBag) {
                    PdpOriginFlags.EmptyBagCertonaCarousel(productSource).value
                } else {
                    PdpOriginFlags.BagCertonaCarousel(productSource).value
                }
            }
        }
        return PdpOriginFlags.MyBag.value
    }
}
