/*
 * Holds one content entry as a plain data class: display text, image references, link targets,
 * ordering and tags.
 */
package com.valvirex.velmedex.domain.ams.model

/**
 * Every property is nullable and defaults to null, so any subset of fields builds a valid
 * instance, and callers must null-check each one; order is numeric while row and position are
 * strings.
 */
data class ContentResponse(
    val text: String? = null,
    val elementType: String? = null,
    val image: String? = null,
    val accessibilityAltText: String? = null,
    val trackingId: String? = null,
    val linkType: String? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val division: String? = null,
    val deeplink: String? = null,
    val categoryId: String? = null,
    val productId: String? = null,
    val images: List<AmsImagesUsageResponse>? = null,
    val updated_at: String? = null,
    val created_at: String? = null,
    val imageNames: AmsImageResponse? = null,
    val order: Int? = null,
    val subCategoryId: String? = null,
    val title: String? = null,
    val row: String? = null,
    val position: String? = null,
    val tags: List<String>? = null
)
