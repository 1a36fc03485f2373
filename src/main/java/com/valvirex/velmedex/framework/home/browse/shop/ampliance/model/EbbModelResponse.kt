/*
 * Wraps a content item list that may be null as well as empty.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class EbbModelResponse(
    val contentItems: List<EbbDataResponse>?
)
