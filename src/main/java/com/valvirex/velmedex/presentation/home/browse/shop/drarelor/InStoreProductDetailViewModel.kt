/*
 * Backs an in-store product detail screen by loading a product, its review snippet and its most
 * recent reviews, then publishing mapped UI items through LiveData. getProductDetail combines the
 * three flows and, on each combined emission, stores the detail, refills the shared image list and
 * color start positions, maps the UI items, and records the next reviews page URL for
 * getNextFetchedProductReviews. Sold-out state comes from loadSoldOutProducts, which fills two id
 * sets from feature flag data. isExpiredSoldOut and isSoldOutStyleSelected compare those sets with
 * the loaded product and return false until both steps have run. updateSelectedColor only works
 * after a successful load has published items and stored the video player manager.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ui.common.SingleLiveEvent

import app.digest.Kind
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ext.DateUtils

import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Review
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SoldOutProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductDetailUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewSnippetUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsNextFetchUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsUseCase
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.libraries.videoplayer.manager.VideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailUiMapper
import com.valvirex.velmedex.presentation.home.browse.pdps.model.CustomerServiceContact
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.velmedex.presentation.utils.BrandManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Product ids of this length or shorter are requested as the style type, and longer ids as the cc
 * type; for example "123456" is a style and "1234567" is a cc.
 */
private const val STYLE_ID_LENGTH = 6
private const val PRODUCT_TYPE_STYLE = "style"
private const val PRODUCT_TYPE_CC = "cc"
/**
 * fetchProductDetail uses the production request type when the signing date is empty and the
 * preview type otherwise, and passes that date along as the preview date.
 */
private const val REQUEST_TYPE_PRODUCTION = "Production"
private const val REQUEST_TYPE_PREVIEW = "Production-Preview"

