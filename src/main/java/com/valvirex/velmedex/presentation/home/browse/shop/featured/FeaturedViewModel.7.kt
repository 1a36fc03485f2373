/*
 * Builds the featured home-shop feed for the UI. It caches store, favorites and model-size data,
 * passes them with the signed-in status and other content to FeaturedUiMapper, and publishes the
 * resulting items through one-shot LiveData. Callers should run getStore and getFavoritesSet
 * before parseFeaturedItems, because the mapper reads whatever those fields hold at that moment.
 * getStore fills its field asynchronously, so it may not be set yet. Store hours are checked by
 * parsing the day's hours string in the store's time zone, so isOnStoreHours is false when no
 * store is cached or the hours cannot be parsed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreStatus
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.extensions.getCustomTimeCalendar
import com.valvirex.common.utils.extensions.getDayOfTheWeek
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.extensions.getFormattedDateInTimeZone
import com.valvirex.common.utils.extensions.isTimeBetween
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class FeaturedViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val featuredUiMapper: FeaturedUiMapper,
    private val shopAnalytics: ShopEventsAnalytics,
    private val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase,
    private val modelSizeUseCase: ModelSizeUseCase,
    private val modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
    private val homePageFeatureFlagHelper: HomePageFeatureFlagHelper
) : ViewModel(), PullToRefreshViewModel, ModelSizeContent, ErrorTriggerViewModel {

    /**
     * Emits the mapped list once per parse; removeBrazeHeaderandCarousel also reads this current
     * value and emits it again.
     */
    private val _onFeaturedItemsParsed = SingleLiveData<List<FeaturedItem>>()

    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()

    /**
     * Only ever set to false here, after a parse finishes.
     */
    private val _isLoadingData = MutableLiveData<Boolean>()

    private var featuredItems: FeaturedModel? = null

    /**
     * Stays null until the coroutine in getStore completes; with null, the mapper gets no store
     * and isOnStoreHours is false.
     */
    private var store: Store? = null

    private var currentRewardsList: List<WalletItem.RewardOption>? = null

    private var brazeParsedList: List<BrazeCustomCard>? = null

    /**
     * Null until getFavoritesSet runs; converting to a set drops duplicate ids from the stored
     * list.
     */
    private var favoriteSet: Set<String>? = null

    private var currentWallet: Wallet? = null

    fun trackRewardsBannerTappedAnalytics() {
        viewModelScope.launch {
            shopAnalytics.trackRewardsBannerTapped(getCurrentWallet())
        }
    }

    fun getModelSizePlacements(brand: Brand) {
        viewModelScope.launch {
            initModelSizeContent(
                modelSizePreferenceUseCase = modelSizePreferenceUseCase,
                modelSizeUseCase = modelSizeUseCase,
                amsKeyValueLocalContentUseCase = amsKeyValueLocalContentUseCase
            )
            // Both processes start concurrently once initModelSizeContent returns; awaiting both
            // keeps the launched job alive until each has finished.
            val modelSizeMappingDeferred = async { modelSizeMappingProcess(brand) }
            val modelSizePreferenceDeferred = async { modelSizePreferenceProcess(brand) }
            modelSizeMappingDeferred.await()
            modelSizePreferenceDeferred.await()
        }
    }

    fun parseFeaturedItems(
        featuredItems: List<Any>,
        onHotspotClick: (Hotspot) -> Unit
    ) {
        viewModelScope.launch {
            // Every argument is read at this point, so store and favorites reflect only calls that
            // have already completed.
            val parsedItems = featuredUiMapper.toFeaturedAdapterItems(
                accountLoggedStatus = signedInStatusUseCase.getStatus(),
                walletItem = getCurrentWallet(),
                list = getCurrentRewardsList(),
                featuredItems = featuredItems,
                hotspotClickCallback = onHotspotClick,
                favoriteSet = favoriteSet,
                store = store,
                isOnStoreHours = isCurrentTimeZonePartOfOperationHour(store),
                placements = getPlacements(),
                brazeParsedList = brazeParsedList,
                persoInfo = getPersonalizationInfo(),
                dramaPages = getMarketingOverridesMatchingAmsParams().firstOrNull()
            )

            // Loading is marked finished before the items and then the load-time end marker are
            // emitted, in that order.
            _isLoadingData.value = false
            _onFeaturedItemsParsed.value = parsedItems
            _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
            // Carousel jobs resume only after the new items are posted, and only when individual
            // rendering is enabled.
            if(homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()){
                resumeCarouselJobs()
            }
        }
    }

    // Caches the favorites stored in preferences as a set
    fun getFavoritesSet() {
        favoriteSet = getLeanFavoritesFromPreference().toSet()
    }
    fun getStore(brand: Brand) {
        viewModelScope.launch {
            val storeDeferred = async { storeProcess(brand) }
            store = storeDeferred.await()
        }
    }

    /**
     * A null list from preferences becomes an empty list, so callers never receive null.
     */
    fun getLeanFavoritesFromPreference() =
        leanFavoritesPreferenceUseCase.getLeanFavorites() ?: listOf()

    /**
     * If nothing has been emitted yet the value stays null; otherwise the filtered list is pushed
     * to observers again.
     */
    fun removeBrazeHeaderandCarousel(){
        // 16 and 6 are the item ids of the Braze header and carousel
        _onFeaturedItemsParsed.value = _onFeaturedItemsParsed.value?.filter {
            it.id != 16 && it.id != 6
        }
    }

    fun isCurrentTimeZonePartOfOperationHour(store: Store?): Boolean {
        store ?: return false
        val timezone = store.timeZone
        // An open store is checked against today's entry; any other status uses tomorrow's entry.
        val todayHours = if (store.status?.code == StoreStatus.OPE.value) {
            getHoursOfToday(store.operationHours)
        } else {
            getHoursOfTomorrow(store.operationHours)
        }
        var currentTime: Date? = Calendar.getInstance().time
        // With a time zone, the current time is converted into it before comparing; without one,
        // device time is used.
        if (timezone != null) {
            currentTime = currentTime!!.getFormattedDateInTimeZone(timezone)
        }
        // Drops everything up to the first colon and splits on the dash, e.g. "Mon: 9:00 AM - 9:00
        // PM" gives "9:00 AM " and " 9:00 PM", trimmed before parsing; an empty hours string
        // leaves one empty element.
        val startTimeStr = todayHours.substring(todayHours.indexOf(':') + 1).trim().split("-")
        // tempCalendar is reused, so the start hour and minute must be read before the end time
        // overwrites it.
        val tempCalendar = Calendar.getInstance()
        // Get the start time of operation hour
        val startTimeCal = try {
            startTimeStr
                .first().trim()
                .getFormattedDate("h:mm a")
        } catch (e: Exception) {
            // Any exception while parsing makes the check report the store as closed.
            return false
        }
        // If the parse returns null instead of throwing, tempCalendar keeps its current time, and
        // that hour and minute are used.
        startTimeCal?.also {
            tempCalendar.time = it
        }
        val formattedStartTime = currentTime.getCustomTimeCalendar(
            tempCalendar[Calendar.HOUR_OF_DAY],
            tempCalendar[Calendar.MINUTE]
        )
        // Get the end time of operation hour
        val endTimeCal = try {
            // With no dash in the string, last equals first, so start and end are the same time.
            startTimeStr
                .last().trim()
                .getFormattedDate("h:mm a")
        } catch (e: Exception) {
            return false
        }
        endTimeCal?.also {
            tempCalendar.time = it
        }
        val formattedEndTime = currentTime.getCustomTimeCalendar(
            tempCalendar[Calendar.HOUR_OF_DAY],
            tempCalendar[Calendar.MINUTE]
        )
        return currentTime?.isTimeBetween(formattedStartTime, formattedEndTime) ?: false
    }

    private fun getHoursOfToday(operationHours: List<String>): String {
        return try {
            // Entry index is the day value minus 2, e.g. 3 reads index 1; an out-of-range index
            // yields an empty string, which then fails parsing.
            operationHours[getDayOfTheWeek() - 2]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    private fun getHoursOfTomorrow(operationHours: List<String>): String {
        return try {
            // Reads one entry past today's index, e.g. 3 reads index 2; out of range likewise
            // yields an empty string.
            operationHours[getDayOfTheWeek() - 1]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }
}
