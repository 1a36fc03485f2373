package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ui.common.SingleLiveEvent

import app.analytics.CarouselSource
import app.core3.BrandMapper
import app.digest.Kind
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.experiment.ExperimentService
import app.featureflags.SoldOutAndGatedProductsToggle
import app.soltevan.nav.InStoreProductDetailMapper
import app.modelsize2.ModelSizeRepository
import app.modelsize2.CyraLixRepository
import app.modelsize2.SizeOptionMapper
import app.navargs.ProductDetailTracker
import app.pdp.ProductImageSelector
import app.pdp.data.ProductDetailSource
import app.pdp.data.ReviewListSource
import app.pdp.data.ReviewPaginationSource
import app.pdp.data.ReviewSnippetSource
import app.player.PlayerCommands
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.signing.AmsUrlSigner
import app.ui.common2.BrandConfig
import app.ext.DateUtils
import app.ext.LocaleUtils

import playerevents.ProductDetailEvent

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Review
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SoldOutProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.velmedex.presentation.home.browse.pdps.model.CustomerServiceContact
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem

import customerservice.CustomerServiceContactUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Loads the in-store product page from product detail, review snippet and reviews, and marks
 * sold-out styles when the sold-out experience flag is on.
 */
class InStoreProductDetailViewModel(
    private val productDetailUseCase: ProductDetailSource,
    private val customerServiceContactUseCase: CustomerServiceContactUseCase,
    private val productReviewSnippetUseCase: ReviewSnippetSource,
    private val productReviewsUseCase: ReviewListSource,
    private val nextProductReviewsUseCase: ReviewPaginationSource,
    private val modelSelectorUiMapper: SizeOptionMapper,
    private val inStoreProductDetailUiMapper: InStoreProductDetailMapper,
    private val productDetailUiMapper: ProductImageSelector,
    private val productDetailAnalytics: ProductDetailTracker,
    private val featureFlagHelper: ExperimentService,
    private val xapiDateFilterUseCase: AmsUrlSigner,
    private val pdpFeatureFlagHelper: SoldOutAndGatedProductsToggle,
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel(), ModelSizeRepository by CyraLixRepository() {

    sealed class ViewAction {
        object Dismiss : ViewAction()
        data class GoToPhoneCall(val phoneIntent: CustomerServiceContact.Phone) : ViewAction()
    }

    private val itemsLiveData = MutableLiveData<List<InStoreProductDetailItem>>()
    fun getItems(): LiveData<List<InStoreProductDetailItem>> = itemsLiveData
    private val reviewsLiveData = MutableLiveData<List<Review>>()
    fun getReviews(): LiveData<List<Review>> = reviewsLiveData
    /**
     * SingleLiveEvent delivers each value once, so these hold one-shot signals and not lasting
     * state.
     */
    private val loadingLiveData = SingleLiveEvent<Boolean>()
    fun getLoading(): LiveData<Boolean> = loadingLiveData
    private val pageKindLiveData = SingleLiveEvent<Kind>()
    fun getPageKind(): LiveData<Kind> = pageKindLiveData
    private val soldOutLabelLiveData = SingleLiveEvent<String>()
    fun getSoldOutLabel(): LiveData<String> = soldOutLabelLiveData
    private val viewActionLiveData = SingleLiveEvent<ViewAction>()
    fun getViewActions(): LiveData<ViewAction> = viewActionLiveData

    /**
     * This is set only by a successful detail load, so readers check isInitialized first.
     */
    private lateinit var currentProductDetail: ProductDetailModel
    private val imageUrls = mutableListOf<ImageURLModel>()
    private val imageIndices = mutableMapOf<String, Int>()

    private var nextPageUrl: String? = null

    /**
     * These are var because each sold-out load swaps in new sets rather than clearing the old
     * ones.
     */
    private var soldOutIds = mutableSetOf<String>()
    private var expiredSoldOutIds = mutableSetOf<String>()

    fun loadSoldOutProducts(brandPrefix: String) {
        if (isSoldOutEnabled()) {
            fetchSoldOutProducts(brandPrefix)?.let {
                // The sets are replaced only when sold-out data is returned; a null result keeps
                // the previous sets.
                soldOutIds = mutableSetOf()
                expiredSoldOutIds = mutableSetOf()
                val inputFormatter = SimpleDateFormat("dd/MM/yyyy", LocaleUtils.USLocale)
                // Formatting and reparsing today's date drops the time of day, so dateNow is
                // midnight and a style whose expiration date is today is not yet counted as
                // expired.
                val dateNow = inputFormatter.parse(inputFormatter.format(Date()))

                if (it.soldout.isNotEmpty()) {
                    it.soldout.forEach { sku ->
                        soldOutIds.addAll(sku.pids)

                        // An expiration date that fails to parse leaves the pids sold out but
                        // never expired.
                        DateUtils.parseSafe(inputFormatter, sku.expirationDate)?.let {expirationDate ->
                            if (expirationDate.before(dateNow)) {
                                expiredSoldOutIds.addAll(sku.pids)
                            }
                        }
                    }
                }

            }
        }
    }

    fun getNextFetchedProductReviews() {
        // This does nothing when there is no next page.
        nextPageUrl?.let { url ->
            viewModelScope.launch {
                nextProductReviewsUseCase.fetchNextProductReviews(url).collect {
                    when (it) {
                        is Success -> updateReviews(it.value)
                        is Failure -> postError(it.reason) { getNextFetchedProductReviews() }
                    }
                }
            }
        }
    }

    fun getProductDetail(
        productId: String,
        styleId: String,
        brandCode: String,
        videoPlayerManager: PlayerCommands<ProductDetailEvent>
    ) {
        viewModelScope.launch {
            loadingLiveData.setValue(true)
            pageKindLiveData.setValue(Kind.End)
            // The flag is sent as the string "true" or "false".
            val queries = mapOf(
                "wantsSoldOut" to isSoldOutEnabled().toString()
            )
            // combine waits until all three flows have emitted, then runs again whenever any of
            // them emits, so this block and the loading reset can run more than once per load.
            combine(
                fetchProductDetail(productId, brandCode, queries),
                fetchProductReviewSnippet(styleId),
                fetchProductReviews(styleId)
            ) { productDetailResult, reviewSnippetResult, productReviewsResult ->
                if (productDetailResult is Success) {
                    val detail = productDetailResult.value
                    // This must be assigned before the tracking call and the image and item
                    // updates below, which all read it.
                    currentProductDetail = detail

                    productDetailAnalytics.trackProductViewed(
                        pdp = ProductDetailAnalyticsModel(
                            id = currentProductDetail.styleId ?: "",
                            name = "${currentProductDetail.name}",
                            source = CarouselSource.ScanCarousel.label
                        ),
                        isSwatchClick = false,
                        null,
                        null,
                        null,
                        productId = productId.split("-").firstOrNull(),
                        searchTerm = null,
                        listName = null,
                        fullProductId = productId,
                        soldOutExperienceCohort = soldOutExperienceLabel(),
                    )

                    // This fills imageUrls and imageIndices, which updateItems passes to
                    // buildItems, so it must run first.
                    updateProductImages()
                    updateItems(reviewSnippetResult, productReviewsResult, videoPlayerManager)
                } else if (productDetailResult is Failure) {
                    when (productDetailResult.reason.errorCode) {
                        // Sold out product: expose the customer service contact instead of the error
                        1051 -> {
                            soldOutLabelLiveData.setValue(
                                customerServiceContactUseCase.getContactFor(
                                    brand = BrandMapper.toBrandObject(
                                        BrandConfig.getDefault().brand
                                    )
                                )
                            )
                        }
                        else -> {
                            // The retry reruns the whole load, including all three requests.
                            postError(productDetailResult.reason) { getProductDetail(productId, styleId, brandCode, videoPlayerManager) }
                        }
                    }
                }
                loadingLiveData.setValue(false)
                pageKindLiveData.setValue(Kind.Start)
            }.collect()
        }
    }

    fun trackProductView(productId: String) {
        productDetailAnalytics.trackPageView(
            productCategory = "",
            productName = "",
            null,
            null,
            "false",
            productId = productId,
            null,
            soldOutExperienceCohort = soldOutExperienceLabel()
        )
    }

    fun dismiss() {
        viewActionLiveData.setValue(ViewAction.Dismiss)
    }

    fun goToPhoneCall() {
        viewActionLiveData.setValue(
            ViewAction.GoToPhoneCall(
                phoneIntent = CustomerServiceContact.Phone(
                    customerServiceContactUseCase.getContactFor(
                        brand = BrandMapper.toBrandObject(
                            BrandConfig.getDefault().brand
                        )
                    )
                )
            )
        )
    }

    fun isExpiredSoldOut(): Boolean {
        // With the flag off, this returns false whatever the sold-out sets hold.
        if (!isSoldOutEnabled()) return false

        if (this::currentProductDetail.isInitialized) {
            val styleId = currentProductDetail.styleId ?: ""
            // The match is by substring, so any pid containing the style id counts as a hit.
            return expiredSoldOutIds.any { id -> id.contains(styleId) } && noSkusAvailable()
        }

        return false
    }

    fun isSoldOutStyleSelected(): Boolean {
        // With the flag off, this returns false whatever the sold-out sets hold.
        if (!isSoldOutEnabled()) return false

        if (this::currentProductDetail.isInitialized) {
            val styleId = currentProductDetail.styleId ?: ""
            return soldOutIds.any { id -> id.contains(styleId) } && noSkusAvailable()
        }

        return false
    }

    private fun signingDate() = xapiDateFilterUseCase.getDate()

    private fun isSoldOutEnabled() = pdpFeatureFlagHelper.isSoldOutExperienceEnabled()

    /**
     * This stays null until sold-out data is loaded and a product detail has been set.
     */
    private fun soldOutExperienceLabel(): String? =
        if (isSoldOutStyleSelected()) {
            "Sold Out PDP Experience"
        } else {
            null
        }

    private fun fetchSoldOutProducts(brandPrefix: String): SoldOutProducts? =
        pdpFeatureFlagHelper.getSoldOutProducts(brandPrefix)

    private fun modelSizeOptions(): List<String> {
        // The check is repeated as a cast because an interface property is not smart cast.
        return if (modelSizeResult is Success) {
            modelSelectorUiMapper.getImagePlacements(
                modelSizes = (modelSizeResult as Success<List<ModelSize>>).value,
                preferredSize = preferredSize,
                fallbackValues = fallbackValues
            )
        } else {
            emptyList()
        }
    }

    private fun fetchProductDetail(
        productId: String,
        brandCode: String,
        queries: Map<String, String>
    ): Flow<Result2<ProductDetailModel, AuthError>> =
        productDetailUseCase.fetchProductDetail(
            id = productId,
            brandCode = brandCode,
            date = signingDate(),
            queries = queries,
        )

    private fun fetchProductReviewSnippet(styleId: String) =
        productReviewSnippetUseCase.fetchProductReviewSnippet(styleId = styleId)

    private fun fetchProductReviews(styleId: String) =
        productReviewsUseCase.fetchProductReviews(
            styleId = styleId,
            reviewFilter = ReviewFilter.MOST_RECENT
        )

    private fun updateReviews(reviewRating: ReviewRating?) {
        // This is overwritten even with null, so the last page ends further loading.
        nextPageUrl = reviewRating?.paging?.nextPageUrl
        // Only the first result's reviews are shown, and each page replaces the list rather than
        // adding to it.
        reviewRating?.results?.firstOrNull()?.reviews?.let {
            reviewsLiveData.setValue(it)
        }
    }

    private fun noSkusAvailable(): Boolean =
        if (this::currentProductDetail.isInitialized) {
            // Null skus give false, while an empty list gives true because none() holds on an
            // empty list.
            currentProductDetail.skus?.none {
                it.isAvailable == true
            } ?: false
        } else {
            false
        }

    private fun updateItems(
        reviewSnippetResult: Result2<ReviewSnippet, AuthError>,
        productReviewsResult: Result2<ReviewRating, AuthError>,
        videoPlayerManager: PlayerCommands<ProductDetailEvent>
    ) {
        // A failed snippet or reviews call becomes null, and the page is still built without that
        // section.
        val reviewSnippet = (reviewSnippetResult as? Success<ReviewSnippet>)?.value
        val reviewRating = (productReviewsResult as? Success<ReviewRating>)?.value

        val items = inStoreProductDetailUiMapper.buildItems(
            productDetail = currentProductDetail,
            reviewSnippet = reviewSnippet,
            reviewRating = reviewRating,
            imageUrls = imageUrls,
            videoPlayerManager = videoPlayerManager,
            modelSizeOptions = modelSizeOptions(),
            imageIndices = imageIndices,
            experimentProjectId = featureFlagHelper.getProjectId()
        )
        itemsLiveData.setValue(items)
        // A failed reviews call passes null here, which clears nextPageUrl and stops pagination.
        updateReviews(reviewRating)
    }

    private fun updateProductImages() {
        productDetailUiMapper.populateProductImages(currentProductDetail, imageUrls, imageIndices)
    }

    fun updateSelectedColor(selectedColorIndex: Int, scrollXPosition: Int) {
        // Items are only posted after a successful detail load, so this return also keeps the
        // uninitialized currentProductDetail from being read.
        val items = getItems().value ?: return

        val updatedItems = inStoreProductDetailUiMapper.updateSelectedColor(
            items = items,
            product = currentProductDetail,
            modelSizeOptions = modelSizeOptions(),
            imageUrls = imageUrls,
            imageIndices = imageIndices,
            selectedColorIndex = selectedColorIndex,
            scrollXPosition = scrollXPosition,
            experimentProjectId = featureFlagHelper.getProjectId()
        )
        itemsLiveData.setValue(updatedItems)
    }

}
