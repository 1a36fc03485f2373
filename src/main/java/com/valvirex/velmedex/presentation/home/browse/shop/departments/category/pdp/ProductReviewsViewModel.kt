/*
 * Loads a product's reviews and rating roll-up through two use cases and publishes the outcome as
 * ReviewsState on one LiveData. fetchProductReviews posts Loading, then collects the first page
 * with ReviewsCollector, which posts the roll-up, then the review list, and stores the next-page
 * URL. fetchNextProductReviews reuses that URL with NextReviewsCollector. Failures go to the
 * delegated error trigger with a retry lambda that repeats the same fetch. fetchProductReviews
 * must succeed first, since the next-page fetch does nothing while nextPageUrl is null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Review
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsNextFetchUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductReviewsViewModel(
    private val productReviewsUseCase: ProductReviewsUseCase,
    private val nextProductReviewsUseCase: ProductReviewsNextFetchUseCase
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Set from the paging data of each handled page. It is null until the first page arrives, and
     * again when paging or its URL is null, which turns fetchNextProductReviews into a no-op.
     */
    private var nextPageUrl: String? = null

    /**
     * True while a next-page collect is running and reset after each emission NextReviewsCollector
     * handles; it can also be set from outside through setLoadingNextPage.
     */
    private var loadingNextPage = false

    private val mutableReviewState: MutableLiveData<ReviewsState> = MutableLiveData()

    fun getReviewState(): LiveData<ReviewsState> = mutableReviewState

    fun isLoadingNextPage(): Boolean = loadingNextPage

    fun setLoadingNextPage(value: Boolean) {
        loadingNextPage = value
    }

    sealed class ReviewsState {
        class ReviewsFetched(val reviews: List<Review>) : ReviewsState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewsFetched) return false

                if (reviews != other.reviews) return false

                return true
            }

            override fun hashCode(): Int {
                return reviews.hashCode()
            }

            override fun toString(): String {
                return "OnReviewsFetched(reviews=$reviews)"
            }
        }

        class RollUpFetched(val rollUp: ReviewRollUp?) : ReviewsState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RollUpFetched) return false

                if (rollUp != other.rollUp) return false

                return true
            }

            override fun hashCode(): Int {
                return rollUp?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "OnRollUpInfo(info=$rollUp)"
            }
        }

        object Loading : ReviewsState()
    }

    private inner class ReviewsCollector(
        private val styleId: String,
        private val filter: ReviewFilter
    ) : FlowCollector<Result<ReviewRating, Error>> {

        override suspend fun emit(value: Result<ReviewRating, Error>) {
            handleRating(value)
        }

        private fun handleRating(result: Result<ReviewRating, Error>) {
            when (result) {
                is Success -> {
                    val data = result.value
                    // The roll-up is posted before the reviews, so after a success the latest
                    // state is ReviewsFetched whenever the first result carries reviews.
                    handleRollUp(data)
                    handleReviews(data)
                }
                is Failure -> handleError(result.reason) { fetchProductReviews(styleId, filter) }
            }
        }
    }

    private inner class NextReviewsCollector : FlowCollector<Result<ReviewRating, Error>> {

        override suspend fun emit(value: Result<ReviewRating, Error>) {
            handleRating(value)
        }

        private fun handleRating(result: Result<ReviewRating, Error>) {
            when (result) {
                is Success -> handleReviews(result.value)
                is Failure -> handleError(result.reason) { fetchNextProductReviews() }
            }
            // Cleared after success and failure alike, so a failed page does not block later page
            // requests.
            loadingNextPage = false
        }
    }

    private fun handleReviews(data: ReviewRating) {
        // Only the first entry of results is used; a null or empty list leaves both the state and
        // nextPageUrl unchanged.
        val filteredResults = data.results?.let { it.firstOrNull() }
        filteredResults?.let { results ->
            val paging = data.paging
            // Stored even when reviews is null, and a null paging clears the URL, which ends
            // pagination.
            nextPageUrl = paging?.nextPageUrl
            results.reviews?.let { reviews ->
                mutableReviewState.value =
                    ReviewsState.ReviewsFetched(reviews)
            }
        }
    }

    private fun handleRollUp(data: ReviewRating) {
        val filteredResults = data.results?.let { it.firstOrNull() }
        filteredResults?.let { results ->
            mutableReviewState.value =
                ReviewsState.RollUpFetched(results.rollup)
        }
    }

    fun fetchNextProductReviews() {
        nextPageUrl?.let { pageUrl ->
            loadingNextPage = true
            viewModelScope.launch {
                nextProductReviewsUseCase(pageUrl)
                    .collect(NextReviewsCollector())
            }
        }
    }

    fun fetchProductReviews(
        styleId: String,
        filter: ReviewFilter
    ) {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result; as a LiveData setValue, this call must run on the main thread.
        mutableReviewState.value = ReviewsState.Loading
        viewModelScope.launch {
            productReviewsUseCase(styleId, filter)
                .collect(ReviewsCollector(styleId, filter))
        }
    }

    /**
     * The collectors' retry lambdas rerun the same fetch: the first-page retry keeps its original
     * styleId and filter, while the next-page retry reads nextPageUrl again at retry time.
     */
    fun handleError(error: Error, retryAction: () -> Unit) =
        postError(error, retryAction)
}
