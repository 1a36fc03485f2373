package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.net.Uri
import com.valvirex.velmedex.presentation.home.HomeActivity
import promobanner.PromoDataModel
import kotlin.jvm.internal.Lambda

/**
 * Tracks the promo click and opens its link in the home activity.
 */
class ContentLinkHandler(
    private val fragment: ProductListDarkFragment,
) : Lambda<Unit>(1), Function1<PromoDataModel, Unit> {
    override fun invoke(p1: PromoDataModel) {
        // The click is tracked before navigating, so it is recorded even if the HomeActivity cast
        // throws.
        fragment.prominenceAnalytics.trackPromoClick(p1, "Category")
        (fragment.activity as HomeActivity).openDeepLink(Uri.parse(p1.link))
    }
}
