/*
 * All fields, including the ISMItem list, are nullable and have no defaults.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ISMContentItem (
    val meta: MetaData?,
    val name: String?,
    val categoryId: String?,
    val items: List<ISMItem>?
)
