/*
 * Models a header as either an image with optional alt text or a heading with an optional
 * subheader.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

sealed class MsbHeader {
    data class MsbImageHeader(
        val image: EbbImage,
        val accessibilityAltText: String? = null
    ) : MsbHeader()

    data class MsbTextHeader(
        val header: String,
        val subHeader: String? = null
    ) : MsbHeader()
}
