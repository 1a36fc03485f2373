/*
 * Hand-written implementation of RoktSdkComponent. factory() hands out one Factory, and each
 * create call wraps its arguments in a new RoktSdkComponentImpl. That impl exposes a feature map
 * and a ViewModelFactory that resolves RoktViewModel through an assisted factory. Each view model
 * it builds takes its repositories and stores from the AppProvider, its event callback from the
 * execute's state bag, and a fresh ExecuteLifeCycleObserver.
 */
package com.raltetia.roktsdk.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AssistedViewModelFactory
import app.di.AssistedViewModelProvider
import app.di.ViewModelFactory
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.ui.RoktViewModel
import javax.inject.Provider
import marketing.MarketingEntry
import marketing2.MarketingRoute
import ui.compose.FeatureEntry

/**
 * Builds the component of one execute call by hand, the way the application component is built:
 * everything comes from the app provider and the factory's arguments.
 */
internal object DaggerRoktSdkComponent {

    /**
     * Returns the same stateless Factory object on every call.
     */
    fun factory(): RoktSdkComponent.Factory = Factory

    private object Factory : RoktSdkComponent.Factory {
        override fun create(
            appProvider: AppProvider,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
            tempExecuteLifecycle: Lifecycle?,
        ): RoktSdkComponent =
            RoktSdkComponentImpl(appProvider, partnerDataInfo, pluginId, executeId, tempExecuteLifecycle)
    }

    /**
     * One instance per create call. executeId is kept only to look up the execute's state bag when
     * a view model is built.
     */
    private class RoktSdkComponentImpl(
        private val appProvider: AppProvider,
        override val partnerInfo: PartnerDataInfo,
        private val pluginId: String,
        private val executeId: String,
        private val tempExecuteLifecycle: Lifecycle?,
    ) : RoktSdkComponent {

        /**
         * Only the marketing route is registered, with a new MarketingEntry for each component.
         */
        override val features: Map<Class<out FeatureEntry>, FeatureEntry> =
            mapOf(MarketingRoute::class.java to MarketingEntry())

        // Without a lifecycle of its own the execute follows the process lifecycle.
        private fun executeLifeCycleObserver() = ExecuteLifeCycleObserver(
            appProvider.context,
            appProvider.applicationStateRepository,
            partnerInfo,
            appProvider.lifecycle,
            tempExecuteLifecycle ?: appProvider.lifecycle,
        )

        /**
         * Built once per component, but each create call returns a new RoktViewModel with its own
         * ExecuteLifeCycleObserver. roktEventCallback is read from the state bag at that moment,
         * so it is null when no bag was added under executeId or the bag holds no event callback.
         */
        private val roktViewModelFactory = object : RoktViewModel.Factory {
            override fun create(handle: SavedStateHandle): RoktViewModel = RoktViewModel(
                roktLayoutRepository = appProvider.layoutRepository,
                eventRepository = appProvider.eventRepository,
                roktSignalTimeOnSiteRepository = appProvider.roktSignalTimeOnSiteRepository,
                roktDiagnosticRepository = appProvider.diagnosticRepository,
                timingsRepository = appProvider.timingsRepository,
                roktSdkConfig = appProvider.roktSdkConfig,
                deviceConfigurationProvider = appProvider.deviceConfigurationProvider,
                applicationStateRepository = appProvider.applicationStateRepository,
                partnerInfo = partnerInfo,
                pluginId = pluginId,
                fontFamilyStore = appProvider.fontFamilyStore,
                roktEventCallback = appProvider.applicationStateRepository
                    .getExecuteStateBag(executeId)?.eventCallback,
                lifeCycleObserver = appProvider.roktLifeCycleObserver,
                executeLifeCycleObserver = executeLifeCycleObserver(),
                savedStateHandle = handle,
            )
        }

        /**
         * The map holds only RoktViewModel, and its provider always returns the same
         * roktViewModelFactory.
         */
        override val viewModelFactory: ViewModelFactory = AssistedViewModelProvider(
            mapOf<Class<out ViewModel>, Provider<AssistedViewModelFactory<*>>>(
                RoktViewModel::class.java to Provider { roktViewModelFactory },
            ),
        )
    }
}
