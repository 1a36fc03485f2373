/*
 * Pairs a style lookup's info with an error; either may be null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class StyleLookUpData(
    val info: StyleLookUpInfo?,
    val error: Error?
)
