/*
 * Lets code that takes a String callback reach the fragment's onCuratedProductCarouselClicked,
 * passing the value through unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class CuratedProductCarouselClickRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.onCuratedProductCarouselClicked(p0)
  }
}
