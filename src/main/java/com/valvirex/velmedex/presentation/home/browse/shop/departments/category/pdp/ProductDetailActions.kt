/*
 * Drives a product detail screen. It holds the loaded product and the shopper's color, fit, size,
 * inseam, quantity and pickup choices, and from them derives matching SKUs, prices, images, option
 * lists and the add-to-bag button state. retrieveProductDetails stores the product in
 * productDetail and then runs auto-selection, model-size loading, MitaRo state and the review
 * snippet; getters that read productDetailData.value return empty, null or false until then.
 * Selection handlers update private selection fields and post
 * ProductDetailState.OnSelectionChanged with the option groups the view should redraw, while
 * getSelectedSkus narrows the SKUs and caches them in skuList for later readers. Results reach the
 * UI through LiveData, single-fire events and read-only StateFlows.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import afterpay.AfterpayCopyPDPUseCase
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dralatix.DralatixRepository
import bopisdata.DralatixDataSourceImpl
import bopisdata.DralatixService
import app.dralatix.repository.DralatixRepositoryImpl
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.BrandMapper
import com.braze.Braze
import com.valvirex.velmedex.domain.home.browse.search.model.fileNameFromPath
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.GatedProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SectionsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SoldOutProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.velmedex.presentation.home.browse.pdps.model.CustomerServiceContact
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.CartAPIState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.GiftCardWhiteList
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.PersonalizationOption
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailError
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import app.result.Success
import soldelio.ConstructorIoManager
import soldelio.ConstructorIoSession
import customerservice.CustomerServiceContactUseCase
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.favorites.FavoritesViewModel
import app.experiment.ExperimentService
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.common.SingleLiveEvent
import media.MediaItem
import cyralix.GetModelSizesUseCase
import app.modelsize.ModelSizePreferenceUseCase
import network.RetrofitProvider
import app.navargs.ProductDetailTracker
import app.productdata.ProductDetailDataSourceImpl
import app.productdata.ProductDetailRepositoryImpl
import app.featureflags.SoldOutAndGatedProductsToggle
import app.pdp.ProductImageSelector
import pdpoptions.InfoTabsAdapter
import pdpoptions.OptionItem
import pdpoptions.PickupOption
import pdpservice.ProductDetailService
import app.pdp.data.ProductDetailSource
import app.pdp.data.ReviewSnippetSource
import app.pdp.data.FenteRoSource
import pickup.PickUpOptionsDelegate
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import app.browse.mapping.PriceRangeFormatter
import productsource.ProductSource
import soldelio.config.x_2
import retrofit2.Retrofit
import screenstate.ScreenLoadState
import session.SessionManager
import app.modelsize2.ModelSizeRepository
import app.modelsize2.CyraLixRepository
import app.modelsize2.SizeOptionMapper
import storelocator.StoreUseCase
import utils.cleanPriceValue
import utils.defaultLocale
import utils.extractPriceValue
import utils.ifNotEmpty
import utils.orDefault
import utils.parseDateOrNull
import utils.valueOrZero
import app.signing.AmsUrlSigner

/**
 * Each instance gets its own ErrorTriggerViewModel and CyraLixRepository through interface
 * delegation, so error and model-size state is not shared between screens. The constructor
 * arguments are only copied into the private fields below; nothing else runs at construction
 * except resolving customerServicePhone.
 */
