/*
 * Wraps the fragment's onBrazeCardUrlClick as a Function1, passing the string argument straight
 * through.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class BrazeCardUrlClickRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.onBrazeCardUrlClick(p0)
  }
}
