/*
 * Delivers a clicked Hotspot to the fragment's onHotspotClick; the only field is the fragment it
 * was built with.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot

internal class HotspotClickRef3(
  private val fragment: FeaturedFragment
) : Function1<Hotspot, Unit> {
  override fun invoke(p0: Hotspot) {
    fragment.onHotspotClick(p0)
  }
}
