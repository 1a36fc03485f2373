/*
 * Wraps a single optional VideoPlatformContent in the mobile field.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class VideoContent(
    val mobile: VideoPlatformContent?
)
