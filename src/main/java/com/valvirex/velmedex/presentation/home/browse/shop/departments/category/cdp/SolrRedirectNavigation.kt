/*
 * Sealed set of destinations a search redirect can resolve to: a product page by id, a web page, a
 * category page, or the gift card flow.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

sealed class SolrRedirectNavigation {
    data class PDPRedirect(val productId: String) : SolrRedirectNavigation()
    data class WebRedirect(val url: String) : SolrRedirectNavigation()
    data class CDPRedirect(val url: String) : SolrRedirectNavigation()
    object GiftRedirect : SolrRedirectNavigation()
}
