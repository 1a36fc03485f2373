/*
 * Holds one content group from the response: its metadata, name, category id and list of items.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ISMContentResponse(
    val meta: MetaDataResponse?,
    val name: String?,
    val categoryId: String?,
    val items: List<ISMItemResponse>?
)
