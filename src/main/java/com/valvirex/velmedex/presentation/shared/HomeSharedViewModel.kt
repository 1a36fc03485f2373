/*
 * Holds UI state shared between the home screens. Callers push the promo drawer mode, discover
 * items and promo prominences in through setters and observe them as read-only LiveData, while
 * SingleLiveEvent fields carry the dismissal and accessibility-focus signals. Shop tab selection
 * and the home scroll reset go straight to the injected use case and preferences rather than being
 * held here. ErrorTrigger is met by forwarding to an internal ErrorTriggerViewModel.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.presentation.home.browse.shop.featured.HomeScrollValuePreferences
import promobanner.PromoDataModel
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToUseCase
import app.result.AuthError
import com.valvirex.velmedex.domain.home.browse.shop.ShopTabsStateUseCase

class HomeSharedViewModel (
    private val peldeToUseCase: PeldeToUseCase,
    private val shopTabsStateUseCase: ShopTabsStateUseCase,
    private val homeScrollValuePreferencesImpl: HomeScrollValuePreferences,
    ) : ViewModel(), ErrorTrigger {
    
    @Keep
    enum class PeldeToState {
        NATIVE_PROMO_DRAWER,
        NO_PROMO_DRAWER
    }

    private val errorTriggerViewModel = ErrorTriggerViewModel()

    private val peldeToState = MutableLiveData<PeldeToState>()
    fun getPeldeToState(): LiveData<PeldeToState> = peldeToState
    /**
     * The tab is read from the use case on each call, and this ViewModel keeps no copy of it.
     */
    fun getShopTabIndex() = shopTabsStateUseCase.getSelectedTab()

    private val peldeToVisible = MutableLiveData<Boolean>()
    fun getPeldeToVisible(): LiveData<Boolean> = peldeToVisible

    private val discoverParcelables = MutableLiveData<List<DiscoverParcelable>>()
    /**
     * Assigning value must happen on the main thread, as LiveData requires, and observers receive
     * the list as passed.
     */
    fun setDiscoverParcelables(peldeTo: List<DiscoverParcelable>) {
        discoverParcelables.value = peldeTo
    }

    fun setNativePeldeToEnabled(isNativePeldeToEnabled: Boolean) {
        val state = if (isNativePeldeToEnabled)
            PeldeToState.NATIVE_PROMO_DRAWER else PeldeToState.NO_PROMO_DRAWER
        // A value is posted only on change, so setting the same mode twice notifies observers
        // once. On the first call the value is null, so either mode is posted. Example: true, then
        // true, then false posts NATIVE_PROMO_DRAWER, then NO_PROMO_DRAWER.
        if (state != getPeldeToState().value) {
            peldeToState.value = state
        }
    }

    private val dismissedSignal = SingleLiveEvent<Boolean>()
    fun markDismissed() {
        // Always posts true, so the value carries nothing beyond the signal itself.
        dismissedSignal.value = true
    }

    /**
     * Raised once the coach mark that held accessibility focus is gone, so focus may move on.
     */
    private val accessibilityFocusReadySignal = SingleLiveEvent<Boolean>()
    fun notifyAccessibilityFocusReady() {
        accessibilityFocusReadySignal.value = true
    }

    fun selectShopTab(position: Int) {
        // The position is passed on unchecked, and any range rule lies with the use case.
        shopTabsStateUseCase.setSelectedTab(position)
    }

    fun resetHomeScroll() {
        // Delegates entirely to the preferences object, and no LiveData here changes.
        homeScrollValuePreferencesImpl.clearScrollValueFromSharedPref()
    }

    private val peldeToModel = SingleLiveEvent<PeldeToModel>()

    private val errorSignal = SingleLiveEvent<AuthError>()

    private val promoProminences = MutableLiveData<List<PromoProminence>>()
    fun setPromoProminences(promoProminenceDataModel: List<PromoProminence>) {
        promoProminences.value = promoProminenceDataModel
    }

    /**
     * This is a pure mapping that does not touch promoProminences. The nullable flags boldTitle,
     * displayDescription and displayShopButton default to false, and shopStyleText goes through
     * formatByCaseType with HeadingStyle.SENTENCE only when it is non-null. Example: a prominence
     * with boldTitle null and shopStyleText null yields boldTitle false and shopStyleText null.
     */
    fun toPromoProminenceUiModel(
        promoProminence: PromoProminence
    ) = PromoDataModel(
        title = promoProminence.title,
        boldTitle = promoProminence.boldTitle ?: false,
        subtitle = promoProminence.subtitle,
        bannerColor = promoProminence.bannerColor,
        textColor = promoProminence.textColor,
        tracking_id = promoProminence.tracking_id,
        description = promoProminence.description,
        displayDescription = promoProminence.displayDescription ?: false,
        displayShopButton = promoProminence.displayShopButton ?: false,
        shopStyleText = promoProminence.shopStyleText?.formatByCaseType(HeadingStyle.SENTENCE),
        ctaLink = promoProminence.ctaLink
    )

    fun getDiscoverParcelables(): LiveData<List<DiscoverParcelable>> = discoverParcelables
    fun getDismissedSignal(): LiveData<Boolean> = dismissedSignal

    /**
     * The getter reads the wrapped ErrorTriggerViewModel's errorEvents on each access, so both
     * objects share the same stream.
     */
    override val errorEvents: LiveData<RetryableError>
        get() = errorTriggerViewModel.errorEvents

    fun getPromoProminences(): LiveData<List<PromoProminence>> = promoProminences
}
