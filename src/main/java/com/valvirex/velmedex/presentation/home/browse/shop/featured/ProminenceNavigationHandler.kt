/*
 * Clears the prominence analytics cache, then navigates through the fragment's NavController to
 * the toUrl destination built from the given string.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.navigation.fragment.findNavController

internal class ProminenceNavigationHandler(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    fragment.prominenceAnalytics.clearCache()
    fragment.findNavController().navigate(FeaturedFragmentDirections.toUrl(it))
  }
}
