/*
 * Routes each Hotspot it receives to the fragment's onHotspotClick, holding no state beyond that
 * fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot

internal class HotspotClickRef(
  private val fragment: FeaturedFragment
) : Function1<Hotspot, Unit> {
  override fun invoke(hotspot: Hotspot) {
    fragment.onHotspotClick(hotspot)
  }
}
