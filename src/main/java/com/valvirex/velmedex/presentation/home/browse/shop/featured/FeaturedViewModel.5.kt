/*
 * Loads the shop's featured content, keeps the latest result, and hands its parts to observers and
 * to stored preferences. Each loader collects a flow from FeaturedUseCase and sends every Success
 * to handleAmplienceContentSuccessful and every Failure to handleAMSContentFailure.
 * getFeaturedV3ContentAms also compares the ETag header with the one stored last, so it only
 * handles content when the tag has changed. Success publishes drawer, department and promo
 * prominence lists to LiveData and writes divisions, audiences and marketing overrides to storage.
 * Failure clears the cached model and sends handleError a retry block.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import com.valvirex.velmedex.framework.ams.AmsDivisionUseCase
import com.valvirex.velmedex.framework.ams.AmsFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsAudiencePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsMarketingFlagPreferenceImpl
import com.valvirex.velmedex.framework.promoprominence.PromoProminenceFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.utils.PreviewDateFilterParams
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.valvirex.velmedex.framework.utils.brandShortName

/**
 * Also acts as an ErrorTriggerViewModel, ModelSizeContent and PullToRefreshViewModel, so it
 * exposes these observables to screens that use those roles.
 */
class FeaturedViewModel(
    private val featuredUseCase: FeaturedUseCase,
    private val discoverParcelableMapper: DiscoverParcelableMapper,
    private val amsAudiencePreferenceImpl: AmsAudiencePreferenceImpl,
    private val featureFlagHelper : FeatureFlagHelper,
    private val amsMarketingFlagPreferenceImpl: AmsMarketingFlagPreferenceImpl,
    private val amsDivisionUseCase: AmsDivisionUseCase,
    private val previewDateFilterParams: PreviewDateFilterParams
) : ViewModel(), ErrorTriggerViewModel, ModelSizeContent, PullToRefreshViewModel {

    /**
     * The last model handled successfully. Failure resets it to null.
     */
    private var featuredItems: FeaturedModel? = null
    /**
     * The ETag from the last successful response of getFeaturedV3ContentAms. It starts as null, so
     * a first response with no ETag header matches it and is not handled.
     */
    private var eTag: String? = null
    /**
     * Makes later calls return at once while a success is being handled. Calls made then are
     * dropped, not queued.
     */
    @Volatile
    private var isAlreadySavingAMSContent = false

    private val _onPromoProminenceRetrieved = SingleLiveData<List<PromoProminence>>()
    val onPromoProminenceRetrieved: SingleLiveData<List<PromoProminence>> get() = _onPromoProminenceRetrieved

    private val _onNativePeldeToRetrieved = SingleLiveData<List<DiscoverParcelable>>()
    val onNativePeldeToRetrieved: SingleLiveData<List<DiscoverParcelable>>  get() = _onNativePeldeToRetrieved

    private val _isNativePeldeToEnable = SingleLiveData<Boolean>()
    val isNativePeldeToEnable: LiveData<Boolean>  get() = _isNativePeldeToEnable

    private val _onDepartmentsRetrieved = SingleLiveData<List<Division>>()
    val onDepartmentsRetrieved: LiveData<List<Division>> get() = _onDepartmentsRetrieved

    private val _isLoadingData = MutableLiveData<Boolean>()
    /**
     * The type is inferred as MutableLiveData, so observers get the writable object.
     */
    val isLoadingData get () = _isLoadingData

    private var learnMoreCallback: ((String, String) -> Unit)? = null

    /**
     * Every successful load appends to this list, and entries from earlier loads stay in it.
     */
    private val amsMarketingOverride = mutableListOf<MarketingFlagOverride>()

    /**
     * The when covers every Brand, so a new Brand value will not compile until it has a key here.
     */
    private fun getABTestingShopFeaturedExperimentKey(brand: Brand): String {
        return when (brand) {
            Brand.Athleta -> "ab_test_shop_featured_at"
            Brand.BananaRepublic -> "ab_test_shop_featured_br"
            Brand.GAP -> "ab_test_shop_featured_gap"
            Brand.OldNavy -> "ab_test_shop_featured_on"
        }
    }

    private fun getABTestingShopFeaturedVariant(): OptimizelyVariation {
        // A new helper is built on every call, wrapping the shared featureFlagHelper.
        val amsFeatureFlagHelper = AmsFeatureFlagHelperImpl(featureFlagHelper)
        return when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> amsFeatureFlagHelper.getABTestingShopFeaturedATVariant()
            Brand.BananaRepublic -> amsFeatureFlagHelper.getABTestingShopFeaturedBRVariant()
            Brand.GAP -> amsFeatureFlagHelper.getABTestingShopFeaturedGapVariant()
            Brand.OldNavy -> amsFeatureFlagHelper.getABTestingShopFeaturedONVariant()
        }
    }

    suspend fun getFeaturedV3ContentAms(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit) : Boolean {
        var isContentUpdated = false
        // The result comes from the last emission. A Failure emission leaves the flag as the
        // previous emission set it.
        featuredUseCase.getFeaturedContent(filterParams, "v3").collect { (result, headers) ->
            when (result) {
                is Success -> {
                    // A changed tag, for example "a" stored and "b" received, is stored and
                    // handled and returns true. A matching tag skips handling and returns false.
                    if (headers["ETag"]?.first() != eTag) {
                        eTag = headers["ETag"]?.first()
                        handleAmplienceContentSuccessful(result.value)
                        isContentUpdated = true
                    } else {
                        eTag = headers["ETag"]?.first() // Important in case the Etag was null
                        isContentUpdated = false
                    }
                }
                is Failure -> {
                    handleAMSContentFailure(result.reason, filterParams, learnMoreCallback)
                }
            }
        }
        return isContentUpdated
    }

    private suspend fun getKeyValuePairsAndAmplienceContent(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit) {
        // The key-value lookup uses the brand prefix in upper case.
        featuredUseCase.getKeyValuePairs(BrandManager.INSTANCE.currentBrandPrefix.uppercase()).collect { result: Result<Map<String, String>, Error> ->
            when (result) {
                is Success -> {
                    getFeaturedV3ContentAmplience(filterParams, learnMoreCallback, result.value)
                }

                is Failure -> {
                    // Content is still fetched when the lookup fails, only without key-value
                    // pairs.
                    getFeaturedV3ContentAmplience(filterParams, learnMoreCallback, null)
                }
            }
        }
    }

    internal suspend fun getFeaturedV3ContentAmplience(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit, kayValuePairs: Map<String, String>?) {
        // The brand short name is sent in lower case, and the preview date comes from the same AMS
        // date filter that getFeaturedV3ByDateContent appends.
        val brand = BrandManager.INSTANCE.currentBrand.brandShortName.lowercase()
        val date = previewDateFilterParams.getPreviewDateFromFilterParams(getAmsDateFilterOrEmpty())
        featuredUseCase.getFeaturedContentAmplience(filterParams, "v3", brand, date, kayValuePairs).collect { result: Result<FeaturedModel, Error> ->
            when (result) {
                is Success -> {
                    handleAmplienceContentSuccessful(result.value)
                }
                is Failure -> {
                    handleAMSContentFailure(result.reason, filterParams, learnMoreCallback)
                }
            }
        }
    }

    private suspend fun getFeaturedV3ByDateContent(filterParams: String, learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit) {
        // The date filter is appended to the raw parameters here. The failure retry below gets
        // only the original filterParams, without the date.
        val filterWithDate = filterParams + getAmsDateFilterOrEmpty()
        featuredUseCase.getFeaturedByDateContent(filterWithDate, "v3").collect { result: Result<FeaturedModel, Error> ->
            when (result) {
                is Success -> {
                    handleAmplienceContentSuccessful(result.value)
                }
                is Failure -> {
                    handleAMSContentFailure(result.reason, filterParams, learnMoreCallback)
                }
            }
        }
    }

    /**
     * This sets LiveData values directly, so it has to run on the main thread. The flag only
     * covers the synchronous body: the launched createLocalContent may still be running after the
     * flag is cleared at the end.
     */
    fun handleAmplienceContentSuccessful(result: FeaturedModel) {
        if(!isAlreadySavingAMSContent) {
            isAlreadySavingAMSContent = true
            //Check keyValue variable before save local content.
            result.keyValuePairs?.also { keyValuePairs: Map<String, String> ->
                viewModelScope.launch {
                    // A failure while creating local content is only logged, so the publishing and
                    // saving below go on as normal.
                    try {
                        val createLocalContentDeferred = async{ createLocalContent(keyValuePairs)}
                        createLocalContentDeferred.await()
                    }catch(ex: Exception){
                        LogInstrumentation.e(
                            "Error in Featured View Model",
                            "Failed to create local content",
                            ex
                        )
                    }

                }
            }
            // Only complete the drawer data from the argument if feature flag is enabled
            if (featureFlagHelper.isHomeNativePeldeToEnable()) {
                val peldeTo: List<Discover>? = result.peldeTo
                peldeTo?.apply {
                    // Null entries in the drawer list are dropped before mapping, so a list of
                    // [d1, null] publishes one parcelable.
                    _onNativePeldeToRetrieved.value = peldeTo.mapNotNull { discover ->
                        discover?.let { discoverParcelableMapper.toDiscoverParcelable(it) }
                    }
                }
            }
            // The cache is replaced before any field is published, so it is set even when the
            // fields below are null.
            featuredItems = result
            _isNativePeldeToEnable.value = featureFlagHelper.isHomeNativePeldeToEnable()

            result.division?.also {
                // The divisions are published to observers first and then saved through the
                // division use case.
                _onDepartmentsRetrieved.value = it
                amsDivisionUseCase.saveAmsDivisions(it)
            }

            //Save the audiences data in shared preference
            result.audiences?.also {
                // This is skipped when audiences is null, so a response without audiences keeps
                // the data that was stored before.
                amsAudiencePreferenceImpl.saveAudience(it)
            }

            // Save Marketing Flag Override data in shared preference
            result.marketingFlagOverride?.also { marketingFlagOverride  ->
                amsMarketingFlagPreferenceImpl.saveMarketingFlagOverride(marketingFlagOverride)
                // This list gets the same entries that were just written to preferences.
                amsMarketingOverride.addAll(marketingFlagOverride)
            }
            // Publish the promo prominence entries
            if (PromoProminenceFeatureFlagHelperImpl(featureFlagHelper).isPromoProminenceEnabled()) {
                // Nulls are removed, then only entries whose os contains "android" are kept. An
                // entry with a null os is dropped, so the published list can be empty.
                result.promoProminence?.also { promoProminenceData ->
                    promoProminenceData.filterNotNull().also { filteredPromoList ->
                        // Filter by OS.android
                        _onPromoProminenceRetrieved.value = filteredPromoList.filter {
                            it.os?.contains("android") == true
                        }
                    }
                }
            }
            // The guard is cleared only at the end. If something above throws, it stays set and
            // every later success is ignored.
            isAlreadySavingAMSContent = false
        }
    }

    /**
     * Called from every loader's Failure branch. It clears the cache, stops the loading indicator,
     * and passes a retry to handleError.
     */
    private fun handleAMSContentFailure(
        error: Error,
        filterParams: String,
        learnMoreCallback: (isClassicNav: String, homeClassicModelSize: String) -> Unit
    ) {
        featuredItems = null
        _isLoadingData.value = false

        handleError(error) {
            // The retry goes back through getFeaturedContent with the same filter and callback,
            // not through the loader that failed.
            getFeaturedContent(filterParams, learnMoreCallback)
        }
    }

}
