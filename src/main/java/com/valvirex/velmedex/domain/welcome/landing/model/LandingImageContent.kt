/*
 * A top-level holder whose only field is the landing page of image assets.
 */
package com.valvirex.velmedex.domain.welcome.landing.model

data class LandingImageContent(
    val landingPage: LandingImagePage
)
