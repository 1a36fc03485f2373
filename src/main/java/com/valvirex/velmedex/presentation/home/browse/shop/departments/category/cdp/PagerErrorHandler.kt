/*
 * Adapts the view model's handleError into an (Error) -> Unit callback, forwarding each error
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.common.utils.domain.Error

internal class PagerErrorHandler(private val viewModel: ProductListViewModel) : (Error) -> Unit {
    override fun invoke(error: Error) {
        viewModel.handleError(error)
    }
}
