/*
 * Checks each video in a product media list against the view model's status-URL use case and
 * publishes only the reachable items as the view model's product media.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Filters out unreachable videos from the product media.
// Videos are checked in parallel; non-video items pass through unchanged.
private suspend fun CoroutineScope.checkVideosReachable(
    media: List<ProductHorizontalItem>,
    model: ProductDetailViewModel
) {
    val results = media.map { item ->
        async {
            if (!item.isVideo) return@async item to true
            var isAvailable = false
            // The flag ends as whatever the last emitted result was, so a flow that emits nothing
            // leaves the video marked unreachable.
            model.productDetailUseCase.checkStatusUrl(item.url).collect { result ->
                isAvailable = result is Success
            }
            item to isAvailable
        }
    }.awaitAll()

    // awaitAll returns pairs in the order of the input list, so the kept items keep their original
    // order.
    model._productMedia.value = results.filter { it.second }.map { it.first }
}
