/*
 * Holds a named variant option with its list of values; refresh defaults to false.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class VariantDefinition(
    val name: String?,
    val values: List<VariantDefinitionValues>?,
    val refresh: Boolean = false
)
