/*
 * Styling model with one nullable padding value and no default, so callers must pass it.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

internal data class StylingResponse(
    val padding: PaddingResponse?
)
