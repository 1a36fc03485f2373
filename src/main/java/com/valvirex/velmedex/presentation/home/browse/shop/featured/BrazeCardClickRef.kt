/*
 * Two-string callback passing both arguments, in order and unchanged, to the fragment's
 * onBrazeCardClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class BrazeCardClickRef(
  private val fragment: FeaturedFragment
) : Function2<String, String, Unit> {
  override fun invoke(p0: String, p1: String) {
    fragment.onBrazeCardClick(p0, p1)
  }
}
