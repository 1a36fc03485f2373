/*
 * Handles a promo tap: records the marketing asset for analytics under the product details label,
 * then opens the promo's call-to-action link through the host activity.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.net.Uri
import com.valvirex.velmedex.presentation.home.HomeActivity
import promobanner.PromoDataModel

internal class ProductClickListener(private val fragment: ProductDetailFragment) : (PromoDataModel) -> Unit {
    override fun invoke(promo: PromoDataModel) {
        fragment.prominenceAnalytics.trackMarketingAsset(promo, "Product Details")

        (fragment.activity as HomeActivity).openUri(Uri.parse(promo.ctaLink))
    }
}
