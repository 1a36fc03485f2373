/*
 * Forwards an Int argument unchanged to the fragment's onSelectStoreClicked handler.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class SelectStoreRef(
  private val fragment: FeaturedFragment
) : Function1<Int, Unit> {
  override fun invoke(p0: Int) {
    fragment.onSelectStoreClicked(p0)
  }
}
