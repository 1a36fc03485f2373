/*
 * Supplies the favorites screen's ViewModel factory and keeps one analytics helper for the
 * container's lifetime. The factory's initializer pulls shared use cases, mappers and framework
 * services from the injection objects, plus the lazily built analytics helper, each time a
 * FavoritesViewModel is created. onDestroyInstances drops the analytics helper so the next
 * ViewModel creation builds a fresh one.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager

class FavoritesContainer : BaseContainer() {

    /**
     * Backing store for the getter below; null means no analytics helper has been built yet or it
     * was released.
     */
    private var _favoritesEventsAnalytics: FavoritesEventsAnalytics? = null

    // Created on first access and kept until onDestroyInstances clears it
    private val favoritesEventsAnalytics: FavoritesEventsAnalytics
        get() {
            return _favoritesEventsAnalytics ?: FavoritesEventsAnalyticsImpl(
                analyticsService = FrameworkInjection.analyticsService
            ).also {
                _favoritesEventsAnalytics = it
            }
        }

    /**
     * Built once when the container is constructed, but the initializer block only runs when a
     * ViewModel is requested, so favoritesEventsAnalytics is resolved at that point.
     */
    val favoritesViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            FavoritesViewModel(
                accountUseCase = UseCasesInjection.accountUseCase,
                favoritesAnalytics = favoritesEventsAnalytics,
                favoritesUseCase = UseCasesInjection.favoritesUseCase,
                favoritesUiMapper = MappersInjection.favoritesDataMapper,
                brandManager = BrandManager.INSTANCE,
                featuredUseCase = UseCasesInjection.featuredUseCase,
                featureFlagHelper = FrameworkInjection.featureFlagHelper,
                getFavoritesRecommendationsUseCase = UseCasesInjection.getFavoritesRecommendationsUseCase,
                favoritesRecommendationsUIMapper = MappersInjection.favoritesRecommendationsUIMapper,
                leanFavoritesPreferenceUseCase = UseCasesInjection.leanFavoritesPreferenceUseCase,
                beltatoManager = FrameworkInjection.beltatoManager,
                sessionServiceManager = FrameworkInjection.sessionServiceManager,
                productRecommendationFeatureFlagHelper = FrameworkInjection.productRecommendationFeatureFlagHelper
            )
        }
    }

    override fun onDestroyInstances() {
        // Cleared before the base cleanup runs; the getter will build a new
        // FavoritesEventsAnalyticsImpl on the next access.
        _favoritesEventsAnalytics = null
        super.onDestroyInstances()
    }
}
