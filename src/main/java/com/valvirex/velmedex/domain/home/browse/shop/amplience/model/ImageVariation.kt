/*
 * Wraps a single required, non-null variation string.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ImageVariation(
    val variation: String
)
