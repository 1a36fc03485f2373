/*
 * Holds display data for one banner. Gson's JsonElement can store a primitive or a structured
 * value, so headline and subHeadline can hold either form. Every field except ctas defaults to
 * null, so ctas must always be passed.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import com.google.gson.JsonElement

data class Banner(
    val boldHeadline: Boolean? = null,
    val boldSubHeadline: Boolean? = null,
    val headline: JsonElement? = null,
    val subHeadline: JsonElement? = null,
    val bannerColor: String? = null,
    val textColor: String? = null,
    val trackingId: String? = null,
    val legalDetails: LegalDetails? = null,
    val link: Link? = null,
    val ctas: List<CtaContent>?
)
