/*
 * Holds one optional string per search facet, from color through price, as a data class with value
 * equality and copy.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.params

/**
 * Every field is nullable with no default, so each facet must be passed explicitly, null where
 * unset.
 */
data class SearchFacetsParams(
    val color: String?,
    val collection: String?,
    val style: String?,
    val occasion: String?,
    val rise: String?,
    val activity: String?,
    val fit: String?,
    val stretch: String?,
    val coverage: String?,
    val wash: String?,
    val length: String?,
    val legShape: String?,
    val details: String?,
    val performanceTechnology: String?,
    val fabricMaterial: String?,
    val destruction: String?,
    val neckline: String?,
    val supportType: String?,
    val pregnancyStage: String?,
    val panelType: String?,
    val sleeveLength: String?,
    val price: String?
)
