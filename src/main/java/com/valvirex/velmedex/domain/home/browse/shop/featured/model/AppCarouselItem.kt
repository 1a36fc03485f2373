/*
 * Wraps one carousel entry whose banner may be absent, so consumers must null-check it.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class AppCarouselItem(
    val banner: Banner?
)
