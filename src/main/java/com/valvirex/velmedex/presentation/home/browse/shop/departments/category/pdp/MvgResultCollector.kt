/*
 * Handles each MVG product detail result for the product detail view model. A success is converted
 * first into a CAPI model using the view model's currently selected variant, then into a product
 * detail model. It is kept only when that mapping succeeds and the CAPI model has style ids. A
 * kept product becomes the current detail, the raw MVG model is stored, a preselected fit may be
 * applied, and handleProductDetailResult is called. Failures either show out of stock or post an
 * error that retries the same MVG request.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for MVG product detail results, may it be:
 * - [ProductDetailMvgModel] item for success case
 * - [Error] item for failure case
 */
@Suppress("MaxLineLength")
internal class MvgResultCollector(
    private val viewModel: ProductDetailViewModel,
    private val brandName: String,
    private val categoryId: String,
    private val productId: String,
    private val fitVariantId: String,
    private val requestType: String,
    private val previewDate: String
) : FlowCollector<Result<ProductDetailMvgModel, Error>> {

    override suspend fun emit(value: Result<ProductDetailMvgModel, Error>) {
        when (value) {
            is Success -> {
                // retrieve the mvg mapped capi model
                val capiModel = viewModel.productDetailMvgUiMapper.convertMvgToProductDetailCapiModel(
                    mvgModel = value.value as ProductDetailMvgModel,
                    selectedVariant = viewModel.currentVariantSelected
                )
                // map the CapiModel to ProductDetailModel
                val productDetailModel = viewModel
                    .productDetailUiMapper
                    .convertToProductDetailModel(
                        domainModel = capiModel,
                        productDetailFeatureFlagHelper = viewModel.productDetailFeatureFlagHelper
                    )

                val styleIds: Collection<String>? = capiModel.allStyleIds

                // A null or empty style-id collection counts as out of stock just like a failed
                // mapping; both post OnCompleted then OnProductOutOfStock, post the load-time end
                // signal themselves and return early.
                if (productDetailModel == null || styleIds.isNullOrEmpty()) {
                    viewModel._productDetailLiveData.value = ProductDetailState.OnCompleted
                    viewModel._productDetailLiveData.value = ProductDetailState.OnProductOutOfStock
                    viewModel._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                    return
                }

                viewModel._currentProductDetail.value = productDetailModel
                // The raw MVG model is stored only after both checks pass, so a rejected result
                // leaves the previously stored model in place.
                viewModel.productDetailMvgModel = value.value as ProductDetailMvgModel
                // currentFitSelected changes only when a non-null index comes back; otherwise the
                // earlier fit selection is kept. It is set before handleProductDetailResult is
                // called.
                viewModel.getPreselectedFitVariantIndex(productDetailModel.personalizationOptions)
                    ?.let { viewModel.currentFitSelected = it }

                viewModel.handleProductDetailResult(
                    productDetailModel = productDetailModel,
                    brandName = brandName,
                    categoryId = categoryId
                )
            }
            is Failure -> {
                // Error code 404 or an error message naming the product is shown as out of stock
                if (value.reason.errorCode == 404 ||
                    value.reason.message?.contains(productId) == true
                ) {
                    viewModel._productDetailLiveData.value = ProductDetailState.OnCompleted
                    viewModel._productDetailLiveData.value = ProductDetailState.OnProductOutOfStock
                } else {
                    // The retry calls getProductDetailsMVG with the same constructor values,
                    // including fitVariantId, so it repeats the original request.
                    viewModel.postError(value.reason) {
                        viewModel.getProductDetailsMVG(
                            productId = productId,
                            brandName = brandName,
                            categoryId = categoryId,
                            fitVariantId = fitVariantId,
                            requestType = requestType,
                            previewDate = previewDate
                        )
                    }
                }
            }
        }

        // Reached for accepted successes and for all failures; the early return above posts
        // this signal itself.
        viewModel._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
    }
}
