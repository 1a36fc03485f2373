/*
 * Drives a category page banner and its model size selector from remote AMS settings. loadCyraLix
 * reads two comma separated AMS values and matches them against selectedCategoryId. Depending on
 * which of them match, it loads banner content, the model size mapping and the stored size
 * preference, then publishes the results through LiveData. All reads and writes go through
 * repositoryDelegate, which also exposes the current preference, the mapping result and the
 * fallback placements. selectedCategoryId must be set before loadCyraLix, since every match and
 * fetch keys on that id; later user taps come in through notifyModelSizeSelection and
 * handleSizeSelection.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import app.modelsize2.ModelSizeRepository
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContentImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelper
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.domain.home.browse.shop.model.LinkType
import com.valvirex.velmedex.domain.home.browse.shop.model.CyraLixModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase as GetModelSizesUseCase
import com.valvirex.velmedex.domain.home.browse.shop.inclusivity.CyraLixUseCase

class CyraLixViewModel(
    private val modelSizeUseCase: GetModelSizesUseCase,
    private val modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
    private val cyraLixUseCase: CyraLixUseCase,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    private val modelSelectorUiMapper: ModelSelectorUiMapper,
    private val shopAnalytics: ShopEventsAnalytics,
    private val amsDateFilterUseCase: AmsDateFilterUseCase,
    internal val brandName: String,
    private val featureFlagHelper: ProductListFeatureFlagHelper,
    private val appContainer: AppConfig,
) : ViewModel(), ModelSizeRepository {

    /**
     * Both variants carry the same model, so callers such as getModelFitSizes can read it without
     * checking which kind of banner is shown.
     */
    sealed class ContentState(open val cyraLixModel: CyraLixModel) {
        data class ImageType(override val cyraLixModel: CyraLixModel) : ContentState(cyraLixModel)

        data class CarouselType(override val cyraLixModel: CyraLixModel) : ContentState(cyraLixModel)
    }

    /**
     * Every ModelSizeRepository method and every AMS read is forwarded here; loadCyraLix wires it
     * to the use cases through initializeUseCases before its first read.
     */
    private val repositoryDelegate = ModelSizeContentImpl()

    internal var selectedCategoryId: String? = null
    /**
     * Fires once at the start of every loadCyraLix call, before any AMS value is read.
     */
    private val _contentStateLiveData = SingleLiveEvent<Unit>()
    val contentStateLiveData: LiveData<Unit> =
        _contentStateLiveData

    private val _contentState = MutableLiveData<ContentState?>()
    val contentState: LiveData<ContentState?> = _contentState

    /**
     * Receives the placement list computed by updateSizeOptions, and only when
     * updateSizeOptionsState is called.
     */
    private val _sizeOptionsState = SingleLiveEvent<List<String>>()
    val sizeOptionsState: LiveData<List<String>> = _sizeOptionsState

    /**
     * Returns null when no content is shown. An image banner also yields its model's list, which
     * may itself be null or empty.
     */
    fun getModelFitSizes(): List<CyraLixModel>? =
        _contentState.value?.cyraLixModel?.modelFitSizeList

    private val regionProvider = appContainer.getEnvironmentConfig()

    private val _categoryLink = SingleLiveEvent<String?>()
    val categoryLink: LiveData<String?> = _categoryLink

    private val _deeplinkFilters = SingleLiveEvent<List<FilterQueryParam>>()
    val deeplinkFilters: LiveData<List<FilterQueryParam>> = _deeplinkFilters

    private val _loading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Has no storage of its own. Reads and writes go straight to the delegate's current
     * preference, so updateSizeOptions and the mapper see the same key.
     */
    var modelSizeKey: String
        get() = repositoryDelegate.currentModelSizePreference
        set(value) {
            repositoryDelegate.currentModelSizePreference = value
        }

    private val _modelSizes = MutableLiveData<List<ModelSizeUiModel>>()
    val modelSizes: LiveData<List<ModelSizeUiModel>> = _modelSizes

    /**
     * Set only by loadModelSizeMapping. updateSizeOptions reads it, so calling
     * notifyModelSizeSelection before a successful applyModelToggleType throws, because the
     * lateinit is still uninitialized.
     */
    private lateinit var currentModelSizeMapping: List<ModelSize>

    /**
     * Starts empty, so updateSizeOptionsState publishes an empty list until updateSizeOptions has
     * run.
     */
    private var sizeOptions: List<String> = emptyList()

    private val modelToggleKey = AmsSupportedKeys.SIZE_INCLUSIVITY_MODEL_TOGGLE

    private val ebbKey = AmsSupportedKeys.SIZE_INCLUSIVITY_EBB_KEY

    suspend fun fetchFallbackImagePlacements() =
        repositoryDelegate.getAMSFallBackImagePlacements()

    suspend fun fetchAmsValue(filter: AmsSupportedKeys) =
        repositoryDelegate.getAMSLocalContentSuspend(filter)

    fun getDefaultFilters() = repositoryDelegate.fallbackImagePlacements

    override suspend fun getModelSizeMapping(brandName: String, categoryId: String) =
        repositoryDelegate.getModelSizeMapping(brandName, categoryId)
    override suspend fun getModelSizePreference(brandName: String, onCollectAction: (String) -> Unit) =
        repositoryDelegate.getModelSizePreference(brandName, onCollectAction)

    /**
     * Keeps the whole token as param and uses the text between the first and second '=' as value.
     * For example, "size=M" gives value "M", and a token with no '=' gives an empty value.
     */
    private fun parseFilterParam(filterString: String): FilterQueryParam {
        val lists = filterString.split("=")
        return FilterQueryParam(param = filterString, value = if (lists.size > 1) lists[1] else "")
    }

    /**
     * A carousel needs at least one model fit size; a null or empty list yields null, so nothing
     * is shown for it.
     */
    private fun createCarouselContent(cyraLixModel: CyraLixModel): ContentState? =
        if (!cyraLixModel.modelFitSizeList.isNullOrEmpty()) {
            ContentState.CarouselType(cyraLixModel)
        } else {
            null
        }

    /**
     * Null when the model has no image.
     */
    private fun createImageContent(cyraLixModel: CyraLixModel): ContentState? =
        cyraLixModel.image?.let { ContentState.ImageType(cyraLixModel) }

    /**
     * Takes the use cases as parameters, so any caller may pass different ones; loadCyraLix passes
     * the constructor's.
     */
    fun initializeUseCases(
        modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
        modelSizeUseCase: GetModelSizesUseCase,
        amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    ) {
        repositoryDelegate.initModelSizeContent(
            modelSizePreferenceUseCase = modelSizePreferenceUseCase,
            modelSizeUseCase = modelSizeUseCase,
            amsKeyValueLocalContentUseCase = amsKeyValueLocalContentUseCase,
        )
    }

    /**
     * Emits contentStateLiveData first, then decides what to load from two AMS lists. Example with
     * selectedCategoryId "202": the toggle value "a:101, b:202" matches "b:202" and the ebb value
     * "101,202" matches "202", so both match and the last branch runs.
     */
    fun loadCyraLix() {
        viewModelScope.launch {
            _contentStateLiveData.value = Unit
            initializeUseCases(modelSizePreferenceUseCase, modelSizeUseCase, amsKeyValueLocalContentUseCase)
            // AMS values are comma separated; a model toggle entry carries its category after ':'
            var modelToggleValue = fetchAmsValue(modelToggleKey)
            // substringAfter returns the whole entry when it has no ':', so an entry "202" also
            // matches category "202". A null selectedCategoryId never matches, and a match equal
            // to "" counts as no match in the checks below.
            var modelToggle = modelToggleValue
                .split(",")
                .map { it.trim() }
                .find { it.substringAfter(":") == selectedCategoryId }
            var ebbValue = fetchAmsValue(ebbKey)
            var ebb = ebbValue
                .split(",")
                .map { it.trim() }
                .find { it == selectedCategoryId }
            // When either list lacks the category, the whole content flow is collected first. Only
            // after that are both AMS values read and matched again.
            if (modelToggle.isNullOrEmpty() || ebb.isNullOrEmpty()) {
                // No match yet: load the content, then read the AMS values again
                val amsContent =
                    async {
                        collectCyraLixModels()
                    }
                amsContent.await()
                // join ensures the reassigned values are in place before they are parsed below;
                // the two reads run one after the other inside the child coroutine.
                launch {
                    modelToggleValue = fetchAmsValue(modelToggleKey)
                    ebbValue = fetchAmsValue(ebbKey)
                }.join()
                modelToggle = modelToggleValue
                    .split(",")
                    .map { it.trim() }
                    .find { it.substringAfter(":") == selectedCategoryId }
                ebb = ebbValue
                    .split(",")
                    .map { it.trim() }
                    .find { it == selectedCategoryId }
            }
            // If one match is still missing after the reread, the outcome depends on which one is
            // present. A toggle match alone loads the mapping and preference and builds the
            // selector. An ebb match alone collects content again. With neither, _loading is set
            // to true.
            if (modelToggle.isNullOrEmpty() || ebb.isNullOrEmpty()) {
                if (!modelToggle.isNullOrEmpty()) {
                    // The mapping and preference are fetched concurrently, and both must complete
                    // before applyModelToggleMatch reads the mapping result and modelSizeKey.
                    val mappingDeferred = async { getModelSizeMapping(brandName, selectedCategoryId.orEmpty()) }
                    val preferenceDeferred = async { getModelSizePreference(brandName) }
                    mappingDeferred.await()
                    preferenceDeferred.await()
                    _loading.value = false
                    applyModelToggleMatch(modelToggle)
                } else if (!ebb.isNullOrEmpty()) {
                    // This branch is reached only if the toggle was missing at the first check, so
                    // the content flow was already collected once in this call; this collects it a
                    // second time.
                    async {
                        collectCyraLixModels()
                    }.await()
                } else {
                    // Neither list matches, so no banner and no selector are built; only _loading
                    // changes.
                    _loading.value = true
                }
            } else {
                // All four loads run concurrently, and each is awaited before _loading is cleared.
                // The selector is therefore built only after the mapping, preference, placements
                // and content are all in.
                val mappingDeferred = async { getModelSizeMapping(brandName, selectedCategoryId.orEmpty()) }
                val preferenceDeferred = async { getModelSizePreference(brandName) }
                val fallbackValuesDeferred = async { fetchFallbackImagePlacements() }
                val collectModelSizeDeferred = async { collectCyraLixModels() }
                mappingDeferred.await()
                preferenceDeferred.await()
                fallbackValuesDeferred.await()
                collectModelSizeDeferred.await()

                _loading.value = false
                applyModelToggleMatch(modelToggle)
            }
        }
    }

    /**
     * Does nothing when selectedCategoryId is null. collect suspends until the flow completes, so
     * callers awaiting this function wait for every emission. Results that are not Success are
     * skipped.
     */
    private suspend fun collectCyraLixModels() {
        selectedCategoryId?.let { categoryId ->
            cyraLixUseCase
                .getCyraLixByDateContent(
                    categoryId,
                    brandName,
                    amsDateFilterUseCase.buildSignedQuery(true),
                    regionProvider.getAndroidOSUrlParam(),
                    "",
                ).collect { cyraLixResult ->
                    if (cyraLixResult is Success) {
                        val cyraLixModel = cyraLixResult.value
                        // Picks the state from the model's type: a full width carousel or an image
                        // tile. Any other type, or a null model, gives null.
                        val contentStateItem =
                            when (cyraLixModel?.type) {
                                FeaturedContentType.FullWidthCarousel.type ->
                                    cyraLixModel?.let { createCarouselContent(it) }

                                FeaturedContentType.ImageTile.type ->
                                    cyraLixModel?.let { createImageContent(it) }

                                else -> null
                            }

                        (contentStateItem != null && featureFlagHelper.isAmsBannerEnabled())
                            .let { isCyraLixEnabled ->
                                if (isCyraLixEnabled) {
                                    // A state is published only when it is non-null and the banner
                                    // flag is on. Otherwise _loading is set to true and the
                                    // previous state stays.
                                    _contentState.value = contentStateItem
                                } else {
                                    _loading.value = true
                                }
                            }
                    }
                }
        }
    }

    /**
     * Order matters here. modelSizeKey is set before updateSizeOptions so the placements use the
     * new size, and the options are recomputed before updateSizeOptionsState publishes them.
     */
    fun notifyModelSizeSelection(modelSize: Int, brandName: String) {
        shopAnalytics.trackModelToggleTapped()
        // The preference is saved in a separate coroutine, so the rest of this method does not
        // wait for it to finish.
        viewModelScope.launch {
            fetchModelSizeFilter(brandName, modelSize.toString())
        }
        modelSizeKey = modelSize.toString()
        _modelSizes.value = modelSelectorUiMapper.markSelectedModelSize(_modelSizes.value, modelSize)
        updateSizeOptions()
        updateSizeOptionsState()
    }

    /**
     * Only the text before the first '?' is parsed, split on '&' into tokens. For example,
     * "color=red&cat=5" gives the tokens "color=red" and "cat=5". Filters whose paramName contains
     * "cat" are then removed. A null deeplink gives an empty list.
     */
    private fun parseDeeplinkFilters(deeplink: String?): List<FilterQueryParam> {
        deeplink?.let {
            val link = it.substringBefore("?")
            val deeplinks = mutableListOf<FilterQueryParam>()

            if (link.contains("&")) {
                val lists = link.split("&")
                for (list in lists) {
                    deeplinks.add(parseFilterParam(list))
                }
            } else {
                deeplinks.add(parseFilterParam(link))
            }
            deeplinks.removeIf { param -> param.paramName.contains("cat") }

            return deeplinks
        }
        return emptyList()
    }

    /**
     * Recomputes placements for the current modelSizeKey from the stored mapping and the default
     * placements, dropping null entries.
     */
    private fun updateSizeOptions() {
        sizeOptions =
            modelSelectorUiMapper.getPlacementsByNumericSize(
                currentModelSizeMapping,
                modelSizeKey,
                getDefaultFilters(),
            ).filterNotNull()
    }

    private fun loadModelSizeMapping() {
        // Unchecked cast: callers must first confirm that fetchModelSizes is Success, as
        // applyModelToggleType does, or this throws.
        currentModelSizeMapping = (fetchModelSizes() as Success<List<ModelSize>>).value
    }

    suspend fun fetchModelSizeFilter(
        brandName: String,
        modelSize: String?,
    ) {
        // A null size is stored as "0".
        repositoryDelegate.setModelSizePreference(brandName, modelSize ?: "0")
    }

    fun fetchModelSizes(): Result<List<ModelSize>, Error>? =
        repositoryDelegate.modelSizeMappingResult

    fun updateSizeOptionsState() {
        _sizeOptionsState.value = sizeOptions
    }

    /**
     * For example, the match "b:202" passes "b" as the toggle type.
     */
    private fun applyModelToggleMatch(modelToggleMatch: String) {
        // Model sizes are only built when the model toggle flag is on; the part before ':' is the toggle
        // type.
        if (featureFlagHelper.isModelToggleEnabled()) {
            applyModelToggleType(modelToggleMatch.substringBefore(":"))
        }
    }

    private fun applyModelToggleType(modelToggleType: String) {
        // Without a successful mapping result nothing changes, so modelSizes and sizeOptions keep
        // their previous values.
        val fetchModelSizes = fetchModelSizes()
        if (fetchModelSizes is Success) {
            loadModelSizeMapping()
            updateSizeOptions()
            _modelSizes.value = modelSelectorUiMapper.toCategoryDetailPageModelSizeOptions(currentModelSizeMapping, modelSizeKey, modelToggleType)
        }
    }

    /**
     * Builds an analytics banner name, then routes the tap by link type. For example, categoryName
     * "Dresses", subCategoryName "Midi" and model name "Wrap" give "department= Dresses | style= =
     * Wrap | banner = vi_ Midi_Dre_Wrap". take(3) keeps shorter names whole.
     */
    fun handleSizeSelection(
        cyraLixModel: CyraLixModel?,
        subCategoryName: String,
        categoryName: String,
    ) {
        val bannerName =
            "department= $categoryName | style= = ${cyraLixModel?.name} | banner = vi_ $subCategoryName" +
                "_${categoryName.take(3)}_${cyraLixModel?.name}"

        // A null model or any other link type falls through to else and posts nothing. Inside each
        // case the model is non-null, so its fields are read without '?'.
        when (cyraLixModel?.linkType) {
            LinkType.CATEGORY -> {
                _categoryLink.value = cyraLixModel.categoryId
                shopAnalytics.trackVIBannerTapped(bannerName, subCategoryName, "Category", null)
            }

            LinkType.DEEPLINK -> {
                _deeplinkFilters.value = parseDeeplinkFilters(cyraLixModel.deeplink)
                shopAnalytics.trackVIBannerTapped(bannerName, subCategoryName, "Category", null)
            }

            else -> Unit
        }
    }

    fun setSelectedCategoryId(categoryId: String?) {
        // Keeps only what precedes the first '&', so "202&sort=new" becomes "202"; a null id stays
        // null.
        selectedCategoryId = if (categoryId != null && categoryId.contains("&")) {
            categoryId.split("&").firstOrNull()
        } else {
            categoryId
        }
    }
}