class InStoreProductDetailViewModel(
    private val productDetailUseCase: ProductDetailUseCase,
    private val customerServiceContactUseCase: CustomerServiceContactUseCase,
    private val productReviewSnippetUseCase: ProductReviewSnippetUseCase,
    private val productReviewsUseCase: ProductReviewsUseCase,
    private val nextProductReviewsUseCase: ProductReviewsNextFetchUseCase,
    private val inStoreProductDetailUiMapper: InStoreProductDetailUiMapper,
    private val productDetailUiMapper: ProductDetailUiMapper,
    private val xapiDateFilterUseCase: AmsDateFilterUseCase,
    private val pdpFeatureFlagHelper: ProductDetailFeatureFlagHelper,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * One-shot navigation events for the screen, emitted through viewActionLiveData by dismiss and
     * goToPhoneCall.
     */
    sealed class ViewAction {
        object Dismiss : ViewAction()
        data class GoToPhoneCall(val phoneIntent: CustomerServiceContact.Phone) : ViewAction()
    }

    private val itemsLiveData = MutableLiveData<List<InStoreProductDetailItem>>()
    fun getItems(): LiveData<List<InStoreProductDetailItem>> = itemsLiveData
    private val reviewsLiveData = MutableLiveData<List<Review>>()
    fun getReviews(): LiveData<List<Review>> = reviewsLiveData
    /**
     * Loading, page kind, sold-out label and view actions go through SingleLiveEvent, while items
     * and reviews are plain MutableLiveData.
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
     * Assigned only when a non-null detail arrives. The sold-out checks guard it with
     * isInitialized. updateSelectedColor relies instead on items being non-null, which only
     * happens after this field is set.
     */
    private lateinit var currentProductDetail: ProductDetailModel
    /**
     * Filled in place by populateImagesAndColorStartPositions and handed by reference to the UI
     * mapper on every load and color change.
     */
    private val imageUrls = mutableListOf<ImageURLModel>()
    private val imageIndices = mutableMapOf<String, Int>()

    /**
     * Holds the paging URL from the latest reviews response. Null stops
     * getNextFetchedProductReviews from fetching.
     */
    private var nextPageUrl: String? = null
    private var videoPlayerManager: VideoPlayerManager<MetaData>? = null

    /**
     * Both sets are replaced with new empty sets on each load that gets data, so ids from an
     * earlier brand do not carry over.
     */
    private var soldOutIds = mutableSetOf<String>()
    private var expiredSoldOutIds = mutableSetOf<String>()

    /**
     * Nothing changes when the flag is off or no sold-out data exists for the brand prefix.
     * Formatting and then re-parsing the current time at day precision sets dateNow to today's
     * midnight. An expiration date of today is therefore not expired, and only strictly earlier
     * days count.
     */
    fun loadSoldOutProducts(brandPrefix: String) {
        if (isSoldOutEnabled()) {
            fetchSoldOutProducts(brandPrefix)?.let {
                soldOutIds = mutableSetOf()
                expiredSoldOutIds = mutableSetOf()
                val inputFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val dateNow = inputFormatter.parse(inputFormatter.format(Date()))

                if (it.soldout.isNotEmpty()) {
                    it.soldout.forEach { sku ->
                        soldOutIds.addAll(sku.pids)

                        // Every pid is counted as sold out first. When the expiration date cannot
                        // be parsed, parseSafe yields null and the pids are never marked expired,
                        // so the expired set stays a subset of soldOutIds.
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

    /**
     * Does nothing without a next page URL. On success, the published reviews are replaced, not
     * appended, and the URL advances. On failure, the error carries a retry that repeats this
     * call.
     */
    fun getNextFetchedProductReviews() {
        nextPageUrl?.let { url ->
            viewModelScope.launch {
                nextProductReviewsUseCase(url).collect {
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
        videoPlayerManager: VideoPlayerManager<MetaData>
    ) {
        // Loading is switched on and the page kind set to End before the request. combine waits
        // until all three flows have emitted, then runs its block again whenever any of them
        // emits.
        viewModelScope.launch {
            loadingLiveData.setValue(true)
            pageKindLiveData.setValue(Kind.End)
            // Sent as the string "true" or "false", following the sold-out flag.
            val queries = mapOf(
                "wantsSoldOut" to isSoldOutEnabled().toString()
            )
            combine(
                fetchProductDetail(productId, brandCode, queries),
                fetchProductReviewSnippet(styleId),
                fetchProductReviews(styleId)
            ) { productDetailResult, reviewSnippetResult, productReviewsResult ->
                val detail = (productDetailResult as? Success)?.value
                // A Success that carries a null detail matches neither branch, so only the loading
                // and page kind updates below run.
                if (detail != null) {
                    currentProductDetail = detail

                    updateProductImages()
                    updateItems(reviewSnippetResult, productReviewsResult, videoPlayerManager, productId)
                } else if (productDetailResult is Failure) {
                    when (productDetailResult.reason.errorCode) {
                        // Sold out product: expose the customer service contact instead of the error
                        1051 -> {
                            // The sold-out label event carries the customer service phone number,
                            // not label text.
                            soldOutLabelLiveData.setValue(contactPhoneNumber())
                        }
                        else -> {
                            // The retry repeats the whole request with the same product, style,
                            // brand and player.
                            postError(productDetailResult.reason) { getProductDetail(productId, styleId, brandCode, videoPlayerManager) }
                        }
                    }
                }
                // Runs after every combined emission, whatever the outcome, which ends loading and
                // sets the page kind to Start.
                loadingLiveData.setValue(false)
                pageKindLiveData.setValue(Kind.Start)
            }.collect()
        }
    }

    fun dismiss() {
        viewActionLiveData.setValue(ViewAction.Dismiss)
    }

    fun goToPhoneCall() {
        viewActionLiveData.setValue(
            ViewAction.GoToPhoneCall(
                phoneIntent = CustomerServiceContact.Phone(contactPhoneNumber())
            )
        )
    }

    /**
     * Returns true only when the flag is on, a detail with a non-empty styleId is loaded, some
     * expired id contains that styleId as a substring (for example "123456" inside "123456002"),
     * and no SKU is available. Because expired ids are also sold-out ids, a true result here
     * implies isSoldOutStyleSelected is true as well.
     */
    fun isExpiredSoldOut(): Boolean {
        if (!isSoldOutEnabled()) return false

        if (this::currentProductDetail.isInitialized) {
            val styleId = currentProductDetail.styleId?.takeIf { it.isNotEmpty() } ?: return false
            return expiredSoldOutIds.any { id -> id.contains(styleId) } && noSkusAvailable()
        }

        return false
    }

    /**
     * Uses the same matching as isExpiredSoldOut but checks all sold-out ids, expired or not.
     */
    fun isSoldOutStyleSelected(): Boolean {
        if (!isSoldOutEnabled()) return false

        if (this::currentProductDetail.isInitialized) {
            val styleId = currentProductDetail.styleId?.takeIf { it.isNotEmpty() } ?: return false
            return soldOutIds.any { id -> id.contains(styleId) } && noSkusAvailable()
        }

        return false
    }

    /**
     * Looks up the phone number for the brand that BrandManager reports as current at the time of
     * the call.
     */
    private fun contactPhoneNumber() =
        customerServiceContactUseCase.getPhoneNumber(getDomainBrand(BrandManager.INSTANCE.getCurrentBrand()))

    /**
     * A null date from the use case becomes an empty string, which selects the production request
     * type.
     */
    private fun signingDate() = xapiDateFilterUseCase.getDate().orEmpty()

    private fun isSoldOutEnabled() = pdpFeatureFlagHelper.isSoldOutCategoryIdEnabled()

    private fun soldOutExperienceLabel(): String? =
        if (isSoldOutStyleSelected()) {
            "Sold Out PDP Experience"
        } else {
            null
        }

    private fun fetchSoldOutProducts(brandPrefix: String): SoldOutProducts? =
        pdpFeatureFlagHelper.getBrandSoldOutProducts(brandPrefix)

    /**
     * Maps a successful service result through productDetailUiMapper, which may yield a null
     * model. A Failure keeps its reason unchanged.
     */
    private fun fetchProductDetail(
        productId: String,
        brandCode: String,
        queries: Map<String, String>
    ): Flow<Result<ProductDetailModel?, Error>> {
        val previewDate = signingDate()
        return productDetailUseCase.getProductDetailsFromCapiService(
            productType = if (productId.length <= STYLE_ID_LENGTH) PRODUCT_TYPE_STYLE else PRODUCT_TYPE_CC,
            productId = productId,
            brand = brandCode,
            requestType = if (previewDate.isEmpty()) REQUEST_TYPE_PRODUCTION else REQUEST_TYPE_PREVIEW,
            previewDate = previewDate,
            queries = queries,
        ).map { result ->
            when (result) {
                is Success -> Success(productDetailUiMapper.convertToProductDetailModel(result.value, pdpFeatureFlagHelper))
                is Failure -> Failure(result.reason)
            }
        }
    }

    private fun fetchProductReviewSnippet(styleId: String) =
        productReviewSnippetUseCase(styleId)

    private fun fetchProductReviews(styleId: String) =
        productReviewsUseCase(styleId, ReviewFilter.MOST_RECENT)

    /**
     * nextPageUrl is overwritten even with null, which ends paging. Only the first result's
     * reviews are published, and when they are null the previous list stays.
     */
    private fun updateReviews(reviewRating: ReviewRating?) {
        nextPageUrl = reviewRating?.paging?.nextPageUrl
        reviewRating?.results?.firstOrNull()?.reviews?.let {
            reviewsLiveData.setValue(it)
        }
    }

    /**
     * Null skus give false. An empty SKU list gives true, because none over no elements is true.
     * Only a SKU whose isAvailable is exactly true counts as available.
     */
    private fun noSkusAvailable(): Boolean =
        if (this::currentProductDetail.isInitialized) {
            currentProductDetail.skus?.none {
                it.isAvailable == true
            } ?: false
        } else {
            false
        }

    private fun updateItems(
        reviewSnippetResult: Result<ReviewSnippet, Error>,
        productReviewsResult: Result<ReviewRating, Error>,
        videoPlayerManager: VideoPlayerManager<MetaData>,
        requestedProduct: String
    ) {
        // A failed snippet or reviews request becomes null, so the page still builds from the
        // product detail alone.
        val reviewSnippet = (reviewSnippetResult as? Success<ReviewSnippet>)?.value
        val reviewRating = (productReviewsResult as? Success<ReviewRating>)?.value

        // Stored so that updateSelectedColor can pass the same player to the mapper later.
        this.videoPlayerManager = videoPlayerManager
        val items = inStoreProductDetailUiMapper.toInStoreProductDetailList(
            productDetail = currentProductDetail,
            reviewSnippet = reviewSnippet,
            reviewRating = reviewRating,
            productImageUrlList = imageUrls,
            videoPlayerManager = videoPlayerManager,
            placements = emptyList(),
            productColorsStartPositions = imageIndices,
            videoPosition = pdpFeatureFlagHelper.getPDPVideoPosition(),
            requestedProduct = requestedProduct
        )
        itemsLiveData.setValue(items)
        // Runs after the items are published, which sets the first reviews page and the paging URL
        // used by getNextFetchedProductReviews.
        updateReviews(reviewRating)
    }

    private fun updateProductImages() {
        // Must run before updateItems, because the mapper reads the image list and color start
        // positions that this call fills.
        productDetailUiMapper.populateImagesAndColorStartPositions(currentProductDetail, imageUrls, imageIndices)
    }

    /**
     * Returns without change when no items have been published. The `?: return` on the video
     * player manager also aborts before the mapper is called, because arguments are evaluated
     * before the call.
     */
    fun updateSelectedColor(selectedColorIndex: Int, scrollXPosition: Int) {
        val items = getItems().value ?: return

        val updatedItems = inStoreProductDetailUiMapper.handleColorSelection(
            selectedColorIndex = selectedColorIndex,
            colorScrollXPosition = scrollXPosition,
            uiItems = items,
            productDetail = currentProductDetail,
            placements = emptyList(),
            productImagesList = imageUrls,
            productColorsStartPositions = imageIndices,
            videoPosition = pdpFeatureFlagHelper.getPDPVideoPosition(),
            videoPlayerManager = videoPlayerManager ?: return
        )
        itemsLiveData.setValue(updatedItems)
    }

}
