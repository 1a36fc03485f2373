/*
 * Wraps the list of content groups; unlike most fields here, the list is declared non-null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ISMSubContent(
    val contentItems: List<ISMContentResponse>,
)
