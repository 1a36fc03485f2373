/*
 * Sealed set of outcomes that RedirectResolver returns: no redirect, a CDP url, a PDP product id,
 * or a web url.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

sealed class Redirect {
    object NoRedirect : Redirect()
    data class CDPRedirect(val url: String) : Redirect()
    data class PDPRedirect(val productId: String) : Redirect()
    data class WebRedirect(val url: String) : Redirect()
}
