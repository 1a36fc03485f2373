/*
 * Routes a permission result to the fragment: denial always reports onPermissionDenied, while a
 * grant is filtered below.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import featured3.FeaturedViewModel

internal class PermissionResultHandler(
  private val viewModel: FeaturedViewModel,
  private val fragment: FeaturedFragment
) : Function1<Boolean, Unit> {
  override fun invoke(isGranted: Boolean) {
    if (isGranted) {
      // A grant with the home page enabled and featured items present does nothing.
      if (!viewModel.isHomePageEnabled || viewModel.hasNoFeaturedItems) {
        fragment.onPermissionGranted()
      }
    } else {
      fragment.onPermissionDenied()
    }
  }
}
