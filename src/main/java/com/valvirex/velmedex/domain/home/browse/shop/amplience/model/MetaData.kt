/*
 * Carries required schema, name and delivery id strings as content metadata.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class MetaData(
    val schema: String,
    val name: String,
    val deliveryId: String
)
