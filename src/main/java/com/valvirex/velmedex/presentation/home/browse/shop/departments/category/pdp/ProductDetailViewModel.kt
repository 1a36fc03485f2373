/*
 * Declares the text, index and numeric constants for the product detail view model. The first
 * group is private to this file. The last four have no modifier, so they are public and other
 * files can read them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.afterpay.MitaRoPDPUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.PersonalizationOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ProductDetailDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ProductDetailRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ProductDetailService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductDetailUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewSnippetUseCase
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailMvgUiMapper
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.model.MvgBannerState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.ProductTier
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.utils.compose.components.ErrorType
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

private const val ADD_TO_CART = "add_to_cart"
private const val COLON = ":"
private const val COMMA = ","
/**
 * Pattern letters put the day first, then the month, then a four-digit year. Capital MM means
 * month here, while lowercase mm would mean minutes.
 */
private const val DATE_FORMAT = "dd/MM/yyyy"
private const val DIMENSIONS_TITLE = "Dimensions"
private const val DOLLAR = "$"
private const val DOUBLE_LINE_BREAK = "\n\n"
private const val EMPTY_STRING = ""
private const val FABRIC_CARE_TITLE = "Fabric & Care"
private const val FIT_SIZE_TITLE = "Fit & Sizing"
private const val GIFTCARD_SCREEN_APP = "Gift card Landing"
/**
 * Holds -1, which lies outside any zero-based index. UNSELECTED_INDEX below uses the same value.
 */
private const val INVALID_INDEX = -1
private const val NO_PRICE = 0.0
private const val ONE = 1
private const val PDP_VIDEO_CAROUSEL_INDEX = "av3"
private const val PICKUP_POSITION_DRALATIX = 1
private const val PIPE = "|"
private const val PRODUCTS = "Products"
private const val PRODUCT_DESCRIPTION_TITLE = "Product Details"
private const val PRODUCT_ID_DELIMITER = "-"
private const val PRODUCT_ID_LENGTH = 9
private const val QUANTITY_FIVE = 5
private const val QUANTITY_ONE = 1
private const val REVIEWS_TITLE = "Reviews"
private const val SHARE_URL = "/browse/product.do?pid="
private const val SHIPPING_AND_RETURNS = "Shipping & Returns"
private const val SIMPLE_LINE_BREAK = "\n"
private const val STYLE_ID_LENGTH = 6
private const val UNIVERSAL_ID_PREFIX = '0'
private const val WANTS_SOLD_OUT_KEY = "wantsSoldOut"
private const val ZERO_INDEX = 0
const val EXCLUDED_FROM_PROMOTIONS = "Excluded from promotions"
const val INFO_TAB_ASSEMBLY_INSTRUCTIONS = "Assembly Instructions"
/**
 * Has the same text as the private DIMENSIONS_TITLE, but other files can reach this one.
 */
const val INFO_TAB_DIMENSIONS = "Dimensions"
const val UNSELECTED_INDEX = -1

private const val PRODUCT_TYPE_STYLE = "style"
private const val PRODUCT_TYPE_CC = "cc"
private const val REQUEST_TYPE_PRODUCTION = "Production"
private const val OUT_OF_STOCK_ERROR_CODE = 1051

/**
 * Product detail page: loads a product from the catalogue (by style or customer choice, or as a
 * multi-variant group), keeps the colour, fit, size and inseam selection, and works out the SKU
 * that the add-to-bag button hands to the bag. The collectors beside this file write the results
 * of the catalogue and review flows into the internal holders below.
 */
