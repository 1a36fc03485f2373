/*
 * Holds the featured shop screen's state and exposes it to the UI through read-only LiveData views
 * of private mutable streams. fetchContent is the entry point: it skips calls that come too soon
 * or are not needed, then in one coroutine reads the cached wallet and analytics badges, builds a
 * filter string, and passes it on to the featured-content and personalization loads. Wallet and
 * badge values also build up in amsFilterPathParams, which getMarketingOverridesMatchingAmsParams
 * later matches against marketing overrides. setLearnMoreCallback must run before any fetch
 * reaches the featured-content step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Parcelable
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.ScrollValues
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * walletUseCase supplies the cached wallet, analyticsService supplies badges as a flow, and the
 * flags helper chooses the shape of the wallet filter string.
 */
class FeaturedViewModel(
    private val walletUseCase: WalletUseCase,
    private val analyticsService: AnalyticsService,
    private val cmsServiceFeatureFlagsHelperImpl: CmsServiceFeatureFlagsHelperImpl
) : ViewModel(), ErrorTriggerViewModel, ModelSizeContent, PullToRefreshViewModel {

    private var currentWallet: Wallet? = null
    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     */
    @Volatile
    var isAlreadySavingAMSContent: Boolean = false
    /**
     * Time of the last accepted fetch, in the same clock as SystemClock.elapsedRealtime
     * milliseconds. It starts at zero, so an injected timestamp below 2000 is rejected even on the
     * very first call.
     */
    private var lastAMSCallTime: Long = 0L
    /**
     * Read inside the fetch coroutine; if no callback was set first, the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var learnMoreCallback: (String, String) -> Unit
    private var personalizationInfo: PersonalizationInfo? = null

    private val _onFeaturedItemsParsed = SingleLiveData<List<FeaturedItem>>()
    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    private val _onPromoProminenceRetrieved = SingleLiveData<List<PromoProminence>>()
    private val _onFeaturedRetrieved = SingleLiveData<List<Any>>()
    private val _onNativePeldeToRetrieved = SingleLiveData<List<DiscoverParcelable>>()
    private val _isNativePeldeToEnable = SingleLiveData<Boolean>()
    private val _onDepartmentsRetrieved = SingleLiveData<List<Division>>()
    private val _displayProductRecommendationItems = SingleLiveData<List<Scheme>>()
    private val _onRemoveMembershipStatusWidget = SingleLiveData<Unit>()
    /**
     * Plain MutableLiveData, so the latest loading state stays stored and is replayed to new
     * observers.
     */
    private val _isLoadingData = MutableLiveData<Boolean>()
    private val _callValueCenter = SingleLiveData<Boolean>()
    private val _onShowRationaleEvent = SingleLiveData<Boolean>()
    private val _pdpSharedContentLiveData = MutableLiveData<List<FeaturedItem>>()
    private val _onScrollRetrieved = SingleLiveData<ScrollValues>()
    private val _featureFilterParamLiveData = MutableLiveData<String>()
    private val _refreshFavoriteProductsLiveData = MutableLiveData<List<String>>()
    private val _onFeaturedItemsUpdated = SingleLiveData<List<FeaturedItem>>()
    private val _refreshing = SingleLiveData<Boolean>()
    private val _legalText = SingleLiveData<String>()

    /**
     * These caches let a recreated screen get its recommendation data and carousel scroll states
     * back without a new fetch.
     */
    private var certonaSchemes: List<Scheme> = emptyList()
    private var certonaDiscover: List<Discover> = emptyList()
    private var carouselsSavedStates: Map<String, Parcelable> = emptyMap()
    /**
     * Each accepted fetch appends the wallet params and badges; the list is only checked with
     * contains, so a repeated entry does not change which overrides match.
     */
    private val amsFilterPathParams = mutableListOf<String>()
    private val amsMarketingOverride = mutableListOf<MarketingFlagOverride>()

    val onFeaturedItemsParsed: LiveData<List<FeaturedItem>> get() = _onFeaturedItemsParsed
    val onLoadTimeInteraction: LiveData<OnLoadTime> get() = _onLoadTimeInteraction
    val onPromoProminenceRetrieved: LiveData<List<PromoProminence>> get() = _onPromoProminenceRetrieved
    val onFeaturedRetrieved: LiveData<List<Any>> get() = _onFeaturedRetrieved
    val onNativePeldeToRetrieved: LiveData<List<DiscoverParcelable>> get() = _onNativePeldeToRetrieved
    val isNativePeldeToEnable: LiveData<Boolean> get() = _isNativePeldeToEnable
    val onDepartmentsRetrieved: LiveData<List<Division>> get() = _onDepartmentsRetrieved
    val displayProductRecommendationItems: LiveData<List<Scheme>> get() = _displayProductRecommendationItems
    val onRemoveMembershipStatusWidget: LiveData<Unit> get() = _onRemoveMembershipStatusWidget
    val isLoadingData: LiveData<Boolean> get() = _isLoadingData
    val callValueCenter: LiveData<Boolean> get() = _callValueCenter
    val onShowRationaleDialog: LiveData<Boolean> get() = _onShowRationaleEvent
    val pdpSharedImageTileLiveData: LiveData<List<FeaturedItem>> get() = _pdpSharedContentLiveData
    val onScrollRetrieved: LiveData<ScrollValues> get() = _onScrollRetrieved
    val featureFilterParamLiveData: LiveData<String> get() = _featureFilterParamLiveData
    val refreshFavoriteProductsLiveData: LiveData<List<String>> get() = _refreshFavoriteProductsLiveData
    val onFeaturedItemsUpdated: LiveData<List<FeaturedItem>> get() = _onFeaturedItemsUpdated
    val refreshing: LiveData<Boolean> get() = _refreshing
    val legalText: SingleLiveData<String> get() = _legalText

    /**
     * Replaced on every fetch that finds a cached wallet; left unchanged when the wallet is null.
     */
    var currentRewardsList: List<WalletItem.RewardOption> = emptyList()

    fun getCurrentWallet() = currentWallet

    fun setCurrentWallet(currentWallet: Wallet?) {
        this.currentWallet = currentWallet
    }

    fun getPersonalizationInfo(): PersonalizationInfo? = personalizationInfo

    fun setPersonalizationInfo(personalizationInfo: PersonalizationInfo?) {
        this.personalizationInfo = personalizationInfo
    }

    fun getCertonaSchemes() = certonaSchemes

    fun setCertonaSchemes(dynamicModules: List<Scheme>) {
        certonaSchemes = dynamicModules
    }

    fun getCertonaDiscover() = certonaDiscover

    fun setCertonaDiscover(discover: List<Discover>) {
        certonaDiscover = discover
    }

    fun getCarouselsSavedStates() = carouselsSavedStates

    fun setCarouselsSavedStates(carouselsSavedStates: Map<String, Parcelable>) {
        this.carouselsSavedStates = carouselsSavedStates
    }

    @Suppress("DuplicatedCode")
    fun getMarketingOverridesMatchingAmsParams(): List<AmsFlagOverride> {
        // Keeps an override whose audiences share at least one entry with the collected params, or
        // that has no audiences at all. For example, with params ["A","B"], audiences ["B","C"]
        // are kept, ["C"] are dropped and [] are kept.
        return amsMarketingOverride.filter { override ->
            (override.audiences.any { audience ->
                amsFilterPathParams.contains(audience)
            } || override.audiences.isEmpty())
        }.map {
            // Null labels and a null color become empty strings, so every AmsFlagOverride has
            // non-null text fields.
            AmsFlagOverride(
                it.originalMarketingFlagLabel ?: "",
                it.overrideMarketingFlagLabel ?: "",
                it.color ?: "",
                AmsFlagOverride.getPriorityFromAudiences(it.audiences))
        }
    }

    fun setLearnMoreCallback(learnMoreCallback: (String, String) -> Unit) {
        this.learnMoreCallback = learnMoreCallback
    }

    fun fetchContent(
        forceFetch: Boolean = false,
        updateAmsContent: Boolean = false,
        currentTimeStamp: Long = SystemClock.elapsedRealtime()
    ) {
        // Example: lastAMSCallTime 10000 and currentTimeStamp 11500 give a diff of 1500, so the
        // call is dropped.
        val timestampDiff = currentTimeStamp - lastAMSCallTime
        //Ignore calls made less than 2 sec after the last AMS call
        if (timestampDiff < 2000L) {
            // Refreshing is cleared even on a skipped call, so a pull-to-refresh indicator does
            // not stay stuck.
            _refreshing.value = false
            return
        }
        //If content has already been fetched and forceFetch is false, this means we already fetched on time
        if (onFeaturedItemsParsed.value != null && !forceFetch) {
            _refreshing.value = false
            return
        }
        // The time is recorded before the coroutine starts, so a second call within 2 seconds is
        // rejected while this fetch is still running.
        lastAMSCallTime = currentTimeStamp
        // The loading indicator shows only on the first load; refreshing content that is already
        // shown leaves it false.
        _isLoadingData.value = onFeaturedItemsParsed.value == null
        cancelCarouselJobs()

        viewModelScope.launch {
            // Awaiting right away makes the visitor step finish before the wallet is read.
            async { visitorServiceProcess(this@FeaturedViewModel) }.await()
            var filterParams = ""
            val wallet = walletUseCase.getWalletFromCacheSuspend()
            if (wallet != null) {
                currentRewardsList = getRewardsList(wallet)
                currentWallet = wallet
                val walletParams = getFilterParamsList(wallet)
                amsFilterPathParams.addAll(walletParams)
                val walletFilter =
                    if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled()) {
                        // Example: wallet params ["x","y"] become "x,y" here, or "filter=x,y" on
                        // the other branch.
                        walletParams.joinToString(",")
                    } else {
                        "filter=" + walletParams.joinToString(",")
                    }

                filterParams += walletFilter
            }
            var badgeSet: List<String> = emptyList()
            // collect suspends until the badge flow completes, and badgeSet keeps only the last
            // emitted list. The steps below run only after completion.
            analyticsService.getBadge().collect { badges ->
                badgeSet = badges
            }
            amsFilterPathParams.addAll(badgeSet)
            if (badgeSet.isNotEmpty()) {
                val badges = badgeSet.joinToString(",")
                // With wallet filter "filter=x" and badges "b1,b2" the result is "filter=x,b1,b2".
                // With no wallet it is just "b1,b2", with no prefix.
                filterParams = if (filterParams.isEmpty()) {
                    filterParams + badges
                } else {
                    filterParams + "," + badges
                }
            }

            getBrazeContentCards()

            // postValue hands the value to the main thread asynchronously, so observers may see it
            // after the next calls have started.
            _featureFilterParamLiveData.postValue(filterParams)
            // This is where the lateinit callback is read.
            getFeaturedContent(filterParams, learnMoreCallback, updateAmsContent)
            getPersonalizationInformation(forceFetch)
            // viewModelScope runs on the main dispatcher, so a direct value write is allowed here.
            // Refreshing ends only after every earlier step has returned.
            _refreshing.value = false
        }
    }
}
