/*
 * Pairs an asset name with the URL holder for one landing image.
 */
package com.valvirex.velmedex.domain.welcome.landing.model

data class LandingImageAsset(
    val name: String,
    val url: LandingImageUrl
)
