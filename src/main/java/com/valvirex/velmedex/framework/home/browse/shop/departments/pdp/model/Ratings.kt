/*
 * Carries a single rating as a non-null whole number.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Ratings(
    val rating: Int
)
