/*
 * Handles each CAPI product detail result for the product detail view model. A success is mapped
 * to a product detail model, stored as the current detail and passed to handleProductDetailResult.
 * An unmappable model or an out-of-stock failure posts OnCompleted followed by
 * OnProductOutOfStock. Other failures post an error whose retry repeats the same CAPI request
 * built from the constructor's values. Every emission that does not return early ends by
 * signalling the end of load time.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for product detail results from the CAPI service, may it be:
 * - [ProductDetailCapiModel] item for success case
 * - [Error] item for failure case
 */
@Suppress("MaxLineLength")
internal class CapiServiceResultCollector(
    private val viewModel: ProductDetailViewModel,
    private val brandName: String,
    private val categoryId: String,
    private val productIdByType: String,
    private val productType: String,
    private val requestType: String,
    private val previewDate: String
) : FlowCollector<Result<ProductDetailCapiModel, Error>> {
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override suspend fun emit(value: Result<ProductDetailCapiModel, Error>) {
        when (value) {
            is Success -> {
                val productDetailCapiModel = value.value as ProductDetailCapiModel
                val productDetailModel = viewModel
                    .productDetailUiMapper
                    .convertToProductDetailModel(
                        domainModel = productDetailCapiModel,
                        productDetailFeatureFlagHelper = viewModel.productDetailFeatureFlagHelper
                    )

                // A null mapping is shown as out of stock: OnCompleted is written before
                // OnProductOutOfStock, and the load-time end signal is posted before the early
                // return.
                if (productDetailModel == null) {
                    viewModel._productDetailLiveData.value = ProductDetailState.OnCompleted
                    viewModel._productDetailLiveData.value = ProductDetailState.OnProductOutOfStock
                    viewModel._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                    return
                }

                // The current detail is stored before handleProductDetailResult is called with the
                // same model.
                viewModel._currentProductDetail.value = productDetailModel
                viewModel.handleProductDetailResult(
                    productDetailModel = productDetailModel,
                    brandName = brandName,
                    categoryId = categoryId
                )
            }
            is Failure -> {
                // Error code 1051 or an error message naming the product is shown as out of stock
                if (value.reason.errorCode == 1051 ||
                    value.reason.message?.contains(productIdByType) == true
                ) {
                    viewModel._productDetailLiveData.value = ProductDetailState.OnCompleted
                    viewModel._productDetailLiveData.value = ProductDetailState.OnProductOutOfStock
                } else {
                    // The retry lambda rebuilds the request from the stored constructor values, so
                    // a retry asks for the same product type, id, brand, category, request type
                    // and preview date.
                    viewModel.postError(value.reason) {
                        viewModel.getProductDetailsFromCapiService(
                            productType = productType,
                            productIdByType = productIdByType,
                            brandName = brandName,
                            categoryId = categoryId,
                            requestType = requestType,
                            previewDate = previewDate
                        )
                    }
                }
            }
        }

        // Reached for successes that map and for every failure; the null-mapping return above
        // posts this signal itself.
        viewModel._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
    }
}
