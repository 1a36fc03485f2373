/*
 * Bundles an integer description colour with two string typeface keys as one immutable value.
 */
package com.valvirex.velmedex.support.onetrust

data class OtConfigParams(
    val descriptionTextColorByBrand: Int,
    val typeFaceKey: String,
    val titleTypeFaceKey: String
)
