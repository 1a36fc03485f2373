/*
 * Forwards a domain Item to the fragment's onFavoriteProductRecommendationClicked; it keeps only
 * the fragment reference and adds no logic.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class FavoriteProductRecommendationRef(
  private val fragment: FeaturedFragment
) : Function1<Item, Unit> {
  override fun invoke(p0: Item) {
    fragment.onFavoriteProductRecommendationClicked(p0)
  }
}