class ProductDetailActions(
    productDetailAnalytics: ProductDetailTracker,
    productReviewSnippetUseCase: ReviewSnippetSource,
    modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
    modelSizeUseCase: GetModelSizesUseCase,
    customerServiceContactUseCase: CustomerServiceContactUseCase,
    amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    modelSelectorUiMapper: SizeOptionMapper,
    productDetailUiMapper: ProductImageSelector,
    mitaRoPDPUseCase: AfterpayCopyPDPUseCase,
    currentBrand: Brand,
    isPdpDarkThemeEnabled: Boolean,
    featureFlagHelper: ExperimentService,
    xapiDateFilterUseCase: AmsUrlSigner,
    storeUseCase: StoreUseCase,
    previewInventoryAwarePreferences: PreviewInventoryAwarePreferences,
    productDetailFeatureFlagHelper: SoldOutAndGatedProductsToggle
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel(), ModelSizeRepository by CyraLixRepository() {

    private val productDetailTracker = productDetailAnalytics
    private val reviewSnippetSource = productReviewSnippetUseCase
    private val modelSizePreferenceUseCaseRef = modelSizePreferenceUseCase
    private val modelSizeUseCaseRef = modelSizeUseCase
    private val amsKeyValueContentUseCase = amsKeyValueLocalContentUseCase
    private val sizeOptionMapper = modelSelectorUiMapper
    private val productImageSelector = productDetailUiMapper
    private val mitaRoPDPUseCase = mitaRoPDPUseCase
    private val currentBrandRef = currentBrand
    private val isPdpDarkTheme = isPdpDarkThemeEnabled
    private val experimentService = featureFlagHelper
    private val amsUrlSigner = xapiDateFilterUseCase
    private val storeUseCaseRef = storeUseCase
    private val previewInventoryAwarePrefs = previewInventoryAwarePreferences
    private val soldOutAndGatedToggle = productDetailFeatureFlagHelper

    /**
     * Nothing in this class adds to this list directly. It is handed to productImageSelector by
     * mapImagePlacements and by the image getters (display, primary, carousel), which all derive
     * their results from it.
     */
    private val imageUrlList: MutableList<ImageURLModel> by lazy { ArrayList<ImageURLModel>() }
    /**
     * Resolved once when the view model is built, from the constructor's brand;
     * callCustomerService posts this same value and never looks it up again.
     */
    val customerServicePhone: String =
        customerServiceContactUseCase.getPhoneNumber(BrandMapper.brandIdToRes(currentBrand))
    /**
     * Maps a color id to a fallback image index. getSelectedImagePosition and
     * getImagePositionForUrl read it only after every placement lookup returns -1, and use 0 when
     * the color has no entry. mapImagePlacements passes it to
     * productImageSelector.fillPlacementIndexes.
     */
    private val placementIndexMap = LinkedHashMap<String, Int>()

    /**
     * A position in getColorOptions(), the full list of colors, not in the filtered UI list.
     * Defaults to 0, the first color, until onColorSelected runs.
     */
    var selectedColorIndex = 0
        private set
    /**
     * A position in getFitOptions(). getFitOptionsUI may move it to the first fit that has
     * options, so it can change without onFitSelected being called.
     */
    private var selectedFitIndex = 0
    /**
     * Null means nothing chosen. isSizeMissing and isInseamMissing test for null only, while
     * hasSizeSelection also treats an empty id as no selection.
     */
    private var selectedSizeId: String? = null
    private var selectedInseamId: String? = null
    /**
     * Set only by onPickupOptionSelected, and true only for position 1. It switches availability
     * checks from SKU stock to store stock.
     */
    var isPickupSelected = false
        private set
    /**
     * Set by addToBag and cleared by the first cart update that observeCart receives afterwards.
     * That update is reported as OnAddToCartSucceeded instead of OnCartRetrieved.
     */
    private var isAddToCartInProgress = false
    var fenteRo: FenteRo? = null
        private set
    var selectedStore: Store? = null
        private set
    /**
     * Used only in loadModelSizePlacement, where it is passed to getDefaultSizeId when
     * selectedModelSizeId is "0".
     */
    private var allSizePlacement: String? = null
    /**
     * Becomes true once applyPrices has filled priceColorOptions with a non-empty list. From then
     * on getColorOptionsUI copies those prices instead of recomputing them, and only when
     * shouldComputePrices is set does the first computation happen.
     */
    private var hasPriceOptions: Boolean = false
    var isDarkThemeFlag: Boolean = false
    private var shouldComputePrices: Boolean = false

    /**
     * Assigned only in trackProductDetailView and read by trackAddToBag. trackProductDetailView
     * must therefore run before addToBag, or reading this property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentProductAnalytics: ProductDetailAnalyticsModel
    /**
     * Assigned in getColorOptionsUI in the same call that turns hasPriceOptions true, so
     * copyPrices never reads it before it is set.
     */
    private lateinit var priceColorOptions: List<ProductOptionsUIModel>
    /**
     * Caches of the product's color and fit groups, filled on first use by getColorOptions and
     * getFitOptions. They are rebuilt only while null or empty.
     */
    private var colorOptionModels: List<ProductOptionsModel>? = null
    private var fitOptionModels: List<ProductOptionsModel>? = null
    /**
     * Written only by getSelectedSkus. getSelectedSku, isSingleSkuSelected, getShareUrl,
     * getBackorderStatus, isUnavailable and the add-to-bag paths read this cached narrowing, so
     * they reflect the selection as of the last getSelectedSkus call.
     */
    var skuList: List<SkuModel>? = null
        private set
    var isBuyBoxOn: Boolean = false
    /**
     * Written only by getSelectedSku, and read by the store-availability checks in
     * getAddToBagErrors and updateAddToBagButtonState.
     */
    private var selectedSku: SkuModel? = null
    var buyBoxFlag: Boolean = false

    /**
     * Carries loading, personalization errors, selection changes and the add-to-bag button state.
     * Several methods post to it twice in a row, and setValue delivers each value to active
     * observers immediately.
     */
    private val productDetailState = MutableLiveData<ProductDetailState>()
    /**
     * A single-fire event, so each screen load state is delivered once rather than replayed to a
     * new observer.
     */
    private val loadState = SingleLiveEvent<ScreenLoadState>()
    private val productOptionsUIModelsState = MutableLiveData<List<ProductOptionsUIModel>>()
    private val optionSelectionState = MutableLiveData<Pair<ProductOptionsUIModel, Boolean>>()
    /**
     * Fed only by the LiveData sources attached through observeCart. It turns each cart emission
     * into a success or a plain retrieval.
     */
    private val cartAPIState = MediatorLiveData<CartAPIState>()
    private var customerServiceContactState = SingleLiveEvent<CustomerServiceContact>()
    val customerServiceContactEvents: LiveData<CustomerServiceContact> = customerServiceContactState
    private val mitaRoState = MutableLiveData<MitaRoState>()
    private val linkCodeEvent = SingleLiveEvent<Int>()
    /**
     * Emitted by openStoreSelection with the first cached SKU id and the current store id.
     */
    private val skuAndStoreState = SingleLiveEvent<SkuAndStoreId>()

    /**
     * Every repository object here is lazy, so no Retrofit service is created until the first load
     * call. Because initialization is deferred, this block can refer to `retrofit` even though
     * that property is declared after it.
     */
    private val productDetailDataSourceLazy: ProductDetailDataSourceImpl by lazy {
        ProductDetailDataSourceImpl(
            retrofit.create(ProductDetailService::class.java),
            experimentService,
            previewInventoryAwarePrefs
        )
    }
    private val retrofit: Retrofit by lazy { RetrofitProvider.retrofit }
    /**
     * The product-detail chain is Retrofit service, then ProductDetailDataSourceImpl, then
     * ProductDetailRepositoryImpl, then ProductDetailSource. retrieveProductDetails only touches
     * the last link.
     */
    private val productDetailImpl: ProductDetailRepositoryImpl by lazy {
        ProductDetailRepositoryImpl(productDetailDataSourceLazy)
    }
    private val productDetailSource: ProductDetailSource by lazy { ProductDetailSource(productDetailImpl) }
    /**
     * The store-availability chain mirrors the product chain: Retrofit service, then
     * DralatixDataSourceImpl, then DralatixRepositoryImpl, then FenteRoSource used by
     * getDralatixFenteRo.
     */
    private val dralatixDataSource: DralatixDataSourceImpl by lazy {
        DralatixDataSourceImpl(retrofit.create(DralatixService::class.java), experimentService)
    }
    private val dralatixRepository: DralatixRepository by lazy { DralatixRepositoryImpl(dralatixDataSource) }
    private val productOptionsUIMapper: ProductOptionsUIMapper by lazy { ProductOptionsUIMapper() }
    /**
     * Built with the brand passed to the constructor, so all price text in getPriceRange is
     * formatted for that brand.
     */
    private val priceRangeFormatter: PriceRangeFormatter by lazy { PriceRangeFormatter(currentBrandRef) }
    private val fenteRoSource: FenteRoSource by lazy {
        FenteRoSource(dralatixRepository)
    }

    /**
     * Stays empty until onColorSelected runs. getSelectedSkus and getSkusForInseam filter on it,
     * so until then they keep only SKUs whose colorId equals it.
     */
    var selectedColorId: String = ""
        private set
    var selectedBrandCode: String = ""
    var lastSelectedSwatch: String = ""
    var selectedProductId: String = ""
    /**
     * Both lists start with three entries. updateFilter edits filtersFlow, not these lists.
     */
    val filterSelections: MutableList<String> = mutableListOf("0", "", "")
    val pendingFilterSelections: MutableList<String> = mutableListOf("0", "", "")
    var selectedPlacement: String = ""
    /**
     * Starts at 1 and changes only through onQuantitySelected. getQuantityOptions marks the
     * matching entry SELECTED, and trackAddToBag reports it.
     */
    var selectedQuantity: Int = 1
        private set
    var selectedVideoPosition: String = ""

    /**
     * The review roll-up is published twice: here, as LiveData written by getProductReviewSnippet,
     * and in reviewRollUpState, a StateFlow written by getProductReviewSnippetV2 and
     * setReviewRollUp.
     */
    private val reviewRollUpLiveData = MutableLiveData<ReviewRollUp>()
    private val productDetail = MutableLiveData<ProductDetailModel>()
    val productDetailData: LiveData<ProductDetailModel> = productDetail
    /**
     * Fires only when the product-viewed toggle is on, once per successful product emission.
     */
    private var productLoadedEvent = SingleLiveEvent<Unit>()
    val productLoadedEvents: LiveData<Unit> = productLoadedEvent
    private var colorChangedEvent = MutableLiveData<Unit>()
    val colorChangedEvents: LiveData<Unit> = colorChangedEvent

    /**
     * Rebuilt by loadSoldOutProducts. Entries are matched by prefix against the product's style
     * id, and every expired pid is also in soldOutPids.
     */
    private var soldOutPids: MutableSet<String> = LinkedHashSet()
    private var expiredSoldOutPids: MutableSet<String> = LinkedHashSet()

    private val mediaState = MutableLiveData<List<MediaItem>>()
    private val selectedPositionState = MutableLiveData<Int>()
    private val visibilityState = MutableLiveData<Boolean>()
    private val offsetState = MutableLiveData<Int>()
    private val colorOptionsState = MutableLiveData<List<ProductOptionsUIModel>>()
    private val colorMFOState = MutableLiveData<String>()
    private val showState = MutableLiveData(false)
    private val primaryErrorState = MutableLiveData("")
    private val secondaryErrorState = MutableLiveData("")

    /**
     * Each list below is written only through its public setter; asStateFlow exposes a read-only
     * view, so collectors cannot write back.
     */
    private val fitListFlow = MutableStateFlow<List<ProductOptionsUIModel>>(emptyList())
    val fitList: StateFlow<List<ProductOptionsUIModel>> = fitListFlow.asStateFlow()
    private val sizeListFlow = MutableStateFlow<List<ProductOptionsUIModel>>(emptyList())
    val sizeList: StateFlow<List<ProductOptionsUIModel>> = sizeListFlow.asStateFlow()
    private val inseamListFlow = MutableStateFlow<List<ProductOptionsUIModel>>(emptyList())
    val inseamList: StateFlow<List<ProductOptionsUIModel>> = inseamListFlow.asStateFlow()
    private val filtersFlow = MutableStateFlow(listOf("", "", ""))
    val filters: StateFlow<List<String>> = filtersFlow.asStateFlow()
    private val pickupOptionsFlow = MutableStateFlow<List<PickupOption>>(emptyList())
    val pickupOptions: StateFlow<List<PickupOption>> = pickupOptionsFlow.asStateFlow()
    private val favouriteFlow = MutableStateFlow(false)
    val favourite: StateFlow<Boolean> = favouriteFlow.asStateFlow()
    /**
     * Starts with an empty NORMAL price until setPriceRange supplies a formatted range.
     */
    private val priceState = MutableStateFlow(PriceRange(Price(String(), PriceStyle.NORMAL)))
    val priceRange: StateFlow<PriceRange> = priceState.asStateFlow()
    private val labelState = MutableStateFlow(String())
    val title: StateFlow<String> = labelState.asStateFlow()
    private val reviewRollUpState = MutableStateFlow<ReviewRollUp?>(null)
    val reviewRollUp: StateFlow<ReviewRollUp?> = reviewRollUpState.asStateFlow()
    private val flagsState = MutableStateFlow(String())
    val flags: StateFlow<String> = flagsState.asStateFlow()

    private val constructorIoManager: ConstructorIoManager by lazy { ConstructorIoManager() }
    /**
     * Holds the badge text for the color last passed to updateBadge. It is null when that color
     * has no entry in badges, and exposed as `badge`.
     */
    private val productDetailNameState: MutableLiveData<String?> = MutableLiveData(null)
    private var badges: Map<String, String> = emptyMap()

    /**
     * Linear search for the first option whose id equals optionId, returning its position or -1.
     * For ids [S, M, L], "M" gives 1 and an unknown id gives -1. The -1 is handed to the UI mapper
     * as the selected index, so nothing is shown selected.
     */
    private fun indexOfOption(options: List<ProductOptionsModel>, optionId: String?): Int {
        var index = 0
        for (model in options) {
            if (model.id == optionId) {
                return index
            }
            index++
        }
        index = -1
        return index
    }

    /**
     * The two helpers pass 1 for the inseam group and 0 for the size group, the same positions
     * getSizeAndInseamOptions uses for its two groups.
     */
    private fun getInseamAvailableIndexes(): Set<Int> = getAvailableOptionIndexes(1)

    private fun getSizeAvailableIndexes(): Set<Int> = getAvailableOptionIndexes(0)

    /**
     * Returns every SKU of the product with the given color, narrowed to the current fit when fit
     * options exist. Size, inseam and availability are not considered. It returns null when no
     * product is loaded.
     */
    private fun getSkusForColor(currentColorId: String?): List<SkuModel>? {
        var skus = productDetailData.value?.skus
        val fitId = getFitOptions().getOrNull(selectedFitIndex)?.id
        skus = skus?.filter { it.colorId == currentColorId }
        if (fitId != null) {
            skus = skus?.filter { it.fitId == fitId }
        }
        return skus
    }

    /**
     * Prefers a non-empty style id and falls back to the product id. It returns "" when no product
     * is loaded, and the gated-product checks treat that as missing.
     */
    private fun getStyleOrProductId(): String {
        val styleId = productDetailData.value?.styleId
        return if (!styleId.isNullOrEmpty()) {
            productDetailData.value?.styleId ?: ""
        } else {
            productDetailData.value?.id ?: ""
        }
    }

    private fun getXapiDate(): String = amsUrlSigner.getDate()

    private fun getSoldOutProducts(brandPrefix: String): SoldOutProducts? =
        soldOutAndGatedToggle.getSoldOutProducts(brandPrefix)

    /**
     * Re-initializes the shared manager with the application context and the brand's key from
     * SessionManager. A later call for another brand replaces the earlier setup.
     */
    private fun initConstructorIo(context: Context, constructorIoManagerImpl: ConstructorIoManager, brand: Brand) {
        val applicationContext = context.applicationContext as Application
        constructorIoManagerImpl.initialize(
            applicationContext,
            SessionManager.getInstance().getConstructorIoKey(brand)
        )
    }

    /**
     * True only when a color, a fit and a size are set, an inseam is set whenever there is more
     * than one size/inseam group, and exactly one available SKU is left in the cached skuList. A
     * product with no fit options never passes, because fitId is null. Two available SKUs also
     * fail this check.
     */
    private fun isSingleSkuSelected(): Boolean {
        val colorId = getColorOptions().getOrNull(selectedColorIndex)?.id
        val fitId = getFitOptions().getOrNull(selectedFitIndex)?.id
        if (colorId == null) return false
        if (fitId == null) return false
        if (selectedSizeId == null) return false
        if (valueOrZero(getSizeAndInseamOptions()?.size) > 1 && selectedInseamId == null) return false
        val skus = skuList ?: return false
        return skus.filter { it.isAvailable == true }.size == 1
    }

    private fun carouselImages(): List<ImageURLModel> = productImageSelector.carouselImages(imageUrlList)

    /**
     * Checks every SKU of the product, whatever the selection. With no product or no SKU list it
     * returns false, which also keeps isSoldOut and isSoldOutExpired false.
     */
    private fun isOutOfStock(): Boolean {
        val skus = getSkus() ?: return false
        return skus.none { it.isAvailable == true }
    }

    /**
     * Starts from available SKUs, narrows them by the current fit and size (not inseam), and
     * collects the positions of colors that still have one. With colors [red, blue], size M and
     * only a blue M in stock, the result is {1}.
     */
    private fun getAvailableColorIndexes(colorOptions: List<ProductOptionsModel>): Set<Int> {
        var skus = productDetailData.value?.skus?.filter { it.isAvailable == true }
        val fitId = getFitOptions().getOrNull(selectedFitIndex)?.id
        if (fitId != null) {
            skus = skus?.filter { it.fitId == fitId }
        }
        val sizeId = selectedSizeId
        if (sizeId != null) {
            skus = skus?.filter { it.sizeId == sizeId }
        }
        val indexes = LinkedHashSet<Int>()
        val availableSkus = skus
        if (availableSkus != null) {
            colorOptions.forEachIndexed { index, option ->
                if (availableSkus.any { it.colorId == option.id }) {
                    indexes.add(index)
                }
            }
        }
        return indexes
    }

    private fun isProductViewedEventEnabled(): Boolean = soldOutAndGatedToggle.isProductViewedEventEnabled()

    /**
     * Cached after the first non-empty result, so later changes to productDetailData do not
     * refresh it while the cache holds values.
     */
    private fun getColorOptions(): List<ProductOptionsModel> {
        if (colorOptionModels.isNullOrEmpty()) {
            colorOptionModels = productImageSelector.getColorOptions(productDetailData.value?.personalizationOptions)
        }
        return colorOptionModels ?: emptyList()
    }

    /**
     * Mutates the given options in place. For each SKU, its price range, numeric current price and
     * discount go to the color option with the same id; when several SKUs share a color, the last
     * one in SKU order wins. A current price of "$24.99" is parsed from "24.99" after
     * cleanPriceValue. hasPriceOptions becomes true for any non-empty list, even one where no SKU
     * matched.
     */
    private fun applyPrices(colorOptions: List<ProductOptionsUIModel>): List<ProductOptionsUIModel> {
        val skus = getSkus()
        if (skus != null) {
            for (sku in skus) {
                val range = getPriceRange(sku)
                for (option in colorOptions) {
                    if (sku.colorId == option.id) {
                        // Drop the currency symbol before parsing
                        val price = range.current.value.substring(1)
                        option.currentPrice = cleanPriceValue(price).toDouble()
                        option.priceRange = range
                        option.discount = sku.discountPercentage
                    }
                }
            }
        }
        hasPriceOptions = colorOptions.isNotEmpty()
        return colorOptions
    }

    /**
     * Runs only when the product carries model sizes. initModelSize is called before the three
     * loads start; the loads run concurrently and are all awaited before modelSizes is read. A
     * null result posts a null option list, and the selection is then posted without smooth
     * scrolling.
     */
    private fun setUpProductModelSizes(brandName: String, categoryId: String) {
        val product = productDetailData.value
        if (product != null && product.modelSizes != null) {
            viewModelScope.launch {
                initModelSize(modelSizePreferenceUseCaseRef, modelSizeUseCaseRef, amsKeyValueContentUseCase)
                val placement = async { loadModelSizePlacement(brandName) }
                val sizes = async { fetchModelSizes(brandName, categoryId) }
                val preference = async { loadModelSizePreference() }
                placement.await()
                sizes.await()
                preference.await()
                val result = modelSizes
                productOptionsUIModelsState.value =
                    if (result != null) sizeOptionMapper.mapModelSizes(result, selectedModelSizeId) else null
                updateSelectedModelSize(false)
            }
        }
    }

    private fun isSoldOutEnabled(): Boolean = soldOutAndGatedToggle.isSoldOutExperienceEnabled()

    /**
     * Returns placements only when modelSizes is a Success. Otherwise it returns an empty list, so
     * image placement lookups run with no model-size placements.
     */
    private fun getModelSizePlacements(): List<String> {
        return if (modelSizes is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val sizes = (modelSizes as Success<List<ModelSize>>).data
            sizeOptionMapper.mapPlacements(sizes, selectedModelSizeId, placements)
        } else {
            emptyList()
        }
    }

    private fun notifyProductLoaded() {
        if (isProductViewedEventEnabled()) {
            productLoadedEvent.value = Unit
        }
    }

    /**
     * Uses the second element of the selector's pair. Inseam options are computed against the
     * current color, fit and size, while getSizeOptions passes the inseam instead, so each list
     * depends on the other dimension's choice.
     */
    private fun getInseamOptions(): List<ProductOptionsModel> {
        val product = productDetailData.value ?: return emptyList()
        return productImageSelector.getInseamOptions(product, selectedColorIndex, selectedFitIndex, selectedSizeId).second
    }

    /**
     * For a gift card, the selected SKU's sizeId becomes the price text with NORMAL style, or ""
     * when no SKU is given. Otherwise the range comes from the SKU, or from the product when sku
     * is null, with each missing bound read as 0.0.
     */
    private fun getPriceRange(selectedSku: SkuModel?): PriceRange {
        if (isGiftCard()) {
            val sizeId = selectedSku?.sizeId ?: ""
            val style = PriceStyle.NORMAL
            val price = Price(sizeId, style)
            return PriceRange(price)
        }
        return if (selectedSku == null) {
            priceRangeFormatter.format(
                productDetailData.value?.currentMinPrice ?: 0.0,
                productDetailData.value?.currentMaxPrice ?: 0.0,
                productDetailData.value?.regularMinPrice ?: 0.0,
                productDetailData.value?.regularMaxPrice ?: 0.0
            )
        } else {
            priceRangeFormatter.format(
                selectedSku.currentMinPrice ?: 0.0,
                selectedSku.currentMaxPrice ?: 0.0,
                selectedSku.regularMinPrice ?: 0.0,
                selectedSku.regularMaxPrice ?: 0.0
            )
        }
    }

    /**
     * Copies price fields by list position, not by color id, up to the shorter list. With 5
     * available options and 3 priced ones, positions 0 to 2 get prices and 3 to 4 keep their own
     * values. The first list is modified and returned.
     */
    private fun copyPrices(
        availableColorOptions: List<ProductOptionsUIModel>,
        priceColorOptions: List<ProductOptionsUIModel>
    ): List<ProductOptionsUIModel> {
        val min = Math.min(availableColorOptions.size, priceColorOptions.size)
        for (index in 0 until min) {
            availableColorOptions[index].priceRange = priceColorOptions[index].priceRange
            availableColorOptions[index].currentPrice = priceColorOptions[index].currentPrice
            availableColorOptions[index].discount = priceColorOptions[index].discount
        }
        return availableColorOptions
    }

    /**
     * Reports only when a product is loaded and the cached skuList has a first SKU, whose id is
     * the one sent. Passing true to getSeasonCode makes it use the selected color rather than the
     * preselected product's color. It reads currentProductAnalytics, so trackProductDetailView
     * must have run.
     */
    private fun trackAddToBag(braze: Braze?, isBeltatoSlider: Boolean, preselectedProductId: String?) {
        val skus = skuList
        val tracker = productDetailTracker
        val isPickup = isPickupSelected
        val product = productDetailData.value ?: return
        val fitOptions = getFitOptions()
        val quantity = selectedQuantity
        if (skus != null) {
            val skuId = skus.firstOrNull()?.id
            if (skuId != null) {
                tracker.trackAddToBag(
                    isPickup, product, skus, fitOptions, quantity, skuId, currentProductAnalytics, braze,
                    isBeltatoSlider, getMarketingTag(), getSeasonCode(preselectedProductId, true)
                )
            }
        }
    }

    /**
     * Keeps colors that have an available SKU anywhere in the product, ignoring fit, size and
     * inseam. With no SKU list every option is dropped. The available-id list is rebuilt for each
     * option.
     */
    private fun filterAvailableColors(options: List<ProductOptionsUIModel>): List<ProductOptionsUIModel> {
        return options.filter { option ->
            val availableColorIds = getSkus()?.filter { it.isAvailable == true }?.map { it.colorId } ?: emptyList()
            availableColorIds.contains(option.id)
        }
    }

    /**
     * A sold-out product hides the MitaRo section. Otherwise the current price text is turned into
     * a number; when the text is empty or extractPriceValue yields null, the previous state is
     * left in place.
     */
    private fun updateMitaRo() {
        if (isSoldOut()) {
            mitaRoState.value = MitaRoState.HideMitaRo
            return
        }
        val value = getCurrentPriceRange().current.value
        if (value.isNotEmpty()) {
            val price = extractPriceValue(value)
            if (price != null) {
                mitaRoState.value = mitaRoPDPUseCase.getMitaRoState(
                    price.toDouble(),
                    productDetailData.value?.isGiftCard ?: false
                )
            }
        }
    }

    /**
     * Auto-selects the inseam only when exactly one option exists. Otherwise the current inseam id
     * is left as it was, including a stale one.
     */
    private fun selectSingleInseam() {
        val options = getInseamOptions()
        if (options.size == 1) {
            selectedInseamId = options.first().id
        }
    }

    /**
     * Once the placement is observed, a selectedModelSizeId of "0" is replaced by the mapper's
     * default for the current modelSizes and allSizePlacement. Any other id is kept.
     */
    private suspend fun loadModelSizePlacement(brandName: String) {
        observeModelSizePlacement(brandName) {
            if (selectedModelSizeId == "0") {
                selectedModelSizeId = sizeOptionMapper.getDefaultSizeId(modelSizes, allSizePlacement)
            }
        }
    }

    /**
     * Auto-selects the size only when exactly one option exists. Otherwise the current size id is
     * left unchanged.
     */
    private fun selectSingleSize() {
        val options = getSizeOptions()
        if (options.size == 1) {
            selectedSizeId = options.first().id
        }
    }

    /**
     * Size and inseam errors use the label of group 0 and group 1 respectively, or "" when the
     * group has none. For pickup, a store-available selectedSku returns the errors found so far,
     * and otherwise adds "store". Example: pickup, no size and no stock in store gives [size
     * label, "store"].
     */
    private fun getAddToBagErrors(): List<ProductDetailError> {
        val errors = ArrayList<ProductDetailError>()
        if (isSizeMissing()) {
            val label = getSizeAndInseamOptions()?.getOrNull(0)?.label
            errors.add(ProductDetailError.LabeledError(label ?: ""))
        }
        if (isInseamMissing()) {
            val label = getSizeAndInseamOptions()?.getOrNull(1)?.label
            errors.add(ProductDetailError.LabeledError(label ?: ""))
        }
        if (isPickupSelected) {
            val isAvailableInStore = fenteRo?.skuIdAvailability?.any {
                it.skuId == selectedSku?.id && it.isAvailable
            } ?: false
            if (isAvailableInStore) {
                return errors
            }
            errors.add(ProductDetailError.UnlabeledError("store"))
        }
        return errors
    }

    /**
     * Returns an empty list until a product is loaded. The options are computed against the
     * current color, fit and inseam.
     */
    private fun getSizeOptions(): List<ProductOptionsModel> {
        val product = productDetailData.value ?: return emptyList()
        return productImageSelector.getSizeOptions(product, selectedColorIndex, selectedFitIndex, selectedInseamId).second
    }

    private fun findCarouselPosition(
        placements: List<String>,
        carouselItems: List<Set<ImageURLModel>>,
        imageId: String,
        videoPosition: String?,
        pdpUrl: String
    ): Int = productImageSelector.findCarouselPosition(placements, carouselItems, imageId, videoPosition, pdpUrl)

    /**
     * Cached like getColorOptions. selectedFitIndex is a position in this list.
     */
    private fun getFitOptions(): List<ProductOptionsModel> {
        if (fitOptionModels.isNullOrEmpty()) {
            fitOptionModels = productImageSelector.getFitOptions(productDetailData.value?.personalizationOptions)
        }
        return fitOptionModels ?: emptyList()
    }

    private fun postLinkCode(linkCode: Int) {
        linkCodeEvent.value = linkCode
    }

    /**
     * Matches placement names case-insensitively, so "AV1" finds an item placed at "av1". It
     * returns -1 when no item matches.
     */
    private fun indexOfPlacement(carouselItems: List<ImageURLModel>, placement: String): Int {
        val index = carouselItems.indexOfFirst { it.placement.equals(placement, ignoreCase = true) }
        if (index != -1) {
            return index
        }
        return -1
    }

    /**
     * Delegates with the full current selection, so the returned positions are the options that
     * stay purchasable given every other choice.
     */
    private fun getAvailableOptionIndexes(optionIndex: Int): Set<Int> {
        val product = productDetailData.value ?: return emptySet()
        return productImageSelector.getAvailableOptionIndexes(
            optionIndex, product, selectedColorIndex, selectedFitIndex, selectedInseamId, selectedSizeId
        )
    }

    /**
     * Collects every emission for the review id. Success data that is a ReviewRollUp goes to the
     * reviewRollUp StateFlow, and anything else is skipped.
     */
    private fun getProductReviewSnippetV2() {
        viewModelScope.launch {
            reviewSnippetSource.getReviewSnippet(getReviewProductId()).collect { result ->
                if (result is Success<*>) {
                    (result.data as? ReviewRollUp)?.let { setReviewRollUp(it) }
                }
            }
        }
    }

    private fun findPlacementPosition(
        placements: List<String>,
        carouselItems: List<ImageURLModel>,
        imageId: String,
        videoPosition: String?,
        placementSizePreference: String? = null
    ): Int = productImageSelector.findPlacementPosition(
        placements, carouselItems, imageId, videoPosition, placementSizePreference
    )

    /**
     * An empty or null screen name is replaced by "Gift card Landing" for gift cards and by null
     * otherwise. Any other value passes through unchanged.
     */
    private fun resolveScreenApp(screenApp: String?): String? {
        if (screenApp.isNullOrEmpty()) {
            return if (isGiftCard()) "Gift card Landing" else null
        }
        return screenApp
    }

    /**
     * Posts the mapper's currently selected model-size option together with whether the view
     * should scroll smoothly to it.
     */
    private fun updateSelectedModelSize(withSmoothScroll: Boolean) {
        optionSelectionState.value =
            Pair(sizeOptionMapper.findSelected(productOptionsUIModelsState.value), withSmoothScroll)
    }

    fun setAllSizePlacement(allSizePlacement: String?) {
        this.allSizePlacement = allSizePlacement
    }

    val mitaRo: LiveData<MitaRoState>
        get() = mitaRoState

    fun showCustomerServiceScreen() {
        customerServiceContactState.value = CustomerServiceContact.CustomerServiceScreen
    }

    fun setMedia(media: List<MediaItem>) {
        mediaState.value = media
    }

    /**
     * This getter can change selectedFitIndex, not only read it. With fits [A (no options), B
     * (options)] and index 0, the index moves to 1 before the UI models are built. An index
     * outside the list is left as it is.
     */
    fun getFitOptionsUI(): List<ProductOptionsUIModel> {
        val options = getFitOptions()
        if (selectedFitIndex >= 0 && selectedFitIndex < options.size) {
            // The selected fit has no options; fall back to the first fit that has some
            if (options[selectedFitIndex].options.isNullOrEmpty() && options.any { !it.options.isNullOrEmpty() }) {
                selectedFitIndex = options.withIndex().first { !it.value.options.isNullOrEmpty() }.index
            }
        }
        return productOptionsUIMapper.toProductOptionsUIModel(options, selectedFitIndex)
    }

    /**
     * Looks in group 1, the inseam group. It returns null when there is no second group or no
     * option matches the selected inseam id.
     */
    fun getSelectedInseamLabel(): String? {
        val options = getSizeAndInseamOptions()?.getOrNull(1)?.options ?: return null
        return options.firstOrNull { it.id == selectedInseamId }?.label
    }

    /**
     * Builds the link from the session brand's URL and the first SKU in the cached skuList. It
     * returns "" until getSelectedSkus has filled that cache.
     */
    fun getShareUrl(): String {
        if (skuList != null) {
            val brandUrl = SessionManager.getInstance().getCurrentBrand().brandUrl
            val id = skuList?.firstOrNull()?.id
            return brandUrl + "/browse/product.do?pid=" + id
        }
        return ""
    }

    fun callCustomerService() {
        customerServiceContactState.value = CustomerServiceContact.Phone(customerServicePhone)
    }

    /**
     * Narrows by color, fit and inseam but not size, which gives the SKUs an inseam choice can
     * still reach. Unlike getSelectedSkus, it leaves skuList untouched.
     */
    fun getSkusForInseam(): List<SkuModel>? {
        var skus = productDetailData.value?.skus
        val colorId = selectedColorId
        val fitId = getFitOptions().getOrNull(selectedFitIndex)?.id
        skus = skus?.filter { it.colorId == colorId }
        if (fitId != null) {
            skus = skus?.filter { it.fitId == fitId }
        }
        val inseamId = selectedInseamId
        if (inseamId != null) {
            skus = skus?.filter { it.inseamId == inseamId }
        }
        return skus
    }

    /**
     * Prefers the first non-blank tag of the first selected SKU, else the product's first tag.
     * Calling getSelectedSkus here also refreshes skuList.
     */
    fun getMarketingTag(): String? {
        val tag = getSelectedSkus()?.firstOrNull()?.tags?.firstOrNull()
        if (tag != null && !tag.isBlank()) {
            return tag
        }
        return productDetailData.value?.tags?.firstOrNull()
    }

    fun clearInseamSelection() {
        selectedInseamId = null
    }

    /**
     * Yields "" when no product is loaded. getPdpType then resolves that to UNKNOWN and a null PDP
     * type.
     */
    fun getMergeType(): String = productDetail.value?.mergeType ?: ""

    fun getSelectedSizeLabel(): String? {
        val options = getSizeAndInseamOptions()?.getOrNull(0)?.options ?: return null
        return options.firstOrNull { it.id == selectedSizeId }?.label
    }

    fun clearSizeSelection() {
        selectedSizeId = null
    }

    fun getSkus(): List<SkuModel>? = productDetailData.value?.skus

    /**
     * Narrows the product's SKUs by color and fit, then by size and inseam only when those are
     * chosen. With color "blue", a regular fit and no size, it returns every blue regular SKU of
     * any size. The result is cached in skuList for the other readers.
     */
    fun getSelectedSkus(): List<SkuModel>? {
        var skus = productDetailData.value?.skus
        val colorId = selectedColorId
        val fitId = getFitOptions().getOrNull(selectedFitIndex)?.id
        skus = skus?.filter { it.colorId == colorId }
        if (fitId != null) {
            skus = skus?.filter { it.fitId == fitId }
        }
        val sizeId = selectedSizeId
        if (sizeId != null) {
            skus = skus?.filter { it.sizeId == sizeId }
        }
        val inseamId = selectedInseamId
        if (inseamId != null) {
            skus = skus?.filter { it.inseamId == inseamId }
        }
        skuList = skus
        return skus
    }

    /**
     * Loading is posted before the coroutine starts. The sold-out toggle is sent as the
     * "wantsSoldOut" parameter and xapiDate is passed through unchanged. Non-Success emissions are
     * ignored here.
     */
    fun retrieveProductDetails(
        productId: String,
        brandCode: String,
        brandName: String,
        xapiDate: String,
        categoryId: String
    ) {
        productDetailState.value = ProductDetailState.OnLoading
        loadState.value = ScreenLoadState.Loading
        viewModelScope.launch {
            val params = mapOf("wantsSoldOut" to isSoldOutEnabled().toString())
            productDetailSource.getProductDetails(productId, brandCode, xapiDate, params).collect { result ->
                if (result is Success<*>) {
                    // setProduct has to come first, because every following step reads
                    // productDetailData.value. Size is auto-selected before inseam so that
                    // getInseamOptions can already narrow by that size.
                    setProduct(result.data as? ProductDetailModel)
                    selectSingleSize()
                    selectSingleInseam()
                    setUpProductModelSizes(brandName, categoryId)
                    notifyProductLoaded()
                    updateMitaRo()
                    getProductReviewSnippetV2()
                }
            }
        }
    }

    /**
     * Read from the cached skuList, so it is null until getSelectedSkus has cached a non-empty
     * list.
     */
    fun getBackorderStatus(): String? = skuList?.firstOrNull()?.backorderStatus

    fun getSoldOutExperience(): String? = if (isSoldOut()) "Sold Out PDP Experience" else null

    /**
     * Reports only when the experiment has a variant. getValue throws NoSuchElementException if
     * the names map lacks the experiment key or the variant. For variant "b" with names X and Y,
     * the event reads "pdp_buy_box_redesign_test1(X):b(Y)". The three methods that follow use the
     * same pattern with their own experiment keys.
     */
    fun reportBuyBoxRedesignTest1() {
        val variant = experimentService.getExperimentVariant("pdp_buy_box_redesign_test1")
        if (variant != null) {
            val names = experimentService.getBuyBoxRedesignTest1Names()
            val experimentName = names.getValue("pdp_buy_box_redesign_test1")
            val variantName = names.getValue(variant)
            val event = "pdp_buy_box_redesign_test1($experimentName):$variant($variantName)"
            productDetailTracker.trackBuyBoxRedesignTest1(event)
        }
    }

    val cartState: LiveData<CartAPIState>
        get() = cartAPIState

    fun reportBuyBoxRedesignTest2() {
        val variant = experimentService.getExperimentVariant("pdp_buy_box_redesign_test2")
        if (variant != null) {
            val names = experimentService.getBuyBoxRedesignTest2Names()
            val experimentName = names.getValue("pdp_buy_box_redesign_test2")
            val variantName = names.getValue(variant)
            val event = "pdp_buy_box_redesign_test2($experimentName):$variant($variantName)"
            productDetailTracker.trackBuyBoxRedesignTest2(event)
        }
    }

    fun reportBuyBoxRedesignTest3() {
        val variant = experimentService.getExperimentVariant("pdp_buy_box_redesign_test3")
        if (variant != null) {
            val names = experimentService.getBuyBoxRedesignTest3Names()
            val experimentName = names.getValue("pdp_buy_box_redesign_test3")
            val variantName = names.getValue(variant)
            val event = "pdp_buy_box_redesign_test3($experimentName):$variant($variantName)"
            productDetailTracker.trackBuyBoxRedesignTest3(event)
        }
    }

    /**
     * validateSelection can post personalization errors as a side effect. When it passes, the
     * first cached SKU is chosen even if more than one remains. The result is stored in
     * selectedSku for the pickup checks.
     */
    fun getSelectedSku(): SkuModel? {
        val sku = if (validateSelection()) skuList?.firstOrNull() else null
        selectedSku = sku
        return sku
    }

    fun reportPercentageOffPriceExperiment() {
        val variant = experimentService.getExperimentVariant("percentage_off_price_experiment")
        if (variant != null) {
            val names = experimentService.getPercentageOffPriceExperimentNames()
            val experimentName = names.getValue("percentage_off_price_experiment")
            val variantName = names.getValue(variant)
            val event = "percentage_off_price_experiment($experimentName):$variant($variantName)"
            productDetailTracker.trackPercentageOffPriceExperiment(event)
        }
    }

    /**
     * The brand whose code matches Brand.OldNavy's always gets "av3"; every other brand gets the
     * experiment's position.
     */
    fun getVideoPosition(): String? {
        return if (SessionManager.getInstance().getCurrentBrand().brandCode == Brand.OldNavy.brandCode) {
            "av3"
        } else {
            experimentService.getVideoPosition()
        }
    }

    fun reportObrezaViewExperiment() {
        val variant = experimentService.getExperimentVariant("pdp_obreza_view_experiment")
        if (variant != null) {
            val names = experimentService.getObrezaViewExperimentNames()
            val experimentName = names.getValue("pdp_obreza_view_experiment")
            val variantName = names.getValue(variant)
            val event = "pdp_obreza_view_experiment($experimentName):$variant($variantName)"
            productDetailTracker.trackObrezaViewExperiment(event)
        }
    }

    /**
     * The style id is the text before the first "-", so "123456-002" becomes "123456", and an id
     * without a dash is used whole.
     */
    fun getDralatixFenteRo(productId: String, brand: String) {
        val styleId = productId.split("-").first()
        viewModelScope.launch {
            // The store lookup runs on the IO dispatcher, and availability is collected back on
            // the launch context. With no selected store, no request is made and
            // `fenteRo` keeps its earlier value.
            withContext(Dispatchers.IO) {
                selectedStore = storeUseCaseRef.getSelectedStore(brand)
            }
            val store = selectedStore
            if (store != null) {
                fenteRoSource.getFenteRo(styleId, store.id.toString()).collect { result ->
                    if (result is Success<*>) {
                        // Each Success emission replaces fenteRo; data that is not a FenteRo sets
                        // it to null.
                        fenteRo = result.data as? FenteRo
                    }
                }
            }
        }
    }

    fun setTitle(title: String) {
        labelState.value = title
    }

    fun displayImages(): List<ImageURLModel> = productImageSelector.displayImages(imageUrlList)

    fun setFavourite(isFavourite: Boolean) {
        favouriteFlow.value = isFavourite
    }

    fun setFlags(flags: String) {
        flagsState.value = flags
    }

    val offset: LiveData<Int>
        get() = offsetState

    fun setPriceRange(priceRange: PriceRange) {
        priceState.value = priceRange
    }

    val visibility: LiveData<Boolean>
        get() = visibilityState

    /**
     * When exactly one SKU is selected, it returns true and posts nothing. Otherwise a missing
     * size posts an error for group 0, and a missing inseam posts one for group 1 afterwards, so
     * with both missing observers see two errors and the LiveData ends on the inseam one.
     */
    fun validateSelection(): Boolean {
        var isValid = true
        if (!isSingleSkuSelected()) {
            if (isSizeMissing()) {
                val label = getSizeAndInseamOptions()?.getOrNull(0)?.label
                productDetailState.value = ProductDetailState.OnPersonalizationOptionError(0, label)
                isValid = false
            } else {
                isValid = true
            }
            if (isInseamMissing()) {
                val label = getSizeAndInseamOptions()?.getOrNull(1)?.label
                productDetailState.value = ProductDetailState.OnPersonalizationOptionError(1, label)
                isValid = false
            }
        }
        return isValid
    }

    fun setReviewRollUp(rollUp: ReviewRollUp) {
        reviewRollUpState.value = rollUp
    }

    /**
     * The index comes from getSelectedImagePosition, which also posts that index to
     * selectedPosition. A null URL yields "".
     */
    fun getMainImageUrl(): String = displayImages()[getSelectedImagePosition()].url ?: ""

    fun isStorePickupEnabled(): Boolean = soldOutAndGatedToggle.isStorePickupEnabled()

    fun setBadges(badges: Map<String, String>) {
        this.badges = badges
    }

    /**
     * First asks the selector for the position of the selected color among the primary images,
     * using the model-size placements and video position. On -1 it falls back to
     * placementIndexMap, then to 0. Whichever value wins is posted to selectedPosition and
     * returned.
     */
    fun getSelectedImagePosition(): Int {
        val colorId = getColorOptions().getOrNull(selectedColorIndex)?.id ?: ""
        val position = findPlacementPosition(getModelSizePlacements(), primaryImages(), colorId, getVideoPosition())
        if (position != -1) {
            selectedPositionState.value = position
            return position
        }
        val fallback = placementIndexMap[colorId] ?: 0
        selectedPositionState.value = fallback
        return fallback
    }

    /**
     * Resolution order: match the URL against image file names, then the selected placement in the
     * carousel, then a placement search with the size preference, then placementIndexMap, then 0.
     */
    fun getImagePositionForUrl(placementSizePreference: String?, url: String = String()): Int {
        val colorId = getColorOptions().getOrNull(selectedColorIndex)?.id ?: ""
        val placements = getModelSizePlacements()
        val carouselItems = carouselImages()
        // Images are grouped by image id, and each group's file names come from fileNameFromPath.
        // An id matches when the URL contains any of its file names, for example a URL ending in
        // "abc.jpg" and an image whose file name is "abc.jpg".
        val imagesById = imageUrlList.groupBy { it.imageId }
        val fileNamesById = imagesById.mapValues { (_, images) ->
            images.mapNotNull { image -> image.url?.let { fileNameFromPath(it) } }
        }
        // Image ids whose file names appear in the given url
        val matchingIds = fileNamesById.filter { (_, fileNames) ->
            fileNames.map { url.contains(it) }.contains(true)
        }.keys.distinct()
        val imageId = matchingIds.firstOrNull() ?: ""
        if (matchingIds.isNotEmpty()) {
            val fileNames = (imagesById[imageId] ?: emptyList()).mapNotNull { image ->
                image.url?.let { fileNameFromPath(it) }
            }
            if (fileNames.map { url.contains(it) }.contains(true)) {
                val carouselSets = imagesById.values.toList().map { it.toSet() }
                // Every image group is passed as a set, together with the selected color id, not
                // the matched image id. A result of -1 moves on to the placement fallbacks.
                val position = findCarouselPosition(placements, carouselSets, colorId, getVideoPosition(), url)
                if (position != -1) {
                    return position
                }
            }
        }
        val placementIndex = indexOfPlacement(carouselItems, selectedPlacement)
        if (placementIndex != -1) {
            return placementIndex
        }
        val placementPosition =
            findPlacementPosition(placements, carouselItems, colorId, getVideoPosition(), placementSizePreference)
        if (placementPosition != -1) {
            return placementPosition
        }
        return placementIndexMap[colorId] ?: 0
    }

    val loadStates: LiveData<ScreenLoadState>
        get() = loadState

    val primaryError: LiveData<String>
        get() = primaryErrorState

    /**
     * True when the product is flagged as a gift card, or when its name equals one of the
     * GiftCardWhiteList values exactly. False with no product loaded.
     */
    fun isGiftCard(): Boolean {
        val product = productDetailData.value
        if (product != null && product.isGiftCard) {
            return true
        }
        val name = productDetailData.value?.name ?: return false
        return GiftCardWhiteList.values().map { it.value }.contains(name)
    }

    fun setProduct(product: ProductDetailModel?) {
        // A null product posts OnCompleted and then OnProductOutOfStock. setValue dispatches each
        // value at once, so active observers see both, and productDetail keeps the previous
        // product.
        if (product == null) {
            productDetailState.value = ProductDetailState.OnCompleted
            productDetailState.value = ProductDetailState.OnProductOutOfStock
            return
        }
        productDetail.value = product
    }

    val secondaryError: LiveData<String>
        get() = secondaryErrorState

    fun primaryImages(): List<ImageURLModel> = productImageSelector.primaryImages(imageUrlList)

    val modelSizeOptions: LiveData<List<ProductOptionsUIModel>>
        get() = productOptionsUIModelsState

    val optionSelection: LiveData<Pair<ProductOptionsUIModel, Boolean>>
        get() = optionSelectionState

    val colorMFO: LiveData<String>
        get() = colorMFOState

    val colorOptions: LiveData<List<ProductOptionsUIModel>>
        get() = colorOptionsState

    val badge: LiveData<String?>
        get() = productDetailNameState

    /**
     * Uses the style or product id, else the fallback. Only its first six characters are looked
     * up, so "1234567-01" is checked as "123456". It returns false when both ids are empty or no
     * gated list exists.
     */
    fun isGatedProduct(fallbackValue: String?): Boolean {
        var id = getStyleOrProductId()
        if (id.isEmpty()) {
            id = fallbackValue ?: ""
        }
        if (id.isNotEmpty()) {
            val products = getGatedProducts() ?: return false
            return products.all.contains(id.take(6))
        }
        return false
    }

    /**
     * When sold out, no color is marked available. A non-empty PLP swatch overrides
     * selectedColorId for marking the swatch, and colors with no available SKU are dropped. Prices
     * are computed once, only when shouldComputePrices is set, and then copied by position on
     * later calls.
     */
    fun getColorOptionsUI(plpSelectedSwatch: String? = null): List<ProductOptionsUIModel> {
        val options = getColorOptions()
        val availableIndexes = if (!isSoldOut()) getAvailableColorIndexes(options) else emptySet()
        val selectedSwatch = if (plpSelectedSwatch.isNullOrEmpty()) selectedColorId else plpSelectedSwatch
        var uiOptions = filterAvailableColors(
            productOptionsUIMapper.toProductOptionsUIModel(options, selectedColorIndex, availableIndexes, selectedSwatch)
        )
        if (!hasPriceOptions && shouldComputePrices) {
            priceColorOptions = applyPrices(uiOptions)
        }
        if (hasPriceOptions) {
            uiOptions = copyPrices(uiOptions, priceColorOptions)
        }
        return uiOptions
    }

    val linkCode: LiveData<Int>
        get() = linkCodeEvent

    /**
     * Same id and six-character rule as isGatedProduct, but checked against the cardMembers list.
     * It returns false when either the gated data or that list is null.
     */
    fun isCardMemberGatedProduct(fallbackValue: String? = null): Boolean {
        var id = getStyleOrProductId()
        if (id.isEmpty()) {
            id = fallbackValue ?: ""
        }
        if (id.isNotEmpty()) {
            val cardMembers = getGatedProducts()?.cardMembers ?: return false
            return cardMembers.contains(id.take(6))
        }
        return false
    }

    val reviewRollUpData: LiveData<ReviewRollUp>
        get() = reviewRollUpLiveData

    val show: LiveData<Boolean>
        get() = showState

    fun setShouldComputePrices(shouldComputePrices: Boolean) {
        this.shouldComputePrices = shouldComputePrices
    }

    val skuAndStore: SingleLiveEvent<SkuAndStoreId>
        get() = skuAndStoreState

    /**
     * Unlike isSizeMissing, an empty size id also counts as no selection here.
     */
    fun hasSizeSelection(): Boolean = !selectedSizeId.isNullOrEmpty()

    /**
     * Pickup never counts as unavailable here; otherwise the product is unavailable when the
     * cached skuList has no available SKU, which includes a null cache.
     */
    fun isUnavailable(): Boolean {
        val availableSkus = skuList?.filter { it.isAvailable == true } ?: emptyList()
        return !isPickupSelected && availableSkus.isEmpty()
    }

    fun shouldShowSoldOut(): Boolean = isSoldOut()

    /**
     * getSelectedSku runs validateSelection, so building pickup options can post personalization
     * errors and updates selectedSku.
     */
    fun getPickupOptions(pickUpOptionsDelegate: PickUpOptionsDelegate): List<PickupOption> {
        return pickUpOptionsDelegate.getPickUpOptions(
            selectedStore, fenteRo, getSelectedSku(), isPickupSelected, isGiftCard(), isStorePickupEnabled()
        )
    }

    /**
     * Hidden for gift cards, for sold-out products, and when the product has no size chart id,
     * including when no product is loaded.
     */
    fun shouldHideSizeChart(): Boolean {
        if (isGiftCard()) {
            return true
        }
        if (isSoldOut()) {
            return true
        }
        val sizeChartId = productDetail.value?.sizeChartId
        return sizeChartId.isNullOrEmpty()
    }

    /**
     * Needs the sold-out toggle, an expired pid that starts with the style id, and no available
     * SKU at all. Without a style id it returns false.
     */
    fun isSoldOutExpired(): Boolean {
        if (!isSoldOutEnabled()) {
            return false
        }
        val styleId = productDetail.value?.styleId ?: return false
        return expiredSoldOutPids.any { it.startsWith(styleId) } && isOutOfStock()
    }

    /**
     * An inseam counts as missing only when there are at least two size/inseam groups and no
     * inseam id is set.
     */
    fun isInseamMissing(): Boolean =
        valueOrZero(getSizeAndInseamOptions()?.size) > 1 && selectedInseamId == null

    fun getDiscountPercentage(): Int = valueOrZero(skuList?.firstOrNull()?.discountPercentage)

    /**
     * Needs the sold-out toggle, a sold-out pid that starts with the style id, and every SKU
     * unavailable. A style id "123456" matches the pid "1234560020" only while nothing is in
     * stock.
     */
    fun isSoldOut(): Boolean {
        if (!isSoldOutEnabled()) {
            return false
        }
        val styleId = productDetail.value?.styleId ?: return false
        return soldOutPids.any { it.startsWith(styleId) } && isOutOfStock()
    }

    fun isSizeMissing(): Boolean = selectedSizeId == null

    /**
     * With no inseam chosen, indexOfOption gives -1, so no entry is marked selected. The available
     * positions are empty for a sold-out product.
     */
    fun getInseamOptionsUI(): List<ProductOptionsUIModel> {
        val options = getInseamOptions()
        val availableIndexes = if (!isSoldOut()) getInseamAvailableIndexes() else emptySet()
        val index = indexOfOption(options, selectedInseamId)
        return productOptionsUIMapper.toProductOptionsUIModel(options, index, availableIndexes)
    }

    /**
     * Uses the first SKU of the current narrowing, refreshing skuList. When nothing matches,
     * getPriceRange receives null and falls back to the product-wide range.
     */
    fun getCurrentPriceRange(): PriceRange = getPriceRange(getSelectedSkus()?.firstOrNull())

    /**
     * Tracking runs first and needs currentProductAnalytics. The in-progress flag makes the next
     * cart update seen by observeCart count as the add-to-cart result.
     */
    fun addToBag(braze: Braze?, isBeltatoSlider: Boolean, preselectedProductId: String?) {
        trackAddToBag(braze, isBeltatoSlider, preselectedProductId)
        isAddToCartInProgress = true
        cartAPIState.value = CartAPIState.OnAddToCartStarted
    }

    fun onColorSelected(colorId: String) {
        // The index is taken within all color options, the list that `selectedColorIndex` is read
        // against.
        val colorIndex = colorOptionModels?.indexOfFirst { it.id == colorId }
        // `colorIndex` is a position within all colors. A color that is not in that list falls
        // back to index 0.
        selectedColorIndex = valueOrZero(if (colorIndex != null && colorIndex == -1) 0 else colorIndex)
        // Size and inseam choices are kept across a color change. The redraw set includes Image
        // and carries the color id. MitaRo is refreshed afterwards because the price depends on
        // the chosen color.
        selectedColorId = colorId
        productDetailState.value = ProductDetailState.OnSelectionChanged(
            setOf(
                PersonalizationOption.MarketingTags,
                PersonalizationOption.Color,
                PersonalizationOption.Size,
                PersonalizationOption.Inseam,
                PersonalizationOption.PickupOption,
                PersonalizationOption.Image
            ),
            colorId
        )
        colorChangedEvent.value = Unit
        updateMitaRo()
    }

    /**
     * Sends the first cached SKU id, or "" when the cache is empty or null, with the current store
     * id, which is null before any store is selected.
     */
    fun openStoreSelection() {
        val skuId = skuList?.firstOrNull()?.id ?: ""
        skuAndStoreState.value = SkuAndStoreId(skuId, selectedStore?.id)
    }

    /**
     * Clears the inseam but keeps the size. getFitOptionsUI runs here and may move
     * selectedFitIndex, yet the option is still read at `position`. A fit with a link posts its
     * number to linkCode instead of requesting a redraw, and toInt throws on non-numeric text.
     */
    fun onFitSelected(position: Int) {
        selectedFitIndex = position
        selectedInseamId = null
        if (getFitOptionsUI()[position].link != null) {
            val link = getFitOptionsUI()[position].link
            if (link != null) {
                postLinkCode(link.toInt())
            }
        } else {
            productDetailState.value = ProductDetailState.OnSelectionChanged(
                setOf(
                    PersonalizationOption.MarketingTags,
                    PersonalizationOption.Color,
                    PersonalizationOption.Fit,
                    PersonalizationOption.Size,
                    PersonalizationOption.Inseam,
                    PersonalizationOption.PickupOption
                )
            )
        }
    }

    /**
     * Returns the size and inseam groups for the current fit, with index 0 as size and index 1 as
     * inseam throughout this class.
     */
    fun getSizeAndInseamOptions(): List<ProductOptionsModel>? =
        productImageSelector.getSizeAndInseamOptions(productDetailData.value?.personalizationOptions, selectedFitIndex)

    /**
     * The redraw set leaves out Fit and Image, since an inseam choice affects neither.
     */
    fun onInseamSelected(optionId: String?) {
        selectedInseamId = optionId
        productDetailState.value = ProductDetailState.OnSelectionChanged(
            setOf(
                PersonalizationOption.MarketingTags,
                PersonalizationOption.Color,
                PersonalizationOption.Size,
                PersonalizationOption.Inseam,
                PersonalizationOption.PickupOption
            )
        )
    }

    /**
     * Must run before addToBag, because it creates the analytics model that trackAddToBag reads.
     * The model is built for every source, but the product view itself is not reported when the
     * source is a recommendation.
     */
    fun trackProductDetailView(
        productSource: String?,
        recommendationSchemeId: String?,
        recommendationPositionInCarousel: String?,
        categoryName: String?,
        subcategoryName: String?,
        subcategoryId: String?,
        searchText: String?,
        parentCategoryName: String?,
        isFromSearch: Boolean,
        internalSearch: String?,
        braze: Braze?,
        screenApp: String?,
        productStyle: String?,
        isBeltatoSlider: Boolean,
        preselectedProductId: String?,
        productCCIDApp: String?
    ) {
        currentProductAnalytics = ProductDetailAnalyticsModel(
            getStyleOrProductId(),
            productDetailData.value?.name ?: "",
            productSource,
            recommendationSchemeId,
            recommendationPositionInCarousel,
            categoryName,
            subcategoryName,
            subcategoryId,
            searchText,
            parentCategoryName,
            getPdpType()
        )
        if (productSource != ProductSource.Recommendation.value) {
            productDetailTracker.trackProductView(
                currentProductAnalytics, isFromSearch, internalSearch, braze, resolveScreenApp(screenApp),
                productStyle, isBeltatoSlider, getMarketingTag(), getSeasonCode(preselectedProductId),
                productCCIDApp, getSoldOutExperience()
            )
        }
    }

    /**
     * Each call registers a new lambda. MediatorLiveData throws IllegalArgumentException when the
     * same source is added again with a different observer, so removeCartSource must run before
     * the same LiveData is observed again. Sources are only observed while cartState has active
     * observers.
     */
    fun observeCart(onCartUpdate: LiveData<MyBagUIContentsModel>) {
        cartAPIState.addSource(onCartUpdate) { model ->
            if (isAddToCartInProgress) {
                cartAPIState.value = CartAPIState.OnAddToCartSucceeded(model!!)
                isAddToCartInProgress = false
            } else {
                cartAPIState.value = CartAPIState.OnCartRetrieved(model!!)
            }
        }
    }

    val productDetailStates: LiveData<ProductDetailState>
        get() = productDetailState

    /**
     * The selection is tracked immediately. The id change and the updated options are applied
     * inside the coroutine, and the selection is then posted with smooth scrolling.
     */
    fun notifyModelSizeSelection(sizeId: String) {
        productDetailTracker.trackModelSizeSelection()
        viewModelScope.launch {
            val options = productOptionsUIModelsState.value
            selectedModelSizeId = sizeId
            productOptionsUIModelsState.value = sizeOptionMapper.updateSelection(options, sizeId)
            updateSelectedModelSize(true)
        }
    }

    /**
     * Position 1 selects pickup, and any other position selects shipping. Only the pickup section
     * is asked to redraw.
     */
    fun onPickupOptionSelected(position: Int) {
        isPickupSelected = position == 1
        productDetailState.value = ProductDetailState.OnSelectionChanged(setOf(PersonalizationOption.PickupOption))
    }

    fun setFitList(fitList: List<ProductOptionsUIModel>) {
        fitListFlow.value = fitList
    }

    /**
     * Any value is accepted here without a range check. getQuantityOptions offers 1 up to the
     * product's maximum.
     */
    fun onQuantitySelected(value: Int) {
        selectedQuantity = value
        productDetailState.value = ProductDetailState.OnSelectionChanged(setOf(PersonalizationOption.Quantity))
    }

    fun setSelectedPosition(position: Int) {
        selectedPositionState.value = position
    }

    /**
     * Like getInseamOptionsUI, but for the size group. With no size chosen, no entry is marked
     * selected.
     */
    fun getSizeOptionsUI(): List<ProductOptionsUIModel> {
        val options = getSizeOptions()
        val availableIndexes = if (!isSoldOut()) getSizeAvailableIndexes() else emptySet()
        val index = indexOfOption(options, selectedSizeId)
        return productOptionsUIMapper.toProductOptionsUIModel(options, index, availableIndexes)
    }

    /**
     * The redraw set leaves out Fit and MarketingTags, unlike color and inseam changes.
     */
    fun onSizeSelected(optionId: String?) {
        selectedSizeId = optionId
        productDetailState.value = ProductDetailState.OnSelectionChanged(
            setOf(
                PersonalizationOption.Color,
                PersonalizationOption.Size,
                PersonalizationOption.Inseam,
                PersonalizationOption.PickupOption
            )
        )
    }

    fun setInseamList(inseamList: List<ProductOptionsUIModel>) {
        inseamListFlow.value = inseamList
    }

    /**
     * With the toggle off or no data, the earlier sets are kept. Otherwise both sets are rebuilt.
     * Today is cut to midnight by formatting and parsing it in day/month/year form, and an entry
     * counts as expired only when its date is strictly before today, so one dated today is not
     * expired.
     */
    fun loadSoldOutProducts(brandPrefix: String) {
        if (isSoldOutEnabled()) {
            val products = getSoldOutProducts(brandPrefix)
            if (products != null) {
                soldOutPids = LinkedHashSet()
                expiredSoldOutPids = LinkedHashSet()
                val format = SimpleDateFormat("dd/MM/yyyy", defaultLocale())
                val today = format.parse(format.format(Date()))
                if (products.soldout.isNotEmpty()) {
                    for (soldOutProduct in products.soldout) {
                        soldOutPids.addAll(soldOutProduct.pids)
                        // A date that parseDateOrNull cannot read yields null, so that entry's
                        // pids count as sold out but never as expired.
                        val expirationDate = parseDateOrNull(format, soldOutProduct.expirationDate)
                        if (expirationDate != null && expirationDate.before(today)) {
                            expiredSoldOutPids.addAll(soldOutProduct.pids)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rule as getStyleOrProductId: a non-empty style id wins, else the product id, else "".
     */
    fun getReviewProductId(): String {
        val id = productDetailData.value?.id ?: ""
        val styleId = productDetailData.value?.styleId
        return if (!styleId.isNullOrEmpty()) {
            productDetailData.value?.styleId ?: ""
        } else {
            id
        }
    }

    fun updateBadge(colorId: String) {
        productDetailNameState.value = badges[colorId]
    }

    fun setPickupOptions(options: List<PickupOption>) {
        pickupOptionsFlow.value = options
    }

    /**
     * Checks availability per color with getSkusForColor, so the current fit is taken into
     * account, unlike filterAvailableColors which looks across all fits.
     */
    fun getAvailableColorOptions(colorOptions: List<ProductOptionsUIModel>): List<ProductOptionsUIModel> {
        val availableOptions = ArrayList<ProductOptionsUIModel>()
        for (option in colorOptions) {
            val skus = getSkusForColor(option.id)
            if (skus != null && skus.any { it.isAvailable == true }) {
                availableOptions.add(option)
            }
        }
        return availableOptions
    }

    fun toggleFavorite(
        favoritesViewModel: FavoritesViewModel,
        productId: String,
        isFavorite: Boolean,
        productName: String,
        imageUrl: String?,
        productBrand: Brand,
        productSource: String?,
        braze: Braze,
        originalPrice: String?,
        discountedPrice: String?
    ) {
        // An empty image URL falls back to getMainImageUrl, which also posts the selected image
        // position. The id sent is the style or product id, not the productId argument.
        favoritesViewModel.toggleFavorite(
            favoritesViewModel.getFavoriteId(productId),
            isFavorite,
            productName,
            if (!imageUrl.isNullOrEmpty()) imageUrl else getMainImageUrl(),
            originalPrice,
            discountedPrice,
            productBrand,
            braze,
            productSource,
            false,
            false,
            false,
            getStyleOrProductId(),
            false,
            getSoldOutExperience()
        )
    }

    fun setSizeList(sizeList: List<ProductOptionsUIModel>) {
        sizeListFlow.value = sizeList
    }

    fun removeCartSource(onCartUpdate: LiveData<MyBagUIContentsModel>) {
        cartAPIState.removeSource(onCartUpdate)
    }

    val media: LiveData<List<MediaItem>>
        get() = mediaState

    fun trackProductStyle() {
        productDetailTracker.trackProductStyle(getStyleOrProductId())
    }

    fun setOffset(offset: Int) {
        offsetState.value = offset
    }

    fun trackAddToCartConversion(productId: String, productName: String, isFromSearch: Boolean, searchTerm: String) {
        skuList?.firstOrNull()?.id
        val price = getCurrentPriceRange().current.value
            .substringBefore(" -")
            .replace("$", "")
            .replace(",", "")
            .toDouble()
        ConstructorIoSession.refreshSession()
        if (isFromSearch) {
            x_2.Y(productName, getReviewProductId(), productId, price, searchTerm, null, "add_to_cart")
        } else {
            x_2.Y(productName, getReviewProductId(), productId, price, null, null, "add_to_cart")
        }
    }

    /**
     * The tab source is the color whose id equals selectedColorId, not the one at
     * selectedColorIndex. Its copy headers, when present, replace the product's info tabs, with
     * each section's label, description and bullets mapped into SectionsModel.
     */
    fun getInfoTabs(): List<InfoTabsModel>? {
        val option = getColorOptions().firstOrNull { it.id == selectedColorId }
        if (!option?.copyHeaders.isNullOrEmpty()) {
            if (option != null) {
                val copyHeaders = option.copyHeaders
                if (copyHeaders != null && copyHeaders.size == 1) {
                    // A lone shipping tab falls back to the product's own info tabs
                    option.copyHeaders?.forEach { header ->
                        if (header.label.equals("Shipping & Returns")) {
                            return productDetailData.value?.infoTabs
                        }
                    }
                }
            }
            return option?.copyHeaders?.map { header ->
                InfoTabsModel(
                    header.label,
                    header.sections?.map { section ->
                        SectionsModel(section.label, section.description, section.bullets)
                    }
                )
            }
        }
        // Reached when the matching color has no copy headers or no color matches; it is null
        // while no product is loaded.
        return productDetailData.value?.infoTabs
    }

    fun setPrimaryError(error: String) {
        primaryErrorState.value = error
    }

    fun setVisibility(value: Boolean) {
        visibilityState.value = value
    }

    fun trackConstructorProductView(
        productId: String,
        productName: String,
        sku: String?,
        context: Context,
        currentProductBrandSelected: Brand,
        currentBrandSelected: Brand
    ) {
        // The brands are compared by equality. After a report under another brand, the manager is
        // re-initialized for the current brand so that later reports use it.
        val isSameBrand = currentProductBrandSelected == currentBrandSelected
        ConstructorIoSession.refreshSession()
        if (isSameBrand) {
            x_2.h0(productName, getReviewProductId(), productId, "Products")
        } else {
            // Report under the product's brand, then switch back to the current brand
            initConstructorIo(context, constructorIoManager, currentProductBrandSelected)
            x_2.h0(productName, getReviewProductId(), productId, "Products")
            initConstructorIo(context, constructorIoManager, currentBrandSelected)
        }
    }

    /**
     * The merge type must match an enum name exactly: "STYLE" gives "Super PDP", while "style" or
     * "" becomes UNKNOWN and yields null.
     */
    fun getPdpType(): String? = MergeType.toPdpType(MergeType.fromValue(getMergeType()))

    fun setSecondaryError(error: String) {
        secondaryErrorState.value = error
    }

    fun setColorMFO(colorMFO: String) {
        colorMFOState.value = colorMFO
    }

    /**
     * Writes reviewRollUpData instead of the StateFlow. Success data that is not a ReviewRollUp
     * posts null here, whereas the V2 variant skips it.
     */
    fun getProductReviewSnippet() {
        viewModelScope.launch {
            reviewSnippetSource.getReviewSnippet(getReviewProductId()).collect { result ->
                if (result is Success<*>) {
                    reviewRollUpLiveData.value = result.data as? ReviewRollUp
                }
            }
        }
    }

    fun setColorOptions(value: List<ProductOptionsUIModel>) {
        colorOptionsState.value = value
    }

    fun trackBrandTapped(brandName: String) {
        productDetailTracker.trackBrandAction("Tapped", brandName, getStyleOrProductId(), "Product Details")
    }

    /**
     * When the selected size is among the current size options, the colors are returned untouched.
     * Otherwise, if sizes exist, a SELECTED_OUT_OF_STOCK color becomes SELECTED, and every
     * remaining out-of-stock state becomes NORMAL. With no sizes, SELECTED_OUT_OF_STOCK also ends
     * as NORMAL. The options are changed in place.
     */
    fun updateColorStates(colorOptions: List<ProductOptionsUIModel>): List<ProductOptionsUIModel> {
        val sizeOptions = getSizeOptionsUI()
        if (sizeOptions.any { it.id == selectedSizeId }) {
            return colorOptions
        }
        for (option in colorOptions) {
            val state = option.state
            val selectedOutOfStock = OptionItem.State.SELECTED_OUT_OF_STOCK
            if (state == selectedOutOfStock && sizeOptions.isNotEmpty()) {
                option.state = OptionItem.State.SELECTED
            }
            if (option.state != OptionItem.State.OUT_OF_STOCK && option.state != selectedOutOfStock) {
                continue
            }
            option.state = OptionItem.State.NORMAL
        }
        return colorOptions
    }

    /**
     * The maximum defaults to 5 when the product gives none. With a maximum of 3 and quantity 2,
     * it yields "1" NORMAL, "2" SELECTED and "3" NORMAL, and a maximum below 1 yields an empty
     * list.
     */
    fun getQuantityOptions(): List<ProductOptionsUIModel> {
        val maxQuantity = (orDefault(productDetailData.value?.productPageMaxQuantity, 5) as Number).toInt()
        return (1..maxQuantity).map { quantity ->
            val state = if (quantity == selectedQuantity) OptionItem.State.SELECTED else OptionItem.State.NORMAL
            ProductOptionsUIModel(quantity.toString(), state, quantity.toString())
        }
    }

    fun setShow(show: Boolean) {
        showState.value = show
    }

    /**
     * Edits a copy so the StateFlow receives a new list; a StateFlow does not emit a value equal
     * to its current one. The position must be 0, 1 or 2, or set throws IndexOutOfBoundsException.
     */
    fun updateFilter(position: Int, filter: String) {
        val updatedFilters = filtersFlow.value.toMutableList()
        updatedFilters[position] = filter
        filtersFlow.value = updatedFilters
    }

    /**
     * Does nothing until a product is loaded. The selector receives the product, the image list
     * and placementIndexMap together.
     */
    fun mapImagePlacements() {
        val product = productDetailData.value
        if (product != null) {
            productImageSelector.fillPlacementIndexes(product, imageUrlList, placementIndexMap)
        }
    }

    /**
     * With true, the current inseam is re-posted through onInseamSelected, which requests a
     * redraw. With false, it is cleared without posting any state.
     */
    fun refreshInseamSelection(hasInseam: Boolean = false) {
        if (hasInseam) {
            onInseamSelected(selectedInseamId)
        } else {
            selectedInseamId = null
        }
    }

    /**
     * Positions for fit, fabric and reviews map to their tab titles; the description position and
     * any other value use "Product Details". It returns "" only when there are no info tabs at
     * all.
     */
    fun getInfoTabContent(position: Int, hyperLinkContent: String = ""): String {
        val tabs = getInfoTabs() ?: return ""
        var title = "Product Details"
        if (position != InfoTabsAdapter.Tab.DESCRIPTION.position) {
            if (position == InfoTabsAdapter.Tab.FIT_AND_SIZE.position) {
                title = "Fit & Sizing"
            } else if (position == InfoTabsAdapter.Tab.FABRIC_AND_CARE.position) {
                title = "Fabric & Care"
            } else if (position == InfoTabsAdapter.Tab.REVIEWS.position) {
                title = "Reviews"
            }
        }
        val tab = tabs.firstOrNull { it.title == title }
        val builder = StringBuilder()
        val lastIndex = tab?.sections?.lastIndex
        // Each section's title, copy and bullets are appended with no separator between them,
        // bullets are joined by a blank line, and a newline follows every section but the last.
        // Two sections "A" and "B" give "A\nB".
        tab?.sections?.forEachIndexed { index, section ->
            val sectionTitle = section.title
            if (sectionTitle != null) {
                ifNotEmpty(sectionTitle) { builder.append(it) }
            }
            val copy = section.copy
            if (copy != null) {
                ifNotEmpty(copy) { builder.append(it) }
            }
            if (section.bulletsList.isNotEmpty()) {
                builder.append(section.bulletsList.joinToString("\n\n") { it })
            }
            if (lastIndex == null || index != lastIndex) {
                builder.append("\n")
            }
        }
        // The hyperlink content is appended whenever the experiment allows it, even if no tab
        // matched the title.
        if (experimentService.isHyperLinkEnabled()) {
            builder.append(hyperLinkContent)
        }
        return builder.toString()
    }

    /**
     * The brand prefix is read from the session at each call, so gated data follows the session's
     * current brand rather than the constructor's.
     */
    fun getGatedProducts(): GatedProducts? =
        soldOutAndGatedToggle.getGatedProducts(SessionManager.getInstance().getBrandPrefix())

    val selectedPosition: LiveData<Int>
        get() = selectedPositionState

    /**
     * With a preselected product and no add in progress, the season comes from the color that the
     * selector derives from that product's SKUs. Otherwise it comes from the color at
     * selectedColorIndex. Both paths return null when no color matches.
     */
    fun getSeasonCode(preSelectedProductId: String?, isProductAdded: Boolean = false): String? {
        if (preSelectedProductId != null && !isProductAdded) {
            val colorId = productImageSelector.getColorIdForProduct(preSelectedProductId, getSkus())
            return getColorOptions().firstOrNull { it.id == colorId }?.seasonCode
        }
        return getColorOptions().getOrNull(selectedColorIndex)?.seasonCode
    }

    /**
     * Checks run in order: sold out disables the button; in dark theme, an unavailable product or
     * a disabled pickup option at index 1 disables it; shipping is enabled when buy box is on, or
     * else when any cached SKU is available; pickup depends on store stock for selectedSku. The
     * errors are attached in every case.
     */
    fun updateAddToBagButtonState(pickUpOptionsDelegate: PickUpOptionsDelegate? = null, isBuyBoxOn: Boolean = false) {
        if (isSoldOut()) {
            productDetailState.value = ProductDetailState.OnAddToBagButtonState(false, getAddToBagErrors())
            return
        }
        val availableSkus = skuList?.filter { it.isAvailable == true } ?: emptyList()
        if (isPdpDarkTheme) {
            if (isUnavailable()) {
                productDetailState.value = ProductDetailState.OnAddToBagButtonState(false, getAddToBagErrors())
                return
            }
            // The delegate's option list must contain at least two entries here, because index 1
            // is read.
            if (pickUpOptionsDelegate != null && isPickupSelected &&
                !getPickupOptions(pickUpOptionsDelegate)[1].isEnabled
            ) {
                productDetailState.value = ProductDetailState.OnAddToBagButtonState(false, getAddToBagErrors())
                return
            }
        }
        if (!isPickupSelected) {
            // The isBuyBoxOn used here is the method parameter, not the class property of the same
            // name.
            productDetailState.value = if (isBuyBoxOn) {
                ProductDetailState.OnAddToBagButtonState(true, getAddToBagErrors())
            } else {
                ProductDetailState.OnAddToBagButtonState(availableSkus.isNotEmpty(), getAddToBagErrors())
            }
            return
        }
        val isAvailableInStore = fenteRo?.skuIdAvailability?.any {
            it.skuId == selectedSku?.id && it.isAvailable
        } ?: false
        productDetailState.value = ProductDetailState.OnAddToBagButtonState(isAvailableInStore, getAddToBagErrors())
    }

    companion object {}

    /**
     * The enum names double as the stored merge-type values parsed by fromValue.
     */
    enum class MergeType {
        NONE,
        STYLE,
        UNKNOWN;

        companion object {
            fun toPdpType(mergeType: MergeType): String? {
                return when (mergeType) {
                    NONE -> "Standard PDP"
                    STYLE -> "Super PDP"
                    UNKNOWN -> null
                }
            }

            /**
             * valueOf is case-sensitive, so any text that is not exactly NONE, STYLE or UNKNOWN
             * becomes UNKNOWN instead of throwing.
             */
            fun fromValue(value: String): MergeType {
                return try {
                    valueOf(value)
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
            }
        }
    }

    /**
     * Payload of the store-selection event: the SKU id is "" when none is cached, and storeId is
     * null until a store is selected.
     */
    data class SkuAndStoreId(
        val skuId: String,
        val storeId: Int?
    )
}
