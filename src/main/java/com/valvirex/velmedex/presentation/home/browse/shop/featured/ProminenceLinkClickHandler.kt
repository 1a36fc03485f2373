/*
 * On a promo click, records the asset under the label "Featured", then hands the promo's ctaLink,
 * parsed as a Uri, to the host activity's deep-link handling.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.net.Uri
import com.valvirex.velmedex.presentation.home.HomeActivity
import promobanner.PromoDataModel

internal class ProminenceLinkClickHandler(
  private val fragment: FeaturedFragment
) : Function1<PromoDataModel, Unit> {
  override fun invoke(it: PromoDataModel) {
    // Tracking happens first; the next line requires the fragment's activity to be a HomeActivity,
    // since it is cast directly.
    fragment.prominenceAnalytics.trackMarketingAsset(it, "Featured")
    (fragment.activity as HomeActivity).handleDeepLink(Uri.parse(it.ctaLink))
  }
}
