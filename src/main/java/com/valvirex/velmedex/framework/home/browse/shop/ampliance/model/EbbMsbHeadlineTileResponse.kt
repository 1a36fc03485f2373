/*
 * Groups headlines for a tile; the list is required, each headline's fields optional.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import androidx.annotation.Keep

@Keep
data class EbbMsbHeadlineTileResponse(val headline: List<EbbMsbHeadlineResponse>)
