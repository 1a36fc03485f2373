/*
 * Carries one image URL string, kept in its only field, large.
 */
package com.valvirex.velmedex.domain.welcome.landing.model

data class LandingImageUrl(
    val large: String
)
