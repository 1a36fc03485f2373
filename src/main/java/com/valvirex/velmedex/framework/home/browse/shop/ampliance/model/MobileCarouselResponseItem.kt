/*
 * A carousel entry with an optional mobile image and an optional Link taken from the domain model.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Link

data class MobileCarouselResponseItem(
    val mobileImage: MobileImageResponse?,
    val link: Link?
)
