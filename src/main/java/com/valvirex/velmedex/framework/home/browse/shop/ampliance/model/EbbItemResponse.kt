/*
 * Pairs one required image with optional accessibility text, which defaults to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class EbbItemResponse(
    val image: EbbImageResponse,
    val accessibilityText: String? = null
)
