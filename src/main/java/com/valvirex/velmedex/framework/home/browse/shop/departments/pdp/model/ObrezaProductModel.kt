/*
 * Models one page of a paged product response, with its totals, status and sort order.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The data list is nullable, so callers must treat an absent list separately from an empty one.
 */
data class ObrezaProductModel (
    val page:Int,
    @SerializedName("per_page")
    val perPage:Int,
    val total:Int,
    val next: Boolean,
    val data:List<Data>?,
    val message: String,
    val status: Int,
    val sortType: String
) : Serializable
