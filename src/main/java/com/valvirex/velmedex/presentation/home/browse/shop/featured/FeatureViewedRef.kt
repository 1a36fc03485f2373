/*
 * Passes each FeaturedItem it is called with to the fragment's onFeatureViewed, so a viewed item
 * is reported through a plain Function1.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

internal class FeatureViewedRef(
  private val fragment: FeaturedFragment
) : Function1<FeaturedItem, Unit> {
  override fun invoke(p0: FeaturedItem) {
    fragment.onFeatureViewed(p0)
  }
}
