/*
 * Pairs an optional overlay url with an optional list of Dimension values.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Dimension

data class SvgOverlay(
    val url: String?,
    val dimensions: List<Dimension>?
)
