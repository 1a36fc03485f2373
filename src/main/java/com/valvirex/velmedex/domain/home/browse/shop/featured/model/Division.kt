/*
 * Holds a division's images, name and category link; every field is nullable and needs a null
 * check.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Division(
    val id: String?,
    val name: String?,
    val image: String?,
    val heroImage: String?,
    val heroCategory: String?,
    val categoryId: String?,
    val defaultDivision: String?,
    val divisionPreferenceId: String?
)
