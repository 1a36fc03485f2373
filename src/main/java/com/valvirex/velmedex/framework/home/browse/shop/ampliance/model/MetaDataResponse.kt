/*
 * Carries response metadata, namely schema, name and delivery id, as required strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MetaDataResponse(
    val schema: String,
    val name: String,
    val deliveryId: String
)
