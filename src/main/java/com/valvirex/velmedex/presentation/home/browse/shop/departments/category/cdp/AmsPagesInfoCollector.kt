/*
 * Handles the result of loading AMS pages. Success stores the pages on the view model and then the
 * all-categories top banner; failure may report an error that offers a retry.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.ams.model.AmsPagesModel
import com.valvirex.velmedex.domain.ams.model.Category
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

class AmsPagesInfoCollector(
    private val viewModel: ProductListViewModel,
    private val isAmplienceEnabled: Boolean,
    private val filterParam: String
) : FlowCollector<Result<AmsPagesModel, Error?>> {

    override suspend fun emit(result: Result<AmsPagesModel, Error?>) {
        when (result) {
            is Success -> {
                viewModel._onAMSPages.value = result.value
                // Set after _onAMSPages, using the banner that findCategoryTopBanner returns for
                // the ALL_CATEGORIES id.
                viewModel._allCategoryTopBannerContentModel.value =
                    viewModel.findCategoryTopBanner(Category.ALL_CATEGORIES.categoryId)
            }
            is Failure -> {
                // An error is reported only when isAmplienceEnabled is false; otherwise the
                // failure is dropped without any state change.
                if (!isAmplienceEnabled) {
                    viewModel.postError(result.reason) {
                        // The retry calls fetchAMSPagesInfo again with the same filterParam that
                        // this collector was built with.
                        viewModel.fetchAMSPagesInfo(filterParam)
                    }
                }
            }
        }
    }
}
