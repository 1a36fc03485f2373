/*
 * Holds a single image variation name as a required string.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ImageVariationResponse(
    val variation: String
)
