package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import java.io.Serializable

import mc0.c_2

/**
 * data may be null, which differs from an empty list, so check it before reading its items.
 */
data class ObrezaProductModel (
    val page:Int,
    @c_2("per_page")
    val perPage:Int,
    val total:Int,
    val next: Boolean,
    val data:List<Data>?,
    val message: String,
    val status: Int,
    val sortType: String
) : Serializable
