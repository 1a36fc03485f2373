/*
 * Holds alternate product identifiers; the single optional field defaults to null.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class AlternateIds(
    val online_legacy_sku_number: String? = null
)
