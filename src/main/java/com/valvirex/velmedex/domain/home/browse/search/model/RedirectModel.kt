/*
 * Groups a redirect's URL, two nullable flags and a catalog item id.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class RedirectModel(
        val url :String?,
        val isByKeyword:Boolean?,
        val isByBusinessId:Boolean?,
        val businessCatalogItemId: String?,
)
