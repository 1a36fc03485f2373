/*
 * Groups a personalization choice with its nested options, Serializable; label, options and link
 * may be null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

data class PersonalizationOptionsModel(
    val id: String,
    val label: String?,
    val options: List<ProductOptionsModel>?,
    val link: Int?
) : Serializable
