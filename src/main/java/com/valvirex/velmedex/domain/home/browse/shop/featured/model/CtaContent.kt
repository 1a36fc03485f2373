/*
 * Pairs a call-to-action title with its target URL, and either one may be null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class CtaContent(
    val title: String?,
    val url: String?
)
