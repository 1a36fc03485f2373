/*
 * Five-argument callback that forwards a required String and four nullable values, in order, to
 * the fragment's goToProductDetail; nulls are passed on unchecked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import app.analytics2.FeaturedContentAnalytics

internal class ProductDetailRef(
  private val fragment: FeaturedFragment
) : Function5<String, Boolean?, String?, String?, FeaturedContentAnalytics?, Unit> {
  override fun invoke(
    p0: String,
    p1: Boolean?,
    p2: String?,
    p3: String?,
    p4: FeaturedContentAnalytics?
  ) {
    fragment.goToProductDetail(p0, p1, p2, p3, p4)
  }
}
