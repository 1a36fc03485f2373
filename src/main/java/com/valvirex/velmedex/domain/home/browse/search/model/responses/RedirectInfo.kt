/*
 * Holds a redirect URL, keyword and business-id flags, and an item id.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class RedirectInfo(
    val redirectUrl: String?,
    val redirectByKeyword: Boolean?,
    val redirectByBusinessId: Boolean?,
    val businessCatalogItemId: String?
)
