/*
 * Styling model with one nullable padding value and no default, so callers must pass it.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class StylingResponse(
    val padding: PaddingResponse?
)
