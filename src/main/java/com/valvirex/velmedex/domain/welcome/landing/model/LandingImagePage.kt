/*
 * Holds the image assets of a landing page as an ordered, read-only list.
 */
package com.valvirex.velmedex.domain.welcome.landing.model

data class LandingImagePage(
    val assets: List<LandingImageAsset>
)
