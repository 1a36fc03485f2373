/*
 * Groups a list of Items under one scheme name and box title.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Schemes(
    val scheme: String,
    val boxtitle: String,
    val items: List<Items>
)
