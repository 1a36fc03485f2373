/*
 * Handles product detail results from a flow. On success it publishes the model, prepares options,
 * sizes and images, then emits state events in a fixed order. On failure, error code 1051 becomes
 * out of stock and any other error goes to the view model's error handling with a retry action.
 * The loading live data is set last on every path except a null model.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import app.digest.Kind
import app.engage.FeatureFlagExperiments
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

internal class ProductDetailViewModelProductDetailCollector(private val viewModel: ProductDetailViewModel, private val productId: String, private val colorId: String, private val categoryId: String, private val departmentId: String) : FlowCollector<Result2<ProductDetailModel, AuthError>> {
    override suspend fun emit(value: Result2<ProductDetailModel, AuthError>) {
        handleResult(value)
    }

    suspend fun handleResult(result: Result2<ProductDetailModel, AuthError>) {
        if (result is Success) {
            viewModel.getProductDetailLiveData().value =
                result.value ?: run {
                    viewModel.getStateLiveData().value = ProductDetailState.OnCompleted
                    viewModel.getStateLiveData().value = ProductDetailState.OnProductOutOfStock
                    return
                }
            // Options, sizes and images are set up only after the model is stored in the live
            // data, and before OnCompleted is emitted.
            viewModel.updateProductOptions()
            viewModel.setupSizes()
            viewModel.setupImages()
            viewModel.getStateLiveData().value = ProductDetailState.OnCompleted
            // A drop-ship item gets only OnDropShipItem. The detail-retrieved event and the review
            // snippet and roll-up loads run only for other items.
            if (result.value.isDropShip) {
                viewModel.getStateLiveData().value = ProductDetailState.OnDropShipItem
            } else {
                viewModel.getStateLiveData().value =
                    ProductDetailState.OnProductDetailRetrieved(result.value)
                viewModel.loadReviewSnippet(productId, colorId)
                viewModel.loadReviewRollUp()
            }
            // The flag is checked on every successful load, whether or not the item is drop-ship.
            if (FeatureFlagExperiments(viewModel.getFlagContext()).isBeltatoEnabled) {
                viewModel.initBeltato()
            }
        } else if (result is Failure) {
            // Error code 1051 is shown as out of stock instead of an error
            if (result.reason.errorCode == 1051) {
                viewModel.getStateLiveData().value = ProductDetailState.OnCompleted
                viewModel.getStateLiveData().value = ProductDetailState.OnProductOutOfStock
            } else {
                // The retry action keeps these same ids, so a retry reloads this exact product and
                // color.
                viewModel.handleError(
                    result.reason,
                    ProductDetailViewModelRetryAction(
                        viewModel,
                        categoryId,
                        departmentId,
                        productId,
                        colorId
                    )
                )
            }
        }
        // This runs after both success and failure, but not after the early return for a null
        // model.
        viewModel.getLoadingLiveData().value = Kind.Start
    }
}
