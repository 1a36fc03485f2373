/*
 * Forwards each string argument unchanged to the fragment's onCloseIconClick handler.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class CloseIconClickRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.onCloseIconClick(p0)
  }
}
