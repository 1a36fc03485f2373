/*
 * Both fields default to null, so this config can be built with no arguments.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MsbConfigResponse(
    val facetType: String? = null,
    val displayType: String? = null
)