@Suppress("LargeClass", "TooManyFunctions", "LongParameterList")
class ProductDetailViewModel(
    private val analytics: ProductDetailEventsAnalytics,
    private val productReviewSnippetUseCase: ProductReviewSnippetUseCase,
    private val modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
    private val modelSizeUseCase: ModelSizeUseCase,
    private val customerServiceContactUseCase: CustomerServiceContactUseCase,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val modelSelectorUiMapper: ModelSelectorUiMapper,
    internal val productDetailUiMapper: ProductDetailUiMapper,
    internal val productDetailMvgUiMapper: ProductDetailMvgUiMapper,
    private val afterpayPDPUseCase: MitaRoPDPUseCase,
    private val currentBrand: Brand,
    val shouldDisplayStockCount: Boolean,
    private val featureFlagHelper: FeatureFlagHelper,
    private val amsDateFilterUseCase: AmsDateFilterUseCase,
    private val storeUseCase: StoreUseCase,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences,
    private val detailFeatureFlagHelper: ProductDetailFeatureFlagHelper,
    private val signedInStatusUseCase: SignedInStatusUseCase,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    internal val productDetailFeatureFlagHelper: ProductDetailFeatureFlagHelper get() = detailFeatureFlagHelper

    /**
     * The catalogue use case is built on first use from the commerce client, as the in-store page
     * builds its own.
     */
    internal val productDetailUseCase: ProductDetailUseCase by lazy {
        ProductDetailUseCase(
            ProductDetailRepositoryImpl(
                ProductDetailDataSourceImpl(
                    BaseInjection.appContainer.gapNetworkClient.create(ProductDetailService::class.java),
                    previewInventoryAwarePreferences
                )
            )
        )
    }

    internal val _productDetailLiveData = MutableLiveData<ProductDetailState>()
    val productDetailLiveData: LiveData<ProductDetailState> get() = _productDetailLiveData

    internal val _currentProductDetail = MutableLiveData<ProductDetailModel>()
    val currentProductDetail: LiveData<ProductDetailModel> get() = _currentProductDetail

    internal val _onLoadTimeInteraction = MutableLiveData<OnLoadTime>()
    val onLoadTimeInteraction: LiveData<OnLoadTime> get() = _onLoadTimeInteraction

    internal val _onReviewRollUp = MutableLiveData<ReviewRollUp?>()
    val onReviewRollUp: LiveData<ReviewRollUp?> get() = _onReviewRollUp

    internal val _fenteRo = MutableLiveData<FenteRo>()
    val fenteRo: LiveData<FenteRo> get() = _fenteRo

    internal val _oRetrieveStyleIdFromCapi = MutableLiveData<String?>()
    val onRetrieveStyleIdFromCapi: LiveData<String?> get() = _oRetrieveStyleIdFromCapi

    internal val _productMedia = MutableLiveData<List<ProductHorizontalItem>>()
    val productMedia: LiveData<List<ProductHorizontalItem>> get() = _productMedia

    private val _modelSizeOptions = MutableLiveData<List<ProductOptionsUIModel>>()
    val modelSizeOptions: LiveData<List<ProductOptionsUIModel>> get() = _modelSizeOptions
    private var modelSizePreference: String = ""

    private val _amsFallbackImagePlacements = MutableLiveData<String?>()
    val amsFallbackImagePlacements: LiveData<String?> get() = _amsFallbackImagePlacements

    private val _selectedStore = MutableLiveData<Store?>()
    val selectedStore: LiveData<Store?> get() = _selectedStore

    private val _onStoreLocatorSelected = SingleLiveData<Unit>()
    val onStoreLocatorSelected: LiveData<Unit> get() = _onStoreLocatorSelected

    // Raw MVG answer kept so that a variant change is mapped again without a new request.
    var productDetailMvgModel: ProductDetailMvgModel? = null
    var currentVariantSelected: String? = null
    var currentFitSelected: Int = 0
    private var currentFitVariantId: String? = null
    private var currentColorIdSelected: String = ""
    /** The id the page was asked for: a style, or a customer choice whose colour it opens on. */
    private var requestedProductId: String = ""
    private val variantAttributesSelected = LinkedHashMap<String, String>()
    var selectedQuantity: Int = QUANTITY_ONE
        private set

    private val _onColorChanged = MutableLiveData<String>()
    val onColorChanged: LiveData<String> get() = _onColorChanged

    private val _colorOptions = MutableLiveData<List<ProductOptionsUIModel>>()
    val colorOptions: LiveData<List<ProductOptionsUIModel>> get() = _colorOptions

    private val _fitOptions = MutableStateFlow<List<ProductOptionsUIModel>>(emptyList())
    val fitOptions: StateFlow<List<ProductOptionsUIModel>> = _fitOptions.asStateFlow()
    private val _sizeOptions = MutableStateFlow<List<ProductOptionsUIModel>>(emptyList())
    val sizeOptions: StateFlow<List<ProductOptionsUIModel>> = _sizeOptions.asStateFlow()
    private val _inseamOptions = MutableStateFlow<List<ProductOptionsUIModel>>(emptyList())
    val inseamOptions: StateFlow<List<ProductOptionsUIModel>> = _inseamOptions.asStateFlow()
    private val _multiVariantAttributes =
        MutableStateFlow<Map<String, List<ProductOptionsUIModel>>>(emptyMap())
    val multiVariantAttributes: StateFlow<Map<String, List<ProductOptionsUIModel>>> =
        _multiVariantAttributes.asStateFlow()

    val currentPersonalizationOptions: List<PersonalizationOptionsModel>?
        get() = _currentProductDetail.value?.personalizationOptions
    val currentSizeOptions: List<ProductOptionsUIModel> get() = _sizeOptions.value

    private val _selectedSize = MutableStateFlow<String?>(null)
    val selectedSize: StateFlow<String?> = _selectedSize.asStateFlow()
    private val _selectedInseam = MutableStateFlow<String?>(null)
    val selectedInseam: StateFlow<String?> = _selectedInseam.asStateFlow()

    private val _quantityOptions = MutableStateFlow(quantityList(QUANTITY_FIVE))
    val quantityOptions: StateFlow<List<String>> = _quantityOptions.asStateFlow()
    private val _addToBagButtonState = MutableStateFlow<AddToBagButtonState>(AddToBagButtonState.AddToBagEnabled)
    val addToBagButtonState: StateFlow<AddToBagButtonState> = _addToBagButtonState.asStateFlow()
    private val _isItemOutOfStock = MutableStateFlow(false)
    val isItemOutOfStock: StateFlow<Boolean> = _isItemOutOfStock.asStateFlow()
    private val _errorMessage = MutableStateFlow(EMPTY_STRING)
    val errorMessage: StateFlow<String> = _errorMessage.asStateFlow()
    private val _errorState = MutableStateFlow<ErrorType>(ErrorType.NoError)
    val errorState: StateFlow<ErrorType> = _errorState.asStateFlow()
    private val _userHasSelectedAddToBag = MutableStateFlow(false)
    val userHasSelectedAddToBag: StateFlow<Boolean> = _userHasSelectedAddToBag.asStateFlow()
    private val _isProductGatedAndLocked = MutableLiveData(false)
    private var gatedAllowed: Boolean? = null
    val isProductGatedAndLocked: LiveData<Boolean> get() = _isProductGatedAndLocked
    private val _gatedProductTier = MutableLiveData(ProductTier.NONE)
    /** The tier whose members the product is gated for (early access), NONE when it isn't gated. */
    val gatedProductTier: LiveData<ProductTier> get() = _gatedProductTier

    private val _onBuyBoxPriceRange = MutableStateFlow(PriceRange(Price(EMPTY_STRING, PriceStyle.NORMAL)))
    val onBuyBoxPriceRange: StateFlow<PriceRange> = _onBuyBoxPriceRange.asStateFlow()
    private val _onBuyBoxReviewInfo = MutableStateFlow<ReviewRollUp?>(null)
    val onBuyBoxReviewInfo: StateFlow<ReviewRollUp?> = _onBuyBoxReviewInfo.asStateFlow()
    private val _onMarketingFlag = MutableStateFlow(EMPTY_STRING)
    val onMarketingFlag: StateFlow<String> = _onMarketingFlag.asStateFlow()
    private val _onMarketingFlagOverrideColor = MutableStateFlow<String?>(null)
    val onMarketingFlagOverrideColor: StateFlow<String?> = _onMarketingFlagOverrideColor.asStateFlow()
    var priceDiscount: Int = ZERO_INDEX
        private set
    private val _percentageOff = MutableStateFlow<String?>(null)
    val percentageOff: StateFlow<String?> = _percentageOff.asStateFlow()
    private val _mitaRoState = MutableLiveData<MitaRoState>(MitaRoState.HideMitaRo)
    val mitaRoStateLiveData: LiveData<MitaRoState> get() = _mitaRoState

    private val _mvgBannerState = MutableStateFlow(MvgBannerState())
    val mvgBannerState: StateFlow<MvgBannerState> = _mvgBannerState.asStateFlow()
    private val _mvgImageUrl = MutableStateFlow(EMPTY_STRING)
    val mvgImageUrl: StateFlow<String> = _mvgImageUrl.asStateFlow()

    private val productOptionsUIMapper by lazy { ProductOptionsUIMapper() }

    /**
     * Entry point of the screen: a fit variant id means a multi-variant group, anything else is
     * read from the catalogue by style (six characters) or customer choice.
     */
    fun loadProductDetail(
        productId: String,
        brandName: String = currentBrand.brandCode,
        categoryId: String = EMPTY_STRING,
        fitVariantId: String? = null,
    ) {
        requestedProductId = productId
        val previewDate = amsDateFilterUseCase.getDate().orEmpty()
        val requestType = if (previewDate.isEmpty()) REQUEST_TYPE_PRODUCTION else "Production-Preview"
        if (!fitVariantId.isNullOrEmpty()) {
            getProductDetailsMVG(productId, brandName, categoryId, fitVariantId, requestType, previewDate)
        } else {
            getProductDetailsFromCapiService(
                productType = if (productId.length <= STYLE_ID_LENGTH) PRODUCT_TYPE_STYLE else PRODUCT_TYPE_CC,
                productIdByType = productId,
                brandName = brandName,
                categoryId = categoryId,
                requestType = requestType,
                previewDate = previewDate
            )
        }
    }

    fun getProductDetailsFromCapiService(
        productType: String,
        productIdByType: String,
        brandName: String,
        categoryId: String,
        requestType: String,
        previewDate: String,
    ) {
        _productDetailLiveData.value = ProductDetailState.OnLoading
        _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
        viewModelScope.launch {
            productDetailUseCase.getProductDetailsFromCapiService(
                productType, productIdByType, brandName, requestType, previewDate
            ).collect(
                CapiServiceResultCollector(
                    this@ProductDetailViewModel, brandName, categoryId, productIdByType,
                    productType, requestType, previewDate
                )
            )
        }
    }

    fun getProductDetailsMVG(
        productId: String,
        brandName: String,
        categoryId: String,
        fitVariantId: String,
        requestType: String,
        previewDate: String,
    ) {
        currentFitVariantId = fitVariantId
        _productDetailLiveData.value = ProductDetailState.OnLoading
        _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
        viewModelScope.launch {
            productDetailUseCase.getProductDetailsMVG(
                productId = productId,
                brand = brandName,
                responseType = null,
                fitVariantId = fitVariantId,
                requestType = requestType,
                previewDate = previewDate
            ).collect(
                MvgResultCollector(
                    this@ProductDetailViewModel, brandName, categoryId, productId,
                    fitVariantId, requestType, previewDate
                )
            )
        }
    }

    fun getProductStyleIdFromCapi(productId: String, productIdWithBrand: String) {
        viewModelScope.launch {
            productDetailUseCase.getProductStyleIdFromCapiLookUpService(productId)
                .collect(StyleIdFromCapiFlowCollector(this@ProductDetailViewModel, productIdWithBrand))
        }
    }

    /**
     * The fit the MVG request asked for, among the fit options of the answer; null when absent.
     */
    fun getPreselectedFitVariantIndex(personalizationOptions: List<PersonalizationOptionsModel>?): Int? {
        val fitVariantId = currentFitVariantId?.takeIf { it.isNotEmpty() } ?: return null
        return productDetailUiMapper.getFitOptionsModel(personalizationOptions)
            .indexOfFirst { it.id == fitVariantId }
            .takeIf { it != INVALID_INDEX }
    }

    /**
     * Publishes a loaded product: state, colour/size options, prices and the loads that hang on
     * it (reviews, gating, instalments, store, model sizes).
     */
    fun handleProductDetailResult(
        productDetailModel: ProductDetailModel,
        brandName: String,
        categoryId: String,
    ) {
        _productDetailLiveData.value = ProductDetailState.OnCompleted
        if (currentColorIdSelected.isEmpty() ||
            productDetailUiMapper.getColorOptionsModel(productDetailModel.personalizationOptions)
                .none { it.id == currentColorIdSelected }
        ) {
            currentColorIdSelected = productDetailUiMapper.getPreselectedColor(requestedProductId, productDetailModel.skus)
                ?: firstAvailableColorId(productDetailModel).orEmpty()
        }
        _quantityOptions.value = quantityList(productDetailModel.productPageMaxQuantity ?: QUANTITY_FIVE)
        updateProductOptions()
        _onColorChanged.value = currentColorIdSelected
        if (productDetailModel.isDropShip) {
            _productDetailLiveData.value = ProductDetailState.OnDropShipItem
        } else {
            _productDetailLiveData.value = ProductDetailState.OnProductDetailRetrieved(productDetailModel)
        }
        loadReviewSnippet(productDetailModel.styleId ?: productDetailModel.id)
        updateGatedStatus(productDetailModel)
        if (detailFeatureFlagHelper.isDralatixOnPDPEnabled()) {
            viewModelScope.launch { _selectedStore.value = storeUseCase.getSelectedStoreByBrand(brandName) }
        }
        if (detailFeatureFlagHelper.isModelToggleEnabled()) {
            viewModelScope.launch {
                getProductDetailModelSizePreference(brandName)
                getModelSizeMapping(brandName, categoryId)
            }
        }
        analytics.trackProductDetailsScreenDisplayed(
            marketingTag = _onMarketingFlag.value,
            colorPaletteSeasonCode = selectedColorOption(productDetailModel)?.colorPaletteSeasonCode.orEmpty(),
            promoBannerApp = EMPTY_STRING,
            productCCIdApp = currentColorIdSelected,
            productPageType = PRODUCTS,
            soldOutProduct = _isItemOutOfStock.value.toString(),
            productDropship = productDetailModel.isDropShip.toString(),
            productMvgIDApp = productDetailMvgModel?.let { listOf(productDetailModel.id) }.orEmpty(),
            productVariantSelectedApp = listOfNotNull(currentVariantSelected),
            productPriceApp = listOf(_onBuyBoxPriceRange.value.current.value),
        )
    }

    fun loadReviewSnippet(styleId: String) {
        viewModelScope.launch {
            val snippetCollector = ReviewSnippetCollector(this@ProductDetailViewModel)
            val rollUpCollector = ReviewSnippetV2Collector(this@ProductDetailViewModel)
            productReviewSnippetUseCase(styleId).collect { result: Result<ReviewSnippet, Error> ->
                snippetCollector.emit(result)
                rollUpCollector.emit(result)
                _onBuyBoxReviewInfo.value = _onReviewRollUp.value
            }
        }
    }

    suspend fun getProductDetailModelSizePreference(brandName: String) {
        modelSizePreference = modelSizePreferenceUseCase.getModelSizePreferenceByBrand(brandName).first()
    }

    suspend fun getModelSizeMapping(brandName: String, categoryId: String) {
        modelSizeUseCase.getModelSizeMapping(brandName).collect { result ->
            _modelSizeOptions.value =
                modelSelectorUiMapper.toProductDetailPageModelSizeOptions(result, modelSizePreference)
        }
    }

    fun setModelSizePreference(brandName: String, modelSize: String?) {
        modelSizePreference = modelSize.orEmpty()
        viewModelScope.launch {
            modelSizePreferenceUseCase.setModelSizePreferenceByBrand(brandName, modelSize).collect {}
        }
    }

    suspend fun getAMSFallBackImagePlacements() {
        _amsFallbackImagePlacements.value = amsKeyValueLocalContentUseCase
            .getLocalContentSuspend(AmsSupportedKeys.SIZE_INCLUSIVITY_MODEL_TOGGLE_FALLBACK_VALUES)
            ?.getValue(AmsSupportedKeys.SIZE_INCLUSIVITY_MODEL_TOGGLE_FALLBACK_VALUES)
    }

    fun storeLocatorLinkSelected() {
        _onStoreLocatorSelected.value = Unit
    }

    fun getCustomerServicePhoneNumber(): String = customerServiceContactUseCase.getPhoneNumber(getDomainBrand(currentBrand))

    fun getCustomerServiceEmail() = customerServiceContactUseCase.getEmail()

    fun getShareUrl(): String? = _currentProductDetail.value?.let { currentBrand.brandUrl + SHARE_URL + it.id }

    fun isGiftCard(): Boolean = _currentProductDetail.value?.isGiftCard == true

    fun shouldHideSizeGuide(): Boolean =
        isGiftCard() || _currentProductDetail.value?.sizeChartId.isNullOrEmpty()

    fun getColorOptions(): List<ProductOptionsUIModel> = _colorOptions.value.orEmpty()

    fun notifyColorSelection(colorId: String) {
        if (colorId == currentColorIdSelected) return
        currentColorIdSelected = colorId
        _onColorChanged.value = colorId
        _mvgBannerState.value = _mvgBannerState.value.copy(hasVariantChanged = true)
        updateProductOptions()
        _productDetailLiveData.value = ProductDetailState.OnSelectionChanged(emptySet(), colorId)
    }

    fun notifyFitSelection(index: Int) {
        if (index == INVALID_INDEX || index == currentFitSelected) return
        currentFitSelected = index
        _selectedSize.value = null
        _selectedInseam.value = null
        _mvgBannerState.value = _mvgBannerState.value.copy(hasVariantChanged = true)
        updateProductOptions()
    }

    fun notifySizeSelection(sizeId: String) {
        _selectedSize.value = sizeId
        updateProductOptions()
    }

    fun notifyInseamSelection(inseamId: String) {
        _selectedInseam.value = inseamId
        updateProductOptions()
    }

    /**
     * A multi-variant choice maps the kept MVG answer again for the chosen variant.
     */
    fun notifyVariantAttributesSelection(variantAttribute: String, variantAttributeOptionId: String) {
        variantAttributesSelected[variantAttribute] = variantAttributeOptionId
        currentVariantSelected = variantAttributeOptionId
        _mvgBannerState.value = _mvgBannerState.value.copy(hasVariantChanged = true)
        val mvgModel = productDetailMvgModel
        val productDetailModel = mvgModel?.let {
            productDetailUiMapper.convertToProductDetailModel(
                productDetailMvgUiMapper.convertMvgToProductDetailCapiModel(it, currentVariantSelected),
                detailFeatureFlagHelper
            )
        }
        if (productDetailModel != null) {
            _currentProductDetail.value = productDetailModel
            _selectedSize.value = null
            _selectedInseam.value = null
            handleProductDetailResult(productDetailModel, currentBrand.brandCode, EMPTY_STRING)
        } else {
            updateMultiVariantAttributes()
        }
    }

    fun setSelectedQuantity(quantity: Int) {
        selectedQuantity = quantity
    }

    /**
     * The one SKU matching colour, fit, size and inseam; null while the choice is incomplete or
     * matches several.
     */
    fun getUniqueSkuOrNull(): SkuModel? {
        val product = _currentProductDetail.value ?: return null
        val fitId = productDetailUiMapper.getFitOptionsModel(product.personalizationOptions)
            .getOrNull(currentFitSelected)?.id
        val size = _selectedSize.value
        val inseam = _selectedInseam.value
        val matches = product.skus.orEmpty().filter { sku ->
            (currentColorIdSelected.isEmpty() || sku.colorId == currentColorIdSelected) &&
                (fitId == null || sku.fitId == null || sku.fitId == fitId) &&
                (size == null || sku.sizeId == size) &&
                (inseam == null || sku.inseamId == inseam)
        }
        return matches.singleOrNull()
    }

    fun isAllowedToAddToCart(): Boolean {
        val sizeChosen = _sizeOptions.value.isEmpty() || _selectedSize.value != null
        val inseamChosen = _inseamOptions.value.isEmpty() || _selectedInseam.value != null
        return sizeChosen && inseamChosen && getUniqueSkuOrNull()?.isAvailable == true
    }

    fun updateAddToBagButtonState(state: AddToBagButtonState) {
        _addToBagButtonState.value = state
    }

    fun updateErrorState(type: ErrorType) {
        _errorState.value = type
    }

    fun updateErrorMessage(message: String) {
        _errorMessage.value = message
    }

    fun updateUserHasSelectedAddToBag(selected: Boolean) {
        _userHasSelectedAddToBag.value = selected
    }

    fun setMvgImageUrl(url: String) {
        _mvgImageUrl.value = url
    }

    fun updateMvgBannerScrollProperty(isScrollPastThreshold: Boolean) {
        _mvgBannerState.value = _mvgBannerState.value.copy(isScrollPastThreshold = isScrollPastThreshold)
    }

    /**
     * Rebuilds colour, fit, size and inseam options, prices and stock from the current product
     * and selection.
     */
    fun updateProductOptions() {
        val product = _currentProductDetail.value ?: return
        val colors = productDetailUiMapper.getColorOptionsModel(product.personalizationOptions)
        val availableSkus = product.skus.orEmpty().filter { it.isAvailable == true }
        val availableColors = colors.indices.filter { index -> availableSkus.any { it.colorId == colors[index].id } }.toSet()
        _colorOptions.value = productOptionsUIMapper.toProductOptionsUIModel(
            colors, INVALID_INDEX, availableColors, currentColorIdSelected
        )

        val fits = productDetailUiMapper.getFitOptionsModel(product.personalizationOptions)
        if (currentFitSelected !in fits.indices) currentFitSelected = ZERO_INDEX
        _fitOptions.value = if (fits.size > ONE) {
            productOptionsUIMapper.toProductOptionsUIModel(fits, currentFitSelected)
        } else {
            emptyList()
        }

        val colorIndex = (availableColors.sorted().map { colors[it] }.ifEmpty { colors })
            .indexOfFirst { it.id == currentColorIdSelected }
        val sizes = productDetailUiMapper.getCurrentFilteredSkusAndSizeOptions(
            product, currentFitSelected, _selectedInseam.value
        ).second
        val availableSizes = productDetailUiMapper.getFitPersonalizationAvailability(
            ZERO_INDEX, product, colorIndex, currentFitSelected, _selectedInseam.value,
            _selectedSize.value, currentColorIdSelected
        )
        _sizeOptions.value = productOptionsUIMapper.toProductOptionsUIModel(
            sizes, sizes.indexOfFirst { it.id == _selectedSize.value }, availableSizes
        )
        val inseams = productDetailUiMapper.getCurrentFilteredSkusAndInseamOptions(
            product, colorIndex, currentFitSelected, _selectedSize.value
        ).second
        val availableInseams = productDetailUiMapper.getFitPersonalizationAvailability(
            ONE, product, colorIndex, currentFitSelected, _selectedInseam.value,
            _selectedSize.value, currentColorIdSelected
        )
        _inseamOptions.value = productOptionsUIMapper.toProductOptionsUIModel(
            inseams, inseams.indexOfFirst { it.id == _selectedInseam.value }, availableInseams
        )
        updateMultiVariantAttributes()

        val colorSkus = product.skus.orEmpty().filter {
            currentColorIdSelected.isEmpty() || it.colorId == currentColorIdSelected
        }
        val sku = getUniqueSkuOrNull()
        _isItemOutOfStock.value = sku?.isAvailable == false || colorSkus.none { it.isAvailable == true }
        _addToBagButtonState.value =
            if (_isItemOutOfStock.value) AddToBagButtonState.SoldOut else AddToBagButtonState.AddToBagEnabled
        // Sold out, the quantity drop-down leaves and comes back on 1.
        if (_isItemOutOfStock.value) selectedQuantity = QUANTITY_ONE
        updatePrices(product, sku ?: colorSkus.firstOrNull())
        updateMarketingFlag(product)
    }

    private fun updateMultiVariantAttributes() {
        val product = _currentProductDetail.value
        val mergeVariants = product?.personalizationOptions
            ?.filter { it.id == MERGE_VARIANT_ID && !it.options.isNullOrEmpty() }
            .orEmpty()
        _multiVariantAttributes.value = mergeVariants.associate { option ->
            val options = option.options.orEmpty()
            option.label.orEmpty() to productOptionsUIMapper.toProductOptionsUIModel(
                options, options.indexOfFirst { it.id == variantAttributesSelected[option.label.orEmpty()] }
            )
        }
    }

    private fun updatePrices(product: ProductDetailModel, sku: SkuModel?) {
        val currentMin = sku?.currentMinPrice ?: product.currentMinPrice ?: NO_PRICE
        val currentMax = sku?.currentMaxPrice ?: product.currentMaxPrice ?: currentMin
        val regularMin = sku?.regularMinPrice ?: product.regularMinPrice ?: currentMin
        val regularMax = sku?.regularMaxPrice ?: product.regularMaxPrice ?: regularMin
        val onSale = regularMax > currentMax
        _onBuyBoxPriceRange.value = PriceRange(
            current = Price(formatRange(currentMin, currentMax), if (onSale) PriceStyle.SALE else PriceStyle.NORMAL),
            regular = if (onSale) Price(formatRange(regularMin, regularMax), PriceStyle.STRIKE_THROUGH) else null
        )
        priceDiscount = if (onSale && regularMax > NO_PRICE) {
            sku?.discountPercentage?.takeIf { it > ZERO_INDEX } ?: ((regularMax - currentMax) * PERCENT / regularMax).toInt()
        } else {
            ZERO_INDEX
        }
        _percentageOff.value = priceDiscount.takeIf { it != ZERO_INDEX }?.let { "$it%" }
        _mitaRoState.value = if (isGiftCard()) {
            MitaRoState.HideMitaRo
        } else {
            afterpayPDPUseCase.getMitaRoState(currentMin)
        }
    }

    private fun updateMarketingFlag(product: ProductDetailModel) {
        _onMarketingFlag.value = selectedColorOption(product)?.marketingFlags?.firstOrNull().orEmpty()
    }

    private fun updateGatedStatus(product: ProductDetailModel) {
        val styleId = product.styleId ?: product.id.take(STYLE_ID_LENGTH)
        // Null while the gated products experience is off.
        val gatedProducts = detailFeatureFlagHelper.getGatedProducts(currentBrand.brandCode)
        val gated = gatedProducts?.all?.contains(styleId) == true
        _gatedProductTier.value = when {
            !gated -> ProductTier.NONE
            gatedProducts?.cardMembers.orEmpty().contains(styleId) -> ProductTier.CARD_MEMBER
            gatedProducts?.core.orEmpty().contains(styleId) -> ProductTier.CORE
            gatedProducts?.enthusiast.orEmpty().contains(styleId) -> ProductTier.ENTHUSIAST
            else -> ProductTier.ICON
        }
        _isProductGatedAndLocked.value = gated && gatedAllowed == false
    }

    /** The early-access gate's verdict (ExclusiveEarlyAccessViewModel.isAllowed): may the shopper buy the gated product. */
    fun setGatedAllowed(allowed: Boolean) {
        gatedAllowed = allowed
        _isProductGatedAndLocked.value = _gatedProductTier.value != ProductTier.NONE && !allowed
    }

    private fun selectedColorOption(product: ProductDetailModel): ProductOptionsModel? =
        productDetailUiMapper.getColorOptionsModel(product.personalizationOptions)
            .find { it.id == currentColorIdSelected }

    private fun firstAvailableColorId(product: ProductDetailModel): String? {
        val colors = productDetailUiMapper.getColorOptionsModel(product.personalizationOptions)
        return (colors.firstOrNull { option -> product.skus.orEmpty().any { it.colorId == option.id && it.isAvailable == true } }
            ?: colors.firstOrNull())?.id
    }

    private fun formatRange(min: Double, max: Double): String =
        if (max > min) formatPrice(min) + " - " + formatPrice(max) else formatPrice(min)

    private fun formatPrice(value: Double): String = DOLLAR + String.format(Locale.US, "%.2f", value)

    private fun quantityList(max: Int): List<String> = (QUANTITY_ONE..maxOf(QUANTITY_ONE, max)).map { it.toString() }
}

private const val MERGE_VARIANT_ID = "mergeVariant"
private const val PERCENT = 100
