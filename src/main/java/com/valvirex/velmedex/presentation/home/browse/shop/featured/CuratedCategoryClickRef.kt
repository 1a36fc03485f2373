/*
 * Adapts the fragment's onCuratedCategoryCarouselClicked to a Function1 over String, forwarding
 * the argument as is.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class CuratedCategoryClickRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.onCuratedCategoryCarouselClicked(p0)
  }
}
