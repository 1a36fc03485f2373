/*
 * Wraps one size string in a Serializable data class, compared by that value.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

data class ProductModelSizeModel(
    val size: String
) : Serializable
