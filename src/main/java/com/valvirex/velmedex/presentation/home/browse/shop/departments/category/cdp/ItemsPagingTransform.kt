/*
 * Returns empty PagingData when the boolean argument is true, and the given PagingData unchanged
 * when it is false.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.paging.PagingData
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel

internal class ItemsPagingTransform {
    suspend operator fun invoke(value: PagingData<ProductUiModel>, it: Boolean):
        PagingData<ProductUiModel> {
        return if (it) {
            PagingData.empty<ProductUiModel>()
        } else {
            value
        }
    }
}
