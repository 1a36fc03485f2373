/*
 * Returns a new, empty, mutable list of image URL models on each call, so no two callers share one
 * list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel

internal object ProductDetailViewModelImageUrlListProvider : () -> List<ImageURLModel> {
    override fun invoke(): List<ImageURLModel> {
        return ArrayList<ImageURLModel>()
    }
}
