/*
 * Passes the Int it receives to the fragment's onVideoErrorReceived, unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class VideoErrorRef(
  private val fragment: FeaturedFragment
) : Function1<Int, Unit> {
  override fun invoke(p0: Int) {
    fragment.onVideoErrorReceived(p0)
  }
}
