/*
 * Serializable image reference in which only usage and imageId are var, so only they can be
 * reassigned after construction.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

/**
 * Shared default for placement and imageId when callers omit them, whereas videoId defaults to
 * null.
 */
private const val EMPTY_STRING = ""

data class ImageURLModel(
    val url: String?,
    var usage: String?,
    val allSizes: String?,
    val placement: String? = EMPTY_STRING,
    var imageId: String? = EMPTY_STRING,
    val videoId: String? = null
): Serializable
