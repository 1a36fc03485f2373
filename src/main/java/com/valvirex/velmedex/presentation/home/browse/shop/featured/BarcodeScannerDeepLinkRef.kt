/*
 * Zero-argument callback that forwards each invocation to the fragment's
 * goToBarcodeScannerDeepLink.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class BarcodeScannerDeepLinkRef(
  private val fragment: FeaturedFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.goToBarcodeScannerDeepLink()
  }
}
