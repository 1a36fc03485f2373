/*
 * Converts a product suggestion response into the UI model SuggestedProduct, mapping fields one to
 * one.
 */
@file:JvmName("SuggestedProductKt")

package com.valvirex.velmedex.presentation.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestedProductResponse

/**
 * The image URL is the fixed base URL followed by thumbImage.
 */
fun SuggestedProductResponse.toUIModel(): SuggestedProduct {
    return SuggestedProduct(
        pid,
        title,
        price,
        salePrice,
        "$IMAGE_BASE_URL$thumbImage",
        url
    )
}

private const val IMAGE_BASE_URL = "https://www1.assets-store.example/"
