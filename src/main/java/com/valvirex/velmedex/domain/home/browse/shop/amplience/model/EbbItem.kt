/*
 * Pairs a required image with alt text; both must be passed.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class EbbItem(
    val image: EbbImage,
    val accessibilityAltText: String?,
)
