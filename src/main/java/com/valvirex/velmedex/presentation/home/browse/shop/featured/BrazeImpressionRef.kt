/*
 * Forwards each string it receives to the fragment's onBrazeImpression, returning nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class BrazeImpressionRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.onBrazeImpression(p0)
  }
}
