/*
 * Wraps an optional Legal, which is null unless one is given.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class LegalDetails(
    val legal: Legal? = null
)
