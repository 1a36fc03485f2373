/*
 * Hands its string argument directly to the fragment's goToProductList on each call.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class ProductListRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.goToProductList(p0)
  }
}
