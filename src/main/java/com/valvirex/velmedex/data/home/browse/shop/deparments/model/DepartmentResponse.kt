/*
 * Describes one department node with its images, linked category ids, links and optional nested
 * children.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments.model

data class DepartmentResponse (
    val id: String?,
    val name: String,
    val images: List<ImageResponse>,
    val parentCategoryIds: List<String>,
    val tags: List<Any?>,
    val subCategoryIds: List<String>,
    val type: String,
    val heroCategory: Any? = null,
    val products: List<Any?>,
    val deepLink: String? = null,
    val newDeepLink: String? = null,
    val customUrl: String? = null,
    var children: List<DepartmentResponse>? = null
)

const val GRID_IMAGE_USAGE = "gridImage"
